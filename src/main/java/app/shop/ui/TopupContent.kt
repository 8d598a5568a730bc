/*
 * Builds read-only summaries of a wallet top-up intent as a column of caption-and-value rows. The
 * full view shows the amount and the card's bank name with its masked number. It adds the tracking
 * reference and the verification time only when they are present. The short view shows just the
 * amount and the reference.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.dispute.ui.captionWithAction
import app.ui.components.*
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.TopupIntent
import app.ui.components.priceText

@Composable
internal fun TopupContent(
    intent: TopupIntent,
) {
    Column {
        captionWithAction(
            "مبلغ",
        ) {
            priceText(
                intent.amountIrr,
                style = TextStyles.bodyStyle,
            )
        }
        captionWithAction(
            "کارت",
        ) {
            // The bank name and the masked card number share one line, joined by a middle dot.
            Text(
                text = "${intent.card.bankName} · ${intent.card.panMasked}",
                style = TextStyles.bodyStyle,
            )
        }
        // Reading the property into a local lets the null check smart-cast it to a non-null value.
        // A row whose value is null is left out entirely rather than shown empty.
        val gatewayRef = intent.gatewayRef
        if (gatewayRef != null) {
            captionWithAction(
                "کد پیگیری",
            ) {
                Text(
                    text = gatewayRef,
                    style = TextStyles.bodyStyle,
                )
            }
        }
        val verifiedAt = intent.verifiedAt
        if (verifiedAt != null) {
            captionWithAction(
                "زمان تأیید",
            ) {
                // The verification time is shown as its raw string, with no date formatting
                // applied.
                Text(
                    text = verifiedAt,
                    style = TextStyles.bodyStyle,
                )
            }
        }
    }
}

// Shorter summary: charged amount and tracking code only.
@Composable
internal fun TopupChargeContent(
    intent: TopupIntent,
) {
    Column {
        // The amount row here uses a different caption from the full view's amount row.
        captionWithAction(
            "مبلغ شارژ",
        ) {
            priceText(
                intent.amountIrr,
                style = TextStyles.bodyStyle,
            )
        }
        val gatewayRef = intent.gatewayRef
        if (gatewayRef != null) {
            captionWithAction(
                "کد پیگیری",
            ) {
                Text(
                    text = gatewayRef,
                    style = TextStyles.bodyStyle,
                )
            }
        }
    }
}
