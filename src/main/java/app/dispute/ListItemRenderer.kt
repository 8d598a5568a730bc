/*
 * Renders the row at index for several lazy lists, with the when on kind choosing which composable
 * runs. Kinds 0 and 2 hand off to Cards.OrderCard and WalletRows.WalletTxRow, each with an action
 * object built around theme. Kind 1 and the fallback lay out their own Row inside runComposable.
 * Every branch casts items[index] and theme for itself, so a caller must match both to kind.
 * DisputeListContent uses kind 0 with its order list and selection state.
 */
package app.dispute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.cards.Cards
import app.ui.util.TimeFormatter
import app.ui.util.runComposable
import androidx.navigation.NavController
import app.shop.ui.ConsumerAdapter
import app.shop.ui.WalletRows
import app.ui.components.ColorPalette
import app.ui.components.TextStyles
import app.ui.Avatars
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.LiveComment
import shop.besarfeh.core.network.model.OrderSummary
import shop.besarfeh.core.network.model.WalletTx

/**
 * kind fixes both the item type and what theme holds. 0: OrderSummary with a MutableState
 * selection. 1: rows of LiveCard with a click callback. 2: WalletTx with a NavController handler.
 * Otherwise: LiveComment with AppColors. A theme of the wrong type fails at the cast.
 */
class ListItemRenderer(
    val items: List<*>,
    val theme: Any?,
    val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val item = items[index] as OrderSummary
                // The order, the shared selection state and the constant 3 go into ClickAction.
                // The card receives only that action, never the state itself.
                val onClick = ClickAction(3, item, theme as MutableState<OrderSummary?>)
                Cards.OrderCard(item, onClick, composer, 0)
            }
            1 -> runComposable(composer, 0) {
                // Here each item is itself a row of cards, so index counts rows, not cards.
                val lives = items[index] as List<LiveCard>

                Row(
                    Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    for (live in lives) {
                        // Every cell gets weight 1 with fill, so the cards split the width left
                        // after the 12 dp gaps equally. Two cards each take half.
                        Box(Modifier.weight(1f, true), contentAlignment = Alignment.TopStart) {
                            // Because the cast sits inside each cell, a theme of the wrong type
                            // fails only for a row with at least one card. An empty row draws
                            // nothing and never casts.
                            val onCardClick = theme as (String) -> Unit
                            val onClick = LiveCardClickAction(onCardClick, live, 1)
                            Cards.LiveCardTile(live, onClick, null, false, composer, 0, 12)
                        }
                    }
                    // An empty cell keeps a lone card at the same width as in a full row.
                    if (lives.size == 1) Box(Modifier.weight(1f, true))
                }
            }
            2 -> {
                val tx = items[index] as WalletTx
                val handler = theme as NavController
                // The NavController is wrapped in a ConsumerAdapter with the constant 0, and the
                // row receives only that adapter.
                val onAction = ConsumerAdapter(handler, 0)

                WalletRows.WalletTxRow(tx, onAction, composer, 0)
            }
            else -> runComposable(composer, 0) {
                val comment = items[index] as LiveComment
                // Comment row: avatar, then author name, text and time.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Avatars.Avatar(comment.authorAvatarUrl, comment.authorHandle, null, 24, null, false, false, composer, 3072, 116)
                    val colors = theme as ColorPalette
                    val isSeller = comment.isSeller
                    // Sellers' names use the accent colour and get a suffix at 253. Everyone
                    // else's name uses the primary text colour.
                    val nameColor = if (isSeller) colors.accent else colors.textPrimary
                    val text = buildAnnotatedString {
                        withStyle(SpanStyle(color = nameColor, fontWeight = FontWeight.Bold)) {
                            append(comment.authorHandle + (if (isSeller) " (فروشنده)" else ""))
                        }
                        append("  ")
                        append(comment.body)
                        withStyle(SpanStyle(color = colors.textSecondary)) {
                            // The result reads handle, two spaces, body, then " · " and the
                            // formatted time in the secondary colour. Only the name span is bold.
                            append(" · ".plus(TimeFormatter.format(comment.createdAt)))
                        }
                    }
                    Text(text, style = TextStyles.bodyStyle)
                }
            }
        }
    }
}
