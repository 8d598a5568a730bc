package app.shop.ui;

/**
 * Every variant, 0 to 7 and any other value, passes the same text to the callback, so the variant
 * number has no effect on the result. The call always returns z2.z_2.a.
 */
public final class StringCallbackAction implements M2.a_2 {
    public final int variant;
    public final M2.c_2 callback;
    public final String text;

    public StringCallbackAction(int i, String str, M2.c_2 callback) {
        this.variant = i;
        this.callback = callback;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        z2.z_2 unit = z2.z_2.a;
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.text);
                return unit;
            case 1:
                this.callback.invoke(this.text);
                return unit;
            case 2:
                this.callback.invoke(this.text);
                return unit;
            case 3:
                this.callback.invoke(this.text);
                return unit;
            case 4:
                this.callback.invoke(this.text);
                return unit;
            case 5:
                this.callback.invoke(this.text);
                return unit;
            case 6:
                this.callback.invoke(this.text);
                return unit;
            case 7:
                this.callback.invoke(this.text);
                return unit;
            default:
                this.callback.invoke(this.text);
                return unit;
        }
    }
}
