package app.shop.ui

/**
 * Saved flags set in this run, by product id. A flag here wins over the one a product or card
 * was loaded with, so a list shows the save made on the product page.
 */
object ProductSaveCache {
    @JvmField
    val cache: MutableMap<String, Boolean> = mutableMapOf()
}
