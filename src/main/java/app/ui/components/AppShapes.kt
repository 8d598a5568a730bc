package app.ui.components

/**
 * Corner shapes of the app, those of [ShopDefaults]: 4, 8, 12 and 16 dp, and a pill whose ends are
 * half circles. Fields are static for the Java callers.
 */
object AppShapes {
    @JvmField val tiny = ShopDefaults.paddingTiny
    @JvmField val small = ShopDefaults.paddingSmall
    @JvmField val medium = ShopDefaults.paddingMedium
    @JvmField val large = ShopDefaults.paddingLarge
    @JvmField val pill = ShopDefaults.pillShape
}
