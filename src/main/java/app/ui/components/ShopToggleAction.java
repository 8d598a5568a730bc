package app.ui.components;

public final class ShopToggleAction implements M2.a_2 {
    public final int caseIndex;
    public final M2.c_2 callback;
    public final boolean value;

    public ShopToggleAction(M2.c_2 callback, boolean z, int i5) {
        this.caseIndex = i5;
        this.callback = callback;
        this.value = z;
    }

    /**
     * Both cases send the negation of value, which is fixed at construction. Repeated invocations
     * therefore send the same result every time instead of alternating.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Boolean newValue = !this.value;
                this.callback.invoke(newValue);
                return z2.z_2.a;
            default:
                Boolean toggled = !this.value;
                this.callback.invoke(toggled);
                return z2.z_2.a;
        }
    }
}
