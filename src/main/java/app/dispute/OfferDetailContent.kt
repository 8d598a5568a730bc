/*
 * Composable content classes that draw detail rows for a seller application, a fixed-price offer,
 * the next auction lot and the next first-N offer. Each takes its inputs as constructor values and
 * draws them when invoked inside composition. The auction and first-N classes show the queued item
 * with a start button wired to a remembered action, or an end-broadcast prompt when nothing is
 * queued. The busy flag adds a review notice, a struck-through start price or a loading button,
 * depending on the class.
 */
package app.dispute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import app.ui.util.toPersianDigits
import app.ui.util.formatWithSeparators
import app.dispute.ui.styledText
import app.shop.ui.AuctionLotAction
import app.shop.ui.FirstNOfferAction
import app.ui.components.ColorPalette
import app.ui.components.StatusLabel
import app.ui.components.TextStyles
import app.ui.components.priceText
import app.ui.components.statusBadge
import app.ui.util.TimeFormatter
import shop.besarfeh.core.network.model.AdminSellerApplication
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.DirectOffer
import shop.besarfeh.core.network.model.FirstNOffer

/**
 * Draws two rows: name with status badge, then phone, store and submission time, plus a notice
 * while busy.
 */
internal class SellerApplicationDetailContent(
	val isBusy: Boolean,
	val theme: ColorPalette,
	val app: AdminSellerApplication,
	val badge: StatusLabel,
) {
	@Composable
	operator fun invoke() {
		Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
			Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
				val full = app.fullName
				// A null or blank name shows a dash, so the weighted text never collapses and the
				// badge stays at the row's end.
				Text(text = if (full.isNullOrBlank()) "—" else full, style = TextStyles.bodyStyle, modifier = Modifier.weight(1f))
				statusBadge(badge.label, tone = badge.tone)
			}
			Row(Modifier, Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
				// The phone passes through toPersianDigits and is drawn with ltr set.
				styledText(text = toPersianDigits(app.phone), ltr = true, style = TextStyles.subtitleStyle)
				app.store?.let { Text(text = "· ${it.name}", style = TextStyles.subtitleStyle.copy(color = theme.textSecondary)) }
				// The weighted spacer pushes the submission time to the far end; a missing store
				// or time just drops that text.
				Spacer(Modifier.weight(1f))
				app.submittedAt?.let { Text(text = TimeFormatter.format(it), style = TextStyles.titleStyle.copy(color = theme.textSecondary)) }
			}
			// The busy notice says the application is under review in the side panel.
			if (isBusy) {
				Text(text = "در حال بررسی در پنل کناری", style = TextStyles.titleStyle.copy(color = theme.accent))
			}
		}
	}
}

internal class FixedOfferDetailContent(val isBusy: Boolean, val startPriceIrr: Long?, val theme: ColorPalette, val fixedPriceOffer: DirectOffer) {
	@Composable
	operator fun invoke() {
		Row(Modifier, horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
			// When busy, the start price is shown struck through before the unit price;
			// startPriceIrr must then be non-null or the !! throws.
			if (isBusy) {
				priceText(startPriceIrr!!, strikethrough = true, tint = theme.textSecondary, style = TextStyles.subtitleStyle)
			}
			priceText(fixedPriceOffer.unitPriceIrr, style = TextStyles.bodyStyle)
		}
	}
}

internal class AuctionOfferDetailContent(val connectedLot: AuctionLot?, val onAction: (String) -> Unit, val isBusy: Boolean, val theme: ColorPalette) {
	@Composable
	operator fun invoke() {
		Column(Modifier, verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
			// With a next lot the heading says no auction is running, and without one it says the
			// queue is finished.
			Text(
				if (connectedLot != null) "حراج فعالی در جریان نیست" else "صف حراج\u200cها تمام شد",
				style = TextStyles.buttonStyle,
			)
			val lot = connectedLot
			if (lot != null) {
				Row(Modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
					Text(
						text = "بعدی: ${lot.product.title} — قیمت شروع",
						style = TextStyles.subtitleStyle.copy(color = theme.textSecondary),
					)
					priceText(lot.startPriceIrr, style = TextStyles.subtitleStyle)
				}
				// Rebuilt whenever the callback or the lot changes.
				val nextAction = remember(onAction, lot) { AuctionLotAction(onAction, lot, 2) }
				// The button stays enabled while busy and only shows loading, so a tap still
				// reaches the remembered action.
				AppButton(
					text = "شروع حراج بعدی",
					onClick = nextAction as () -> Unit,
					loading = isBusy,
					enabled = true,
				)
			} else {
				// With nothing queued, the only guidance is to end the session with the
				// end-broadcast control.
				Text(
					text = "برای پایان دادن به جلسه، «پایان پخش» را بزنید.",
					style = TextStyles.subtitleStyle.copy(color = theme.textSecondary),
				)
			}
		}
	}
}

internal class FirstNOfferDetailContent(val connectedOffer: FirstNOffer?, val theme: ColorPalette, val onAction: (String) -> Unit, val isBusy: Boolean) {
	@Composable
	operator fun invoke() {
		Column(Modifier, verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
			Text(
				if (connectedOffer != null) "عرضه فعالی در جریان نیست" else "همه عرضه\u200cها تمام شد",
				style = TextStyles.buttonStyle,
			)
			val offer = connectedOffer
			if (offer != null) {
				// The quantity is grouped with separators before being placed after the product
				// title.
				Text(
					text = "بعدی: ${offer.product.title} — ${formatWithSeparators(offer.quantity)} عدد",
					style = TextStyles.subtitleStyle.copy(color = theme.textSecondary),
				)
				// Rebuilt whenever the callback or the offer changes.
				val nextAction = remember(onAction, offer) { FirstNOfferAction(onAction, offer, 2) }
				// Same busy handling as the auction button: enabled throughout, with loading shown
				// while busy.
				AppButton(
					text = "شروع عرضه بعدی",
					onClick = nextAction as () -> Unit,
					loading = isBusy,
					enabled = true,
				)
			} else {
				// No queued offer leaves only the prompt to end the broadcast.
				Text(
					text = "برای پایان دادن به جلسه، «پایان پخش» را بزنید.",
					style = TextStyles.subtitleStyle.copy(color = theme.textSecondary),
				)
			}
		}
	}
}
