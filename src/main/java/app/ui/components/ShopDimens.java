/*
 * Shared float size constants: horizontal padding 16, button height 48, icon size 52.
 */
package app.ui.components;

public abstract class ShopDimens {
    public static final float horizontalPadding = 16;
    public static final float buttonHeight = 48;
    public static final float iconSize = 52;
}
