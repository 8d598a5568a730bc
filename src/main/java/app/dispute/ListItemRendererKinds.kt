package app.dispute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.cards.Cards
import app.ui.util.TimeFormatter
import app.ui.components.ColorPalette
import app.ui.components.TextStyles
import app.ui.Avatars
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.LiveComment
import shop.besarfeh.core.network.model.OrderSummary
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

// Kinds 0, 1 and the comment rows of ListItemRenderer.invoke, moved out of ListItemRenderer.kt
// (held out): nothing in the build constructs ListItemRenderer with them (DisputeListContent and
// ActionDispatcher are held out), and they need names of other areas defined nowhere (Cards.OrderCard,
// Cards.LiveCardTile, ClickAction, CardClickAction, Avatars, LiveComment.authorName/avatarUrl/text,
// ColorPalette.primary) and call Row and Text without a composable context.
private fun ListItemRenderer.kinds(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val item = items[index] as OrderSummary
                val onClick = ClickAction(3, item, theme as MutableState<OrderSummary?>)
                Cards.OrderCard(item, onClick, composer, 0)
            }
            1 -> {
                val lives = items[index] as List<LiveCard>

                Row(
                    Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = e0.b_2.m,
                ) {
                    for (live in lives) {
                        // Each card has weight 1, so the cards in a row share its width equally.
                        Box(Modifier.weight(1f, true), contentAlignment = e0.b_2.d) {
                            val onCardClick = theme as (LiveCard) -> Unit
                            val onClick = CardClickAction(onCardClick, live, 1)
                            Cards.LiveCardTile(live, onClick, null, false, composer, 0, 12)
                        }
                    }
                    // An empty cell keeps a lone card at the same width as in a full row.
                    if (lives.size == 1) Box(Modifier.weight(1f, true))
                }
            }
            else -> {
                val comment = items[index] as LiveComment
                // Comment row: avatar, then author name, text and time.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = e0.b_2.m,
                ) {
                    Avatars.Avatar(comment.avatarUrl, comment.authorName, null, 24, null, false, false, composer, 3072, 116)
                    val colors = theme as ColorPalette
                    val isSeller = comment.isSeller
                    // Seller comments get the primary colour and a suffix after the name, so they
                    // stand out from buyers.
                    val nameColor = if (isSeller) colors.primary else colors.textPrimary
                    val text = buildAnnotatedString {
                        withStyle(SpanStyle(color = nameColor, fontWeight = Q0.z_2.k)) {
                            append(comment.authorName + (if (isSeller) " (فروشنده)" else ""))
                        }
                        // Two spaces separate the name from the comment text.
                        append("  ")
                        append(comment.text)
                        withStyle(SpanStyle(color = colors.textSecondary)) {
                            // The time is appended after a dot separator, in the secondary colour.
                            append(" · ".plus(TimeFormatter.format(comment.createdAt)))
                        }
                    }
                    Text(text, style = TextStyles.bodyStyle)
                }
            }
        }
}
