package app.shop.ui;

import java.util.List;

/**
 * State 0 comes from the AsyncStateHolder constructor and calls refresh(true) when enabled,
 * returning Unit. State 1 comes from the grid constructor and returns a Boolean.
 */
public final class BidPromptCondition implements M2.a_2 {
    public final int state;
    public final Object target;
    public final boolean enabled;

    public BidPromptCondition(B.F_2 gridState, boolean enabled) {
        this.state = 1;
        this.target = gridState;
        this.enabled = enabled;
    }

    public BidPromptCondition(boolean enabled, AsyncStateHolder asyncStateHolder) {
        this.state = 0;
        this.enabled = enabled;
        this.target = asyncStateHolder;
    }

    @Override
    public final Object invoke() {
        int focusedItem;
        boolean condition;
        switch (state) {
            case 0:
                if (enabled) {
                    ((AsyncStateHolder) target).refresh(true);
                }
                return z2.z_2.a;
            default:
                // True when the last visible item is within three items of the end
                B.v_2 grid = ((B.F_2) target).h();
                B.w_2 focused = (B.w_2) A2.n_2.r0((List) grid.j);
                focusedItem = focused != null ? focused.a : -1;
                // With m at 20, the result is true once the index reaches 17 and enabled is true.
                // An m of 0, or no item with index -1 below the threshold, gives false.
                if (grid.m > 0 && focusedItem >= grid.m - 3 && enabled) {
                    condition = true;
                } else {
                    condition = false;
                }
                return condition;
        }
    }
}
