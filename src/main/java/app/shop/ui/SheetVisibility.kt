package app.shop.ui

/** A sheet that is shown or hidden (ActionHandler2 kinds 6 and 7). */
interface SheetVisibility {
    fun setVisible(visible: Boolean)
}

/** A feed loaded on demand, once (ActionHandler2 kind 7). */
interface FeedState {
    fun isLoaded(): Boolean

    fun load()
}
