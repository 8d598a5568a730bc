/*
 * Action that picks an index clamped to between 1 and count + 1 and hands it to a callback.
 */
package app.messaging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ClampedIndexAction implements Function0 {
    public final Function1 $onSelect;
    public final int $start;
    public final int $count;

    public ClampedIndexAction(int i, int i2, Function1 suspendFunction1) {
        this.$onSelect = suspendFunction1;
        this.$start = i;
        this.$count = i2;
    }

    @Override
    public final Object invoke() {
        // Clamps start into [1, count + 1], e.g. start 0 with count 5 gives 1, and start 9 with
        // count 5 gives 6; if count is below 0, count + 1 wins.
        Integer newIndex = Integer.valueOf(Math.min(Math.max(1, this.$start), this.$count + 1));
        this.$onSelect.invoke(newIndex);
        return Unit.INSTANCE;
    }
}
