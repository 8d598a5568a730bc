package app.shop.ui;

/**
 * Both variants do the same thing: they set state.errorShown to false. The variant value changes
 * nothing.
 */
public final class ResetFlagAction implements M2.a_2 {
    public final int variant;
    public final ConnectionErrorState state;

    public ResetFlagAction(ConnectionErrorState connectionErrorState, int i) {
        this.variant = i;
        this.state = connectionErrorState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.errorShown.setValue(Boolean.FALSE);
                return z2.z_2.a;
            default:
                this.state.errorShown.setValue(Boolean.FALSE);
                return z2.z_2.a;
        }
    }
}
