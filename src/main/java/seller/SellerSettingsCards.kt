/*
 * Builds the seller settings page's cards as lambdas with a ColumnScope receiver, so the caller
 * places each card's rows inside a column of its own. Every label-and-value line goes through the
 * private InfoRow pair: one takes any composable as the value, the other wraps a nullable string.
 * The business and addresses cards draw a spacer until the seller application is loaded, and the
 * navigation buttons pass the NavController to NavigationLambda with a kind number. Notification
 * switches and FAQ answers keep their state across recomposition through remember.
 */
package seller

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.dispute.ui2.DisputeUi
import app.seller.live.NavigationLambda
import app.livestream.SellerScreenLambda
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.statusBadge
import shop.besarfeh.core.network.model.ApplicationStatus
import shop.besarfeh.core.network.model.KycStatus
import shop.besarfeh.core.network.model.Me
import shop.besarfeh.core.network.model.SellerApplication
import shop.besarfeh.core.network.model.SellerType

/** Cards of the seller settings page. */

@Composable
private fun InfoRow(label: String, theme: ColorPalette, value: @Composable () -> Unit) {
    // The label takes all the width the value leaves, which pushes the value to the row's end.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), style = TextStyles.subtitleStyle.copy(color = theme.textSecondary))
        value()
    }
}

/**
 * A null value is shown as a dash instead of an empty line, so missing profile or application data
 * stays visible as a row.
 */
@Composable
private fun InfoRow(label: String, theme: ColorPalette, value: String?) =
    InfoRow(label, theme) { Text(value ?: "\u2014", style = TextStyles.headlineStyle) }

/** The account holder's profile and identity check, with the way to edit them. */
fun identityCard(profile: Me?, status: ApplicationStatus, nav: NavController, theme: ColorPalette): @Composable ColumnScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    val kyc = (EmptyStateLambdas.verificationStatuses as Map<KycStatus, StatusLabel>)[profile?.kycStatus ?: KycStatus.NONE]
    InfoRow("\u0646\u0627\u0645", theme, profile?.fullName())
    InfoRow("\u0645\u0648\u0628\u0627\u06cc\u0644", theme, profile?.phone)
    InfoRow("\u06a9\u062f \u0645\u0644\u06cc", theme, profile?.nationalIdMasked)
    InfoRow("\u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a", theme) { if (kyc != null) statusBadge(kyc.label, tone = kyc.tone) }
    AppButton("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644", NavigationLambda(nav, 22), style = ButtonStyle.Secondary, size = ButtonSize.Sm)
}

/** The payout IBAN and the business details of the application; changes go through the application. */
fun businessCard(
    application: SellerApplication?,
    theme: ColorPalette,
    status: ApplicationStatus,
    nav: NavController,
): @Composable ColumnScope.() -> Unit = {
    if (application == null) {
        // Until the application loads, a spacer stands in for the rows; the note and the continue
        // button below are still drawn.
        DisputeUi.renderSpacer(1, 120)
    } else {
        InfoRow("\u0634\u0628\u0627", theme, application.ibanMasked)
        InfoRow("\u0648\u0636\u0639\u06cc\u062a \u0634\u0628\u0627", theme) {
            // The tone depends on ibanVerified alone: Success when verified, Warning otherwise.
            if (application.ibanVerified) statusBadge("\u062a\u0623\u06cc\u06cc\u062f\u0634\u062f\u0647", tone = StatusTone.Success)
            else statusBadge("\u062a\u0623\u06cc\u06cc\u062f \u0646\u0634\u062f\u0647", tone = StatusTone.Warning)
        }
        // Any sellerType other than BUSINESS or INDIVIDUAL maps to null and so shows the dash.
        InfoRow(
            "\u0646\u0648\u0639 \u0641\u0631\u0648\u0634\u0646\u062f\u0647", theme,
            when (application.sellerType) {
                SellerType.BUSINESS -> "\u06a9\u0633\u0628\u200c\u0648\u06a9\u0627\u0631"
                SellerType.INDIVIDUAL -> "\u0634\u062e\u0635\u06cc"
                else -> null
            },
        )
        // Company name and registration number appear only for BUSINESS sellers.
        if (application.sellerType == SellerType.BUSINESS) {
            InfoRow("\u0634\u0631\u06a9\u062a", theme, application.companyName)
            InfoRow("\u0634\u0645\u0627\u0631\u0647 \u062b\u0628\u062a", theme, application.companyRegNo)
        }
    }
    Text(
        "\u0628\u0631\u0627\u06cc \u062a\u063a\u06cc\u06cc\u0631 \u0634\u0628\u0627 \u06cc\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062b\u0628\u062a\u06cc \u0627\u0632 \u0637\u0631\u06cc\u0642 \u00ab\u0627\u062f\u0627\u0645\u0647 \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc\u00bb \u0627\u0642\u062f\u0627\u0645 \u06a9\u0646\u06cc\u062f\u061b \u062a\u063a\u06cc\u06cc\u0631 \u0634\u0628\u0627 \u0646\u06cc\u0627\u0632\u0645\u0646\u062f \u062a\u0623\u06cc\u06cc\u062f \u0645\u062c\u062f\u062f \u0627\u0633\u062a.",
        style = TextStyles.captionStyle.copy(color = theme.textSecondary),
    )
    if (status == ApplicationStatus.DRAFT || status == ApplicationStatus.NEEDS_CHANGES || status == ApplicationStatus.NOT_STARTED) {
        // The continue button appears only for DRAFT, NEEDS_CHANGES and NOT_STARTED; in any other
        // status this card offers no route to the application.
        AppButton("\u0627\u062f\u0627\u0645\u0647 \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc", NavigationLambda(nav, 23), size = ButtonSize.Sm)
    }
}

/** The dispatch and return addresses of the application (never shown publicly). */
fun addressesCard(application: SellerApplication?): @Composable ColumnScope.() -> Unit = {
    if (application == null) {
        // This is the same kind of placeholder as the business card's, shown while the application
        // is null.
        DisputeUi.renderSpacer(1, 80)
    } else {
        Text("\u0622\u062f\u0631\u0633 \u0645\u0628\u062f\u0623 \u0627\u0631\u0633\u0627\u0644", style = TextStyles.labelStyle)
        Text(formatAddress(application.dispatchAddress), style = TextStyles.bodyStyle)
        Text("\u0622\u062f\u0631\u0633 \u0645\u0631\u062c\u0648\u0639\u06cc", style = TextStyles.labelStyle)
        // When sameReturnAddress is set, the dispatch address is shown again and returnAddress is
        // ignored.
        Text(formatAddress(if (application.sameReturnAddress) application.dispatchAddress else application.returnAddress), style = TextStyles.bodyStyle)
    }
}

/** One switch per seller notification, kept in this device's preferences. */
fun notificationsCard(context: Context, notifPrefs: MutableState<Map<String, Boolean>>): @Composable ColumnScope.() -> Unit = {
    val scope = this
    for ((key, label) in notificationSettings) {
        // A key absent from notifPrefs counts as on, so a setting with no stored choice starts
        // enabled.
        val enabled = notifPrefs.value[key] ?: true
        // Stores the switch in notifPrefs and this device's preferences (SellerScreenLambda kind 8).
        val toggle = remember(key, notifPrefs, context) { SellerScreenLambda(key, scope, notifPrefs, context) }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), style = TextStyles.bodyStyle)
            // checked follows notifPrefs, so the switch shows its new position only after toggle
            // has updated that map.
            Switch(
                checked = enabled,
                onCheckedChange = { on -> toggle(on) },
            )
        }
    }
}

/** The seller FAQ; a question opens its answer. */
fun faqCard(theme: ColorPalette): @Composable ColumnScope.() -> Unit = {
    for ((question, answer) in faqItems) {
        // Each question's flag is remembered by its place in the loop rather than by the question,
        // and it starts collapsed.
        val expanded = remember { mutableStateOf(false) }
        // The whole block, question and answer, is one clickable with button semantics, so tapping
        // the answer collapses it too.
        Column(
            Modifier.fillMaxWidth().clickable(role = Role.Button) { expanded.value = !expanded.value },
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(question, style = TextStyles.bodyStyle)
            if (expanded.value) Text(answer, style = TextStyles.subtitleStyle.copy(color = theme.textSecondary))
        }
    }
}
