package app.shop.ui;

/**
 * Calls holder.refresh(true) only for modes 3, 6, 10 and 12. Every other mode passes false,
 * including values above 16 and negative ones.
 */
public final class FlagSetterAction implements M2.a_2 {
    public final int mode;
    public final AsyncStateHolder holder;

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0:
                this.holder.refresh(false);
                return z2.z_2.a;
            case 1:
                this.holder.refresh(false);
                return z2.z_2.a;
            case 2:
                this.holder.refresh(false);
                return z2.z_2.a;
            case 3:
                this.holder.refresh(true);
                return z2.z_2.a;
            case 4:
                this.holder.refresh(false);
                return z2.z_2.a;
            case 5:
                this.holder.refresh(false);
                return z2.z_2.a;
            case 6:
                this.holder.refresh(true);
                return z2.z_2.a;
            case 7:
                this.holder.refresh(false);
                return z2.z_2.a;
            case 8:
                this.holder.refresh(false);
                return z2.z_2.a;
            case 9:
                this.holder.refresh(false);
                return z2.z_2.a;
            case 10:
                this.holder.refresh(true);
                return z2.z_2.a;
            case 11:
                this.holder.refresh(false);
                return z2.z_2.a;
            case 12:
                this.holder.refresh(true);
                return z2.z_2.a;
            case 13:
                this.holder.refresh(false);
                return z2.z_2.a;
            case 14:
                this.holder.refresh(false);
                return z2.z_2.a;
            case 15:
                this.holder.refresh(false);
                return z2.z_2.a;
            case 16:
                this.holder.refresh(false);
                return z2.z_2.a;
            default:
                this.holder.refresh(false);
                return z2.z_2.a;
        }
    }

    /**
     * The holder comes first and mode second, the reverse of the field order.
     */
    public FlagSetterAction(AsyncStateHolder asyncStateHolder, int mode) {
        this.mode = mode;
        this.holder = asyncStateHolder;
    }
}
