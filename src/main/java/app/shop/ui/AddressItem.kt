/*
 * Renders one Address in Compose in one of two layouts. Both layouts open with the same title, the
 * label looked up in AddressScreens.addressLabels followed by the recipient name. Variant 0 wraps
 * its rows in a full-width Column. The other variant emits four separate elements straight into
 * whatever layout the caller provides.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import app.ui.util.toPersianDigits
import app.dispute.ui.captionWithAction
import app.ui.components.ColorPalette
import app.ui.components.NoticeLevel
import app.ui.components.TextStyles
import app.ui.components.statusBadge
import shop.besarfeh.core.network.model.Address
import app.ui.components.StatusTone

/**
 * Shows an address; variant 0 is the full card with the default badge, any other value the compact summary.
 */
class AddressItem(
    val address: Address,
    val palette: ColorPalette,
    val variant: Int,
) {

    @Composable
    operator fun invoke() {
        // Only the value 0 selects the full card. Every other integer, including negative ones,
        // gives the compact form.
        when (variant) {
            0 -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The title shows the label's name, followed by the recipient name.
                        Text(
                            text = "${AddressScreens.addressLabels[address.label]} · ${address.recipientName}",
                            style = TextStyles.linkStyle,
                        )
                        // The badge is added to the title row only for the default address, and
                        // there is no badge in the compact variant.
                        if (address.isDefault) {
                            statusBadge(
                                text = "پیش\u200cفرض",
                                tone = StatusTone.Info,
                            )
                        }
                    }
                    // Province, city and full address are joined with the Persian comma, in that
                    // order.
                    Text(
                        text = "${address.province}، ${address.city}، ${address.fullAddress}",
                        style = TextStyles.bodyStyle.copy(
                            color = palette.textSecondary,
                        ),
                    )
                    // Forced left-to-right so the code keeps its digit order inside a
                    // right-to-left layout. The digits are shown unconverted here.
                    Text(
                        text = address.postalCode,
                        style = TextStyles.bodyStyle.copy(
                            color = palette.textSecondary,
                            textDirection = TextDirection.Ltr,
                        ),
                    )
                }
            }
            else -> {
                // These elements have no Column of their own. How they stack or line up depends on
                // the caller's container.
                Text(
                    text = "${AddressScreens.addressLabels[address.label]} · ${address.recipientName}",
                    style = TextStyles.linkStyle,
                )
                // Only the compact variant shows the recipient's phone, also forced left-to-right.
                Text(
                    text = address.recipientPhone,
                    style = TextStyles.bodyStyle.copy(
                        color = palette.textSecondary,
                        textDirection = TextDirection.Ltr,
                    ),
                )
                Text(
                    text = "${address.province}، ${address.city}، ${address.fullAddress}",
                    style = TextStyles.captionStyle,
                )
                // Unlike variant 0, the postal code here is converted with toPersianDigits and
                // carries a label prefix.
                captionWithAction(
                    label = "کد پستی: " + address.postalCode.toPersianDigits(),
                )
            }
        }
    }
}
