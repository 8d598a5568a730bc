/*
 * Stateless pieces of the seller onboarding screens: a status badge with the matching entry
 * button, a pending-review notice, an identity summary, the IBAN field, the name and store fields,
 * a store preview and the terms checkbox. The form pieces only read the OnbForm they are given and
 * never change it themselves. Edits go back out as callbacks: field updaters built from that form,
 * a `copy` of it, or a plain Boolean for the terms box. Validation messages come in from the
 * caller, either keyed by field name or, for the IBAN, as a single string, so all state lives with
 * the caller.
 */
package app.seller.ui

import app.actions.ClickActionLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.dispute.ui2.DisputeUi
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.EmptyStateLambdas
import app.ui.components.LoadableContent
import app.ui.components.LoadingIndicator
import app.ui.components.Notice
import app.ui.components.NoticeLevel
import app.ui.components.StatusLabel
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.statusBadge
import app.ui.util.Loader
import app.ui.util.TimeFormatter
import app.ui.util.toEnglishDigits
import shop.besarfeh.core.network.model.AddressInput
import shop.besarfeh.core.network.model.ApplicationStatus
import shop.besarfeh.core.network.model.Category
import shop.besarfeh.core.network.model.Me
import shop.besarfeh.core.network.model.SellerApplication
import shop.besarfeh.core.network.model.SellerType

/** What a seller gets, shown before the wizard starts. */
internal val sellerBenefits = listOf(
    "\u0628\u0631\u06af\u0632\u0627\u0631\u06cc \u0644\u0627\u06cc\u0648 \u0641\u0631\u0648\u0634 \u0628\u0627 \u062d\u0631\u0627\u062c \u0648 \u062a\u062e\u0641\u06cc\u0641 \u0646\u0641\u0631\u0627\u062a \u0627\u0648\u0644",
    "\u0648\u06cc\u062a\u0631\u06cc\u0646 \u0639\u0645\u0648\u0645\u06cc \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0648 \u062f\u0646\u0628\u0627\u0644\u200c\u06a9\u0646\u0646\u062f\u06af\u0627\u0646",
    "\u062a\u0633\u0648\u06cc\u0647 \u0628\u0647 \u0634\u0628\u0627\u06cc \u062e\u0648\u062f\u062a\u0627\u0646 \u067e\u0633 \u0627\u0632 \u062a\u06a9\u0645\u06cc\u0644 \u0633\u0641\u0627\u0631\u0634",
)

/** What stays closed until the application is approved. */
internal val pendingLimits = listOf(
    "\u0627\u0646\u062a\u0634\u0627\u0631 \u0645\u062d\u0635\u0648\u0644 \u0648 \u0644\u0627\u06cc\u0648",
    "\u0628\u0631\u062f\u0627\u0634\u062a \u0648\u062c\u0647",
)

/** The account's seller status and the way into the application. */
@Composable
internal fun SellerRequestContent(status: Loader<ApplicationStatus>, nav: NavController) {
    // The body runs only once the status has loaded; until then only the loading indicator is
    // drawn.
    LoadableContent(status, { LoadingIndicator() }) { s ->
        @Suppress("UNCHECKED_CAST")
        val label = (EmptyStateLambdas.reviewStatuses as Map<ApplicationStatus, StatusLabel>)[s]
        // A status missing from the review-status map gets no badge, but the button below is still
        // drawn.
        if (label != null) statusBadge(label.label, tone = label.tone)
        // One `APPROVED` check picks both the label and the route, so they never disagree: an
        // approved seller goes to `seller`, and every other status goes to `seller/onboarding`.
        AppButton(
            if (s == ApplicationStatus.APPROVED) "\u0645\u0631\u06a9\u0632 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646" else "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u06cc",
            { nav.navigate(if (s == ApplicationStatus.APPROVED) "seller" else "seller/onboarding") },
            fullWidth = true,
        )
    }
}

/** A sent application waiting for review. */
@Composable
internal fun ApplicationPendingContent(app: SellerApplication, nav: NavController) {
    // When `submittedAt` is null the suffix is empty, so only the fixed message shows; otherwise
    // the formatted time is appended after a short label.
    Notice(
        level = NoticeLevel.Info,
        title = "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0627\u0633\u062a",
        message = "\u0646\u062a\u06cc\u062c\u0647 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0627\u0639\u0644\u0627\u0646\u200c\u0647\u0627 \u0627\u0637\u0644\u0627\u0639 \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f." +
            (app.submittedAt?.let { " \u0627\u0631\u0633\u0627\u0644: " + TimeFormatter.format(it) } ?: ""),
    )
    // Unlike the request button above, this always goes to `seller`, whatever the review outcome
    // turns out to be.
    AppButton("\u0645\u0631\u06a9\u0632 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646", { nav.navigate("seller") }, style = ButtonStyle.Secondary)
}

/** The identity check of the account, and the way to complete it in the profile. */
@Composable
internal fun IdentitySummary(verified: Boolean, me: Me?, onEditProfile: () -> Unit) {
    // The palette is read once here and used only for the phone line below.
    val colors = appColors()
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null `me` or a null full name shows a dash, and the weight pushes the badge to the end
        // of the row.
        Text(me?.fullName() ?: "\u2014", Modifier.weight(1f), style = TextStyles.bodyStyle)
        // The badge's text and tone follow `verified` alone, not anything read from `me`.
        if (verified) statusBadge("\u0627\u062d\u0631\u0627\u0632 \u0634\u062f\u0647", tone = StatusTone.Success)
        else statusBadge("\u0627\u062d\u0631\u0627\u0632 \u0646\u0634\u062f\u0647", tone = StatusTone.Warning)
    }
    // Missing parts are filled in separately: with no phone and no masked national id the line
    // reads as the separator followed by a dash, so the separator always shows.
    Text((me?.phone ?: "") + " \u00b7 " + (me?.nationalIdMasked ?: "\u2014"), style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
    // The button shows only while unverified; where it leads is up to the caller's
    // `onEditProfile`.
    if (!verified) {
        AppButton("\u062a\u06a9\u0645\u06cc\u0644 \u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u062f\u0631 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644", onEditProfile, style = ButtonStyle.Secondary, size = ButtonSize.Sm)
    }
}

/** The payout IBAN: the saved one with its check, or the field to enter a new one. */
@Composable
internal fun BankAccountFields(form: OnbForm, application: SellerApplication, onFormChange: (OnbForm) -> Unit, error: String?) {
    // `editIban` switches between the editable field and the saved IBAN. In this file only the
    // button below turns it on, and nothing here turns it off.
    if (form.editIban) {
        // This field takes its error as a single string from the caller, not from an error map
        // keyed by field name.
        AppTextField(
            value = form.iban,
            onValueChange = OnboardingFormUpdater(onFormChange, form, 3),
            label = "\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627",
            placeholder = "IR",
            error = error,
            required = true,
            ltr = true,
        )
    } else {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The masked IBAN and its verified flag come from the saved application, not from the
            // form being edited.
            Text(application.ibanMasked ?: "\u2014", Modifier.weight(1f), style = TextStyles.headlineStyle)
            if (application.ibanVerified) statusBadge("\u062a\u0623\u06cc\u06cc\u062f\u0634\u062f\u0647", tone = StatusTone.Success)
            else statusBadge("\u062a\u0623\u06cc\u06cc\u062f \u0646\u0634\u062f\u0647", tone = StatusTone.Warning)
        }
        // `copy` keeps every other form field, so switching to edit mode loses nothing already
        // typed.
        AppButton("\u062a\u063a\u06cc\u06cc\u0631 \u0634\u0628\u0627", { onFormChange(form.copy(editIban = true)) }, style = ButtonStyle.Ghost, size = ButtonSize.Sm)
    }
}

/** Legal name for a person; company, registration number and representative for a business. */
@Composable
internal fun SellerNameFields(form: OnbForm, errors: Map<String, String>, onFormChange: (OnbForm) -> Unit, colors: ColorPalette) {
    // `INDIVIDUAL` gets one name field; any other seller type gets the three business fields.
    if (form.sellerType == SellerType.INDIVIDUAL) {
        // Each error lookup key must match the key the caller's validation uses, or the message
        // never shows.
        AppTextField(form.legalName, OnboardingFormUpdater(onFormChange, form, 10), label = "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc", error = errors["legalName"], required = true)
    } else {
        // The business fields each get their own updater case number: 11, 12 and 13.
        AppTextField(form.companyName, OnboardingFormUpdater(onFormChange, form, 11), label = "\u0646\u0627\u0645 \u0634\u0631\u06a9\u062a", error = errors["companyName"], required = true)
        // A number keyboard is only a hint; the registration number stays a string in the form.
        AppTextField(form.companyRegNo, OnboardingFormUpdater(onFormChange, form, 12), label = "\u0634\u0645\u0627\u0631\u0647 \u062b\u0628\u062a", error = errors["companyRegNo"], required = true, keyboardType = KeyboardType.Number, ltr = true)
        AppTextField(form.representativeName, OnboardingFormUpdater(onFormChange, form, 13), label = "\u0646\u0627\u0645 \u0646\u0645\u0627\u06cc\u0646\u062f\u0647 \u0645\u062c\u0627\u0632", error = errors["representativeName"], required = true)
        // A caption under the business fields, drawn only for non-individual sellers.
        Text("\u0646\u0627\u0645 \u062d\u0642\u06cc\u0642\u06cc \u0646\u0645\u0627\u06cc\u0646\u062f\u0647 \u0628\u0627\u06cc\u062f \u0628\u0627 \u0647\u0648\u06cc\u062a \u062d\u0633\u0627\u0628 \u06cc\u06a9\u0633\u0627\u0646 \u0628\u0627\u0634\u062f.", style = TextStyles.captionStyle.copy(color = colors.textSecondary))
    }
}

/** The store's name, handle, description, city and categories. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun StoreFields(f: OnbForm, errs: Map<String, String>, onChange: (OnbForm) -> Unit, colors: ColorPalette, categories: List<Category>) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Each store field's updater gets the form of this composition and its own case number, 6
        // to 9.
        AppTextField(f.name, OnboardingFormUpdater(onChange, f, 6), label = "\u0646\u0627\u0645 \u0641\u0631\u0648\u0634\u06af\u0627\u0647", error = errs["name"], required = true)
        AppTextField(
            f.handle,
            OnboardingFormUpdater(onChange, f, 7),
            label = "\u0634\u0646\u0627\u0633\u0647 \u0641\u0631\u0648\u0634\u06af\u0627\u0647",
            error = errs["handle"],
            required = true,
            ltr = true,
        )
        // The description takes no error key and is not marked required; input is capped at 300
        // characters.
        AppTextField(f.description, OnboardingFormUpdater(onChange, f, 8), label = "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a", minLines = 3, maxLength = 300)
        AppTextField(f.city, OnboardingFormUpdater(onChange, f, 9), label = "\u0634\u0647\u0631 \u0641\u0639\u0627\u0644\u06cc\u062a", error = errs["city"], required = true)
        // This is plain text, so its required mark is part of the label itself rather than the
        // `required` flag.
        Text("\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627 *", style = TextStyles.labelStyle)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            for (category in categories) {
                // A chip counts as selected when its category id is in the form's `categoryIds`.
                val selected = category.id in f.categoryIds
                // Each chip's click handler is built from the change callback, the current form,
                // that chip's category and case number 16.
                FilterChip(
                    selected = selected,
                    onClick = ClickActionLambda(onChange, f, category, 16) as () -> Unit,
                    label = { Text(category.nameFa) },
                )
            }
        }
        // The map is read twice, and the `!!` holds because the same key was just found non-null.
        if (errs["categories"] != null) Text(errs["categories"]!!, style = TextStyles.subtitleStyle, color = colors.danger)
    }
}

/** How the store page will look with what is filled in so far. */
@Composable
internal fun StorePreviewCard(colors: ColorPalette, f: OnbForm, selectedNames: List<String>) {
    // The preview reads only the form being filled in, so it updates as the user types.
    DisputeUi.renderActionCard(title = "\u067e\u06cc\u0634\u200c\u0646\u0645\u0627\u06cc\u0634 \u0635\u0641\u062d\u0647 \u0639\u0645\u0648\u0645\u06cc") {
        // A blank store name shows placeholder text instead of an empty line.
        Text(f.name.ifBlank { "\u0646\u0627\u0645 \u0641\u0631\u0648\u0634\u06af\u0627\u0647" }, style = TextStyles.overlineStyle)
        // The `@` is always drawn, even when the handle is blank, and the city is added only when
        // it is filled in; handle `abc` with a blank city gives `@abc`.
        Text("@" + f.handle + (if (f.city.isNotBlank()) " \u00b7 " + f.city else ""), style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
        // The selected category names are joined on one line, and the line is left out when none
        // are chosen.
        if (selectedNames.isNotEmpty()) Text(selectedNames.joinToString("\u060c "), style = TextStyles.captionStyle.copy(color = colors.textSecondary))
        // The description line appears only once it holds non-blank text.
        if (f.description.isNotBlank()) Text(f.description, style = TextStyles.bodyStyle)
    }
}

/** The sellers' rules and the box that accepts them. */
@Composable
internal fun TermsAgreement(checked: Boolean, onChange: (Boolean) -> Unit) {
    // The rules text reads its colour straight from `appColors()` rather than taking a palette
    // parameter.
    Text(
        "\u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0645\u0633\u0626\u0648\u0644 \u0635\u062d\u062a \u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u0648 \u062a\u0635\u0627\u0648\u06cc\u0631 \u06a9\u0627\u0644\u0627\u060c \u0627\u0631\u0633\u0627\u0644 \u0628\u0647\u200c\u0645\u0648\u0642\u0639 \u0648 \u067e\u0627\u0633\u062e\u200c\u06af\u0648\u06cc\u06cc \u0628\u0647 \u0627\u062e\u062a\u0644\u0627\u0641\u200c\u0647\u0627\u0633\u062a. \u0648\u062c\u0647 \u0641\u0631\u0648\u0634 \u067e\u0633 \u0627\u0632 \u062a\u0623\u06cc\u06cc\u062f \u062f\u0631\u06cc\u0627\u0641\u062a \u062e\u0631\u06cc\u062f\u0627\u0631 \u0622\u0632\u0627\u062f \u0645\u06cc\u200c\u0634\u0648\u062f.",
        style = TextStyles.subtitleStyle.copy(color = appColors().textSecondary),
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The box is fully controlled: it shows `checked` and only reports the new value, so it
        // stays as it is unless the caller stores that value.
        Checkbox(checked = checked, onCheckedChange = onChange)
        Text("\u0642\u0648\u0627\u0646\u06cc\u0646 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646 \u0631\u0627 \u0645\u06cc\u200c\u067e\u0630\u06cc\u0631\u0645", style = TextStyles.bodyStyle)
    }
}
