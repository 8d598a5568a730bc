/*
 * Small composables that show parts of a seller application for review: the identity verification
 * badge, the masked IBAN with its own badge, and a one-line store summary. Missing values are
 * shown as a dash.
 */
package app.dispute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.ui.components.*
import app.ui.components.NoticeLevel
import app.ui.components.TextStyles
import app.ui.text.LtrText
import shop.besarfeh.core.network.model.AdminSellerApplication
import app.ui.components.StatusTone

/** نشانگر وضعیت هویت. */
@Composable
internal fun IdentityStatusBadge(app: AdminSellerApplication) {
    // Unverified identity uses the Danger tone, while an unverified IBAN below uses the milder
    // Warning tone.
    statusBadge(
        text = if (app.identityVerified) "تأییدشده" else "تأیید نشده",
        tone = if (app.identityVerified) StatusTone.Success else StatusTone.Danger,
    )
}

/** شبای پوشیده و نشانگر وضعیت آن. */
@Composable
internal fun IbanStatus(app: AdminSellerApplication) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // When the masked IBAN is null, a dash is shown, but the verification badge still appears.
        LtrText(app.ibanMasked ?: "—")
        statusBadge(
            text = if (app.ibanVerified) "تأییدشده" else "تأیید نشده",
            tone = if (app.ibanVerified) StatusTone.Success else StatusTone.Warning,
        )
    }
}

/** خلاصه فروشگاه: نام، شناسه و شهر. */
@Composable
internal fun StoreSummary(app: AdminSellerApplication) {
    val store = app.store
    // With no store, only a dash is drawn and the row is skipped entirely.
    if (store == null) {
        Text("—")
    } else {
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Produces "name · @handle · city". With a null city it reads "name · @handle · —".
            Text("${store.name} ·", style = TextStyles.bodyStyle)
            LtrText("@${store.handle}")
            Text("· ${store.city ?: "—"}", style = TextStyles.bodyStyle)
        }
    }
}
