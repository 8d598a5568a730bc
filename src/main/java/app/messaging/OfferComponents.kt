/*
 * Draws the chat cards for a direct payment-link offer and for a product, with shared helpers for
 * layout and images. DirectOfferCard turns the server status and a live countdown into an
 * effective status, maps that to a badge label and tone, and shows at most one action button based
 * on the viewer's role. Canceling goes through a confirmation dialog whose visibility is local
 * state, and the dialog is closed through a callback handed to the caller. ProductCardItem shows
 * image, title and base price and reports taps. Both cards share CardWidth, LabeledSection and the
 * placeholder-backed image box.
 */
@file:JvmName("OfferComponents")

package app.messaging

import shop.besarfeh.core.network.model.DirectOfferStatus
import shop.besarfeh.core.network.model.ChatState as OfferRole
import app.ui.components.ButtonStyle
import app.ui.components.AppShapes.medium as CardShape
import app.ui.components.animatedCounter
import app.ui.components.priceText
import app.ui.components.AppShapes.small as SmallShape
import app.ui.components.statusBadge
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.ThemeAccess
import app.ui.components.rememberRemainingSeconds
import app.ui.components.AppButton
import app.ui.widgets.ConfirmDialog
import app.ui.util.formatAmount
import app.ui.util.toPersianDigits
import coil.compose.AsyncImage
import shop.besarfeh.core.network.model.DirectOffer
import shop.besarfeh.core.network.model.ProductCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.appColors

/**
 * Shared by both cards so offer and product cards render at the same fixed width.
 */
val CardWidth: Dp = 264.dp

/** A full-width row with a muted label on one side and [content] on the other. */
@Composable
fun LabeledSection(label: String, content: @Composable () -> Unit) {
    // SpaceBetween pushes the label and the content to opposite ends, so a short value still lines
    // up at the far edge.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, style = TextStyles.captionStyle.copy(color = appColors().textPrimary))
        content()
    }
}

/**
 * The opt-in is required because the deadline row below uses FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DirectOfferCard(offer: DirectOffer, role: OfferRole, isPaying: Boolean, isCanceling: Boolean, onPay: (DirectOffer) -> Unit, onCancel: (DirectOffer, () -> Unit) -> Unit, onOpenOrder: (String) -> Unit, modifier: Modifier = Modifier){val palette = appColors()
val status = offer.status
// Only a pending offer's expiresAt is passed; every other status passes null, and secondsLeft is
// only read when the status is pending.
val secondsLeft by rememberRemainingSeconds(if (status == DirectOfferStatus.PENDING) offer.expiresAt else null)
// A pending offer whose deadline has run out is shown as expired.
val effective = if (status == DirectOfferStatus.PENDING && secondsLeft <= 0.0) DirectOfferStatus.EXPIRED else status
// Used only to dim the card background; it does not affect which button shows, since the button
// checks look at effective directly.
val expiredOrCanceled = effective == DirectOfferStatus.EXPIRED || effective == DirectOfferStatus.CANCELED
val basePrice = offer.basePriceIrr
// For example, base 120000 and unit 100000 shows a struck-through base price beside the unit
// price, while an equal or null base shows only the unit price.
val hasDiscount = (basePrice != null && basePrice > offer.unitPriceIrr)
        // Local to this card's composition; it controls only whether the cancel confirmation is
        // shown.
        var showCancelDialog by remember { mutableStateOf(false) }
// The when has no else branch, so it must cover every DirectOfferStatus value, and a new status
// needs its own label and tone here.
val (label, tone) = when (effective){ DirectOfferStatus.PAID -> "پرداخت شد" to StatusTone.Success
        DirectOfferStatus.PENDING -> "در انتظار پرداخت" to StatusTone.Info
        DirectOfferStatus.EXPIRED -> "منقضی شد" to StatusTone.Neutral
        DirectOfferStatus.CANCELED -> "لغو شد" to StatusTone.Neutral
    }

        // Clip comes before border and background so both follow CardShape's corners, and padding
        // comes last so the content sits inside the tinted area.
        Column(
            modifier
                .width(CardWidth)
                .clip(CardShape)
                .border(
                    1.dp,
                    palette.separator,
                    CardShape
                )
                .background(if (expiredOrCanceled) palette.bgSecondary else palette.bg)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            val product = offer.product
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null or blank URL leaves an empty 48dp placeholder square.
                RemoteImage(product.imageUrl, 48.dp)
                Column(Modifier.weight(1f)) {
                    Text(product.title, overflow = TextOverflow.Ellipsis, maxLines = 2, style = TextStyles.bodyStyle)
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text("لینک پرداخت", style = TextStyles.captionStyle.copy(color = palette.textPrimary))
                        // The code is forced left-to-right so its characters keep their order
                        // inside the surrounding right-to-left text.
                        Text(
                            offer.code,
                            style = TextStyles.captionStyle.copy(color = palette.textPrimary, textDirection = TextDirection.Ltr)
                        )
                    }
                }
            }

            LabeledSection("تعداد") {
                Text(toPersianDigits(offer.quantity), style = TextStyles.bodyStyle)
            }
            LabeledSection("قیمت واحد") {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // basePrice is null-checked again because hasDiscount being true does not
                    // smart-cast basePrice to non-null for priceText.
                    if (hasDiscount && basePrice != null) {
                        priceText(
                            basePrice,
                            style = TextStyles.captionStyle.copy(
                                color = palette.textPrimary,
                                textDecoration = TextDecoration.LineThrough
                            )
                        )
                    }
                    priceText(offer.unitPriceIrr, style = TextStyles.bodyStyle)
                }
            }

            Row(
                Modifier
                    .fillMaxWidth()
                    .clip(SmallShape)
                    .background(palette.bgSecondary)
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "مبلغ کل", style = TextStyles.labelStyle)
                // The total is read from offer.totalIrr as given, not recomputed from quantity and
                // unit price.
                priceText(offer.totalIrr, style = TextStyles.bodyStyle)
            }

            // The deadline goes under the badge when the card is too narrow for both.
            FlowRow(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                statusBadge(label, tone = tone)

                // The deadline row appears only for an effective pending offer, so an offer whose
                // countdown has reached zero shows just its badge.
                if (effective == DirectOfferStatus.PENDING) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("مهلت", style = TextStyles.captionStyle.copy(color = palette.textPrimary))
                        animatedCounter(offer.expiresAt, count = 60, style = TextStyles.labelStyle)
                    }
                }
            }

            // Copied to a local val so the null check smart-casts and the click lambda captures a
            // non-null String.
            val orderId = offer.orderId
            // The first matching branch wins: buyer and pending shows pay, paid with an order id
            // shows the order button to either role, seller and pending shows cancel. Expired,
            // canceled, or paid without an order id shows no button. For example, a seller viewing
            // a paid offer with an order id gets the order button.
            if (role == OfferRole.BUYER && effective == DirectOfferStatus.PENDING) {
                AppButton(
                    "پرداخت " + formatAmount(offer.totalIrr, true),
                    onClick = { onPay(offer) },
                    fullWidth = true,
                    loading = isPaying
                )
            } else if (effective == DirectOfferStatus.PAID && orderId != null) {
                AppButton(
                    "مشاهده\u0654 سفارش",
                    onClick = { onOpenOrder(orderId) },
                    style = ButtonStyle.Secondary,
                    fullWidth = true
                )
            } else if (role == OfferRole.SELLER && effective == DirectOfferStatus.PENDING) {
                AppButton(
                    "لغو لینک",
                    onClick = { showCancelDialog = true },
                    style = ButtonStyle.Secondary,
                    fullWidth = true
                )
            }
        }

        // The dialog is emitted after the card's Column, so it is not drawn inside the card's clip
        // or padding.
        if (showCancelDialog) {
            ConfirmDialog(
                title = "لینک پرداخت لغو شود؟",
                confirmText = "لغو لینک",
                onConfirm = { onCancel(offer) { showCancelDialog = false } },
                onDismiss = { showCancelDialog = false },
                message = "موجودی رزروشده آزاد می\u200cشود و خریدار دیگر نمی\u200cتواند با این لینک پرداخت کند.",
                loading = isCanceling
            )
        }
    }
/**
 * The whole card is one click target with a Button role, and onOpen receives the card itself.
 */
@Composable
fun ProductCardItem(card: ProductCard, onOpen: (ProductCard) -> Unit, modifier: Modifier = Modifier) {
    val palette = appColors()
    Column(
        modifier
            .width(CardWidth)
            .clip(CardShape)
            .border(1.dp, palette.separator, CardShape)
            .background(palette.bg)
            .clickable(role = Role.Button, onClick = { onOpen(card) })
    ) {

        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.4f)
                .background(palette.bgSecondary)
        ) {
            // A null or blank URL skips loading and leaves the bgSecondary box as the placeholder.
            if (!card.imageUrl.isNullOrBlank()) {
                AsyncImage(
                    model = card.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {

            Text(card.title, overflow = TextOverflow.Ellipsis, maxLines = 2, style = TextStyles.bodyStyle)
            LabeledSection("قیمت پایه") {
                // titleStyle makes the base price the most prominent text on the card.
                priceText(card.basePriceIrr, style = TextStyles.titleStyle)
            }
        }
    }
}

/** [RemoteImage] [size] dp square, under a JVM name Java can call (the Dp one is value-class mangled). */
@Composable
@JvmName("RemoteImage")
fun RemoteImage(url: String?, size: Float) = RemoteImage(url, size.dp)

/**
 * Both the 48dp offer thumbnail and the Float overload end up here, and the default is 56dp.
 */
@Composable
fun RemoteImage(url: String?, size: Dp = 56.dp) {
    Box(
        Modifier
            .size(size)
            .clip(SmallShape)
            .background(appColors().bgSecondary)
    ) {
        // Same test as isNullOrBlank, so a null, empty or whitespace-only URL shows only the
        // tinted placeholder square.
        if (url != null && !url.isBlank()) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
