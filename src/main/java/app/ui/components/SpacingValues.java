/*
 * Holds shared text sizes, each computed once at class load as an sp TextUnit held in a long, plus
 * an int zero constant.
 */
package app.ui.components;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class SpacingValues {
    public static final int zero = 0;
    public static final long dpSize11 = TextUnitKt.getSp(11);
    public static final long dpSize12 = TextUnitKt.getSp(12);
    public static final long dpSize14 = TextUnitKt.getSp(14);
    public static final long dpSize16 = TextUnitKt.getSp(16);
    public static final long dpSize20 = TextUnitKt.getSp(20);
    public static final long dpSize24 = TextUnitKt.getSp(24);
    public static final long dpSize30 = TextUnitKt.getSp(30);
}
