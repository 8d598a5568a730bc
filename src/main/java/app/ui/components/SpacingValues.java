package app.ui.components;

import app.dispute.ui.AccountScreen;

public abstract class SpacingValues {
    /**
     * A compile-time constant, so it is inlined into callers. Changing it needs them recompiled.
     */
    public static final int zero = 0;
    /**
     * Evaluated once at class load. Each name's number is the argument passed to fromIntSp.
     */
    public static final long dpSize11 = AccountScreen.fromIntSp(11);
    public static final long dpSize12 = AccountScreen.fromIntSp(12);
    public static final long dpSize14 = AccountScreen.fromIntSp(14);
    public static final long dpSize16 = AccountScreen.fromIntSp(16);
    public static final long dpSize20 = AccountScreen.fromIntSp(20);
    public static final long dpSize24 = AccountScreen.fromIntSp(24);
    public static final long dpSize30 = AccountScreen.fromIntSp(30);
}
