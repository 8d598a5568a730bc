package app.delivery;

import app.dispute.ui2.AppUtilities;
import helpers.AppHelpers;
import j$.time.Instant;
import java.util.Comparator;
import kotlin.Result.Failure;
import shop.besarfeh.core.network.model.OrderEvent;

/**
 * Orders events by createdAt in epoch millis.
 */
public final class OrderEventTimeComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        OrderEvent orderEvent = (OrderEvent) obj;
        Object firstTime;
        try {
            // A null or non-ISO-8601 value makes Instant.parse throw. It is caught and the event
            // counts as time 0.
            firstTime = Instant.parse(orderEvent.createdAt).toEpochMilli();
        } catch (Throwable th) {
            firstTime = AppUtilities.failure(th);
        }
        Long zero = 0L;
        Long l8 = (Long) (firstTime instanceof Failure ? zero : firstTime);
        OrderEvent orderEvent2 = (OrderEvent) obj2;
        Object secondTime;
        try {
            secondTime = Instant.parse(orderEvent2.createdAt).toEpochMilli();
        } catch (Throwable th) {
            secondTime = AppUtilities.failure(th);
        }
        Long zero2 = 0L;
        // Two unparseable events compare equal, since both become 0.
        return AppHelpers.compareValues(l8, (Long) (secondTime instanceof Failure ? zero2 : secondTime));
    }
}
