/*
 * Draws a live's store section: a row holding a compact store summary and a seller button,
 * followed by a wrapping row of tags. The class's variant decides whether that content is drawn
 * directly or wrapped in a Block. The top-level function asks for the wrapped form, and its Block
 * builds a fresh instance with variant 0 to draw the content inside.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import app.dispute.ui.PaddedSection as Block
import app.shop.ui.StoreSummaryItem
import shop.besarfeh.core.network.model.LiveDetail
import shop.besarfeh.core.network.model.StoreSummary
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette

/**
 * Store section of a live detail. Variant 0 draws the section content,
 * any other variant wraps that content in a [Block].
 */
internal class StoreSectionLambda(
    private val detail: LiveDetail,
    private val onSellerClick: () -> Unit,
    private val colors: ColorPalette,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Only 0 draws the content directly; every other value, negative ones included, goes
        // through the Block.
        when (variant) {
            0 -> StoreSectionBlock()
            else -> LiveDetailItem()
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun StoreSectionBlock() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val store = detail.store
            // The store's fields are copied one by one into a StoreSummary, shown compact at 40dp.
            // A weight of 1 gives it whatever width the button leaves, so the button keeps its own
            // size at the row's end.
            StoreSummaryItem(
                StoreSummary(
                    store.id,
                    store.name,
                    store.handle,
                    store.avatarUrl,
                    store.city,
                    store.verified,
                    store.isLive,
                ),
                Modifier.weight(1f),
                40.dp,
                compact = true,
            )

            AppButton(
                "\u0645\u0634\u0627\u0647\u062f\u0647\u0654 \u0641\u0631\u0648\u0634\u0646\u062f\u0647",
                onSellerClick,
                style = ButtonStyle.Secondary,
                size = ButtonSize.Sm,
            )
        }

        // Tags wrap onto new lines, 8dp apart across and 4dp between lines.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            LiveDetailTags(colors, detail)
        }
    }

    @Composable
    private fun LiveDetailItem() {
        Block {
            // Passing 0 makes the inner instance draw the content; any other value would wrap it
            // in yet another Block without end.
            StoreSectionLambda(detail, onSellerClick, colors, 0)()
        }
    }
}

/** The store section of a live's page, in its block; [onSellerClick] opens the store. */
@Composable
internal fun StoreSectionLambda(detail: LiveDetail, onSellerClick: () -> Unit, colors: ColorPalette) =
    StoreSectionLambda(detail, onSellerClick, colors, 1)()
