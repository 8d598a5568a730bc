/*
 * Renders one lazy-list row by index, picking the composable from kind: 0 shows a withdrawal item,
 * and any other value shows a media thumbnail.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.dispute.ui.DisputeComposables
import app.products.ProductThumbnail
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.Withdrawal

class ItemContent(
    private val kind: Int,
    private val items: List<Any>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ): Unit =
        when (kind) {
            0 -> DisputeComposables.WithdrawalItem(items[index] as Withdrawal)

            else -> {
                // Entries are cast without checks, so items must match kind, or a
                // ClassCastException is thrown.
                val media = items[index] as Media
                ProductThumbnail(modifier = null, url = media.url)
            }
        }
}
