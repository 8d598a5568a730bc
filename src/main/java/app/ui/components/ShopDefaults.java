package app.ui.components;

/**
 * Getters exist only for the medium and small paddings. The tiny and large paddings are read
 * through their fields.
 */
public abstract class ShopDefaults {
    public static final G.d_2 paddingTiny = G.e_2.a(4);
    public static final G.d_2 paddingSmall = G.e_2.a(8);
    public static final G.d_2 paddingMedium = G.e_2.a(12);
    public static final G.d_2 paddingLarge = G.e_2.a(16);
    public static final G.d_2 pillShape;
    public static final androidx.lifecycle.P_2 defaultShape;

    static {
        // One corner instance with value 50 is shared by all four corners of pillShape.
        G.c_2 halfCorner = new G.c_2(50);
        pillShape = new G.d_2(halfCorner, halfCorner, halfCorner, halfCorner);
        defaultShape = l0.O_2.a;
    }

    public static G.d_2 getPaddingMedium() {
        return paddingMedium;
    }

    public static G.d_2 getPaddingSmall() {
        return paddingSmall;
    }
}
