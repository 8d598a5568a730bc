/*
 * Wraps an AsyncStateHolder and a mode number as a no-argument callback that calls refresh on the
 * holder and returns Unit; the mode only picks the boolean passed to refresh.
 */
package app.shop.ui;

public final class FlagSetterAction implements kotlin.jvm.functions.Function0 {
    /**
     * Modes 3, 6, 10 and 12 pass true; every other value, including those past 16 that reach
     * default, passes false.
     */
    public final int mode;
    /**
     * Receives every refresh call; the action holds no other state.
     */
    public final AsyncStateHolder holder;

    @Override
    public Object invoke() {
        // For example mode 6 calls refresh(true), while mode 7 or 42 calls refresh(false).
        switch (this.mode) {
            case 0:
                this.holder.refresh(false);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.holder.refresh(false);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.holder.refresh(false);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.holder.refresh(true);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.holder.refresh(false);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.holder.refresh(false);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.holder.refresh(true);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.holder.refresh(false);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.holder.refresh(false);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.holder.refresh(false);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.holder.refresh(true);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.holder.refresh(false);
                return kotlin.Unit.INSTANCE;
            case 12:
                this.holder.refresh(true);
                return kotlin.Unit.INSTANCE;
            case 13:
                this.holder.refresh(false);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.holder.refresh(false);
                return kotlin.Unit.INSTANCE;
            case 15:
                this.holder.refresh(false);
                return kotlin.Unit.INSTANCE;
            case 16:
                this.holder.refresh(false);
                return kotlin.Unit.INSTANCE;
            default:
                this.holder.refresh(false);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The holder comes first and the mode second, the reverse of field order; a null holder is not
     * checked here and only throws when invoke runs.
     */
    public FlagSetterAction(AsyncStateHolder asyncStateHolder, int mode) {
        this.mode = mode;
        this.holder = asyncStateHolder;
    }
}
