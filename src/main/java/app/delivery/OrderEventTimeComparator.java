/*
 * Orders OrderEvent objects by the instant in their createdAt text, earliest first. Any event
 * whose time cannot be parsed counts as epoch 0.
 */
package app.delivery;

import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;
import java.time.Instant;
import java.util.Comparator;
import kotlin.Result.Failure;
import shop.besarfeh.core.network.model.OrderEvent;

public final class OrderEventTimeComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        OrderEvent orderEvent = (OrderEvent) obj;
        Object firstTime;
        // Any throwable here, including one from a null createdAt, becomes a Failure that falls
        // back to 0 below.
        try {
            firstTime = Instant.parse(orderEvent.getCreatedAt()).toEpochMilli();
        } catch (Throwable th) {
            firstTime = ResultKt.createFailure(th);
        }
        Long zero = 0L;
        Long l8 = (Long) (firstTime instanceof Failure ? zero : firstTime);
        OrderEvent orderEvent2 = (OrderEvent) obj2;
        Object secondTime;
        try {
            secondTime = Instant.parse(orderEvent2.getCreatedAt()).toEpochMilli();
        } catch (Throwable th) {
            secondTime = ResultKt.createFailure(th);
        }
        Long zero2 = 0L;
        // Sorts ascending by millis. An unparseable event (0) sorts before one at 1000 ms, and two
        // unparseable events compare equal.
        return ComparisonsKt.compareValues(l8, (Long) (secondTime instanceof Failure ? zero2 : secondTime));
    }
}
