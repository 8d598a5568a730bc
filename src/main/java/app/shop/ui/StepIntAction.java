package app.shop.ui;

/**
 * Mode 1 decrements with a floor of 1: 3 gives 2, and 1 stays 1. Every other mode passes value
 * unchanged.
 */
public final class StepIntAction implements M2.a_2 {
    public final int mode;
    public final M2.c_2 onChange;
    public final int value;

    public StepIntAction(int value, int mode, M2.c_2 onChange) {
        this.mode = mode;
        this.onChange = onChange;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.onChange.invoke(Integer.valueOf(this.value));
                return z2.z_2.a;
            case 1:
                this.onChange.invoke(Integer.valueOf(Math.max(1, this.value - 1)));
                return z2.z_2.a;
            default:
                this.onChange.invoke(Integer.valueOf(this.value));
                return z2.z_2.a;
        }
    }
}
