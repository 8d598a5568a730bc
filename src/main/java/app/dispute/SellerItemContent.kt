/*
 * Draws the load-more footer of a list by passing isLoading, hasMore and onLoadMore to
 * showMoreButton, or calls composer.skipToGroupEnd() when the flags and composer.skipping allow
 * it. It is invoked with the composer as the second argument and an integer flags value as the
 * third, and the first argument is ignored.
 */
package app.dispute

import androidx.compose.runtime.Composer
import app.dispute.ui.AppScreensKt

class SellerItemContent(
    @JvmField val isLoading: Boolean,
    @JvmField val hasMore: Boolean,
    @JvmField val onLoadMore: () -> Unit,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // All three kind branches run the same code, so every kind value, including the 0 passed
        // by LazyListContent, draws the same footer.
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                // A third argument that is not a Number throws ClassCastException before anything
                // is drawn.
                val changed = (p3 as Number).toInt()
                // 0x11 masks bits 0 and 4. A result of 16 means bit 4 is set and bit 0 is clear.
                // Only then is composer.skipToGroupEnd() taken; for example, 17 or 0 always call
                // showMoreButton.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppScreensKt.showMoreButton(isLoading, hasMore, onLoadMore, composer, 0)
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppScreensKt.showMoreButton(isLoading, hasMore, onLoadMore, composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppScreensKt.showMoreButton(isLoading, hasMore, onLoadMore, composer, 0)
                }
                return Unit
            }
        }
    }
}
