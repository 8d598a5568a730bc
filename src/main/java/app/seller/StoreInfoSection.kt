/*
 * Lays out the editable store-info form: a logo picker, name, a fixed handle, description, city,
 * category chips and rules. Each editable field writes straight back into its MutableState, so the
 * caller holds every value. One shared error string is shown under the name and under the
 * categories. Each place shows it only while its own condition still holds.
 */
package app.seller

import kotlin.text.trim
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.unit.dp
import categories.CategoryChipsContent
import components.DateField
import components.MediaGrid
import app.ui.components.AppTextField
import shop.besarfeh.core.network.model.MediaKind
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.Store
import app.ui.components.ColorPalette
import app.ui.components.TextStyles
import app.dispute.ui2.DisputeUi
import ui.WrapRow
import app.booking.FetchController

@Composable
fun ColumnScope.StoreInfoSection(
    nameState: MutableState<String>,
    store: Store,
    descriptionState: MutableState<String>,
    cityState: MutableState<String>,
    rulesState: MutableState<String>,
    logoState: MutableState<Media?>,
    palette: ColorPalette,
    errorState: State<String?>,
    viewModel: FetchController,
    categoriesState: State<List<*>>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The logo picker works on a list of at most one item. The list is empty when no logo is
        // set and holds a single element otherwise.
        val media = logoState.value?.let { listOf(it) } ?: emptyList()
        // The picker's result replaces the logo with its first item, and an empty result clears
        // the logo to null. maxCount 1 and multiple false keep the picker to one image.
        MediaGrid(
            media,
            { logoState.value = it.firstOrNull() },
            kind = MediaKind.AVATAR,
            maxCount = 1,
            multiple = false,
        )
        Text(
            text = "\u062a\u0635\u0648\u06cc\u0631 \u06cc\u0627 \u0644\u0648\u06af\u0648",
            style = TextStyles.captionStyle.copy(color = palette.textSecondary),
        )
    }
    // The error is shown on the name only while the name is shorter than two characters.
    val nameError = if (errorState.value != null && nameState.value.trim().length < 2) errorState.value else null
    DateField(
        value = nameState.value,
        onValueChange = { nameState.value = it },
        title = "\u0646\u0627\u0645 \u0641\u0631\u0648\u0634\u06af\u0627\u0647",
        error = nameError,
        required = true,
    )
    // The handle is shown read-only and disabled, with an empty change handler, so this form
    // cannot edit it. The "@" prefix and the left-to-right flag only affect how it is displayed.
    DateField(
        value = store.handle,
        onValueChange = {},
        title = "\u0634\u0646\u0627\u0633\u0647 \u0641\u0631\u0648\u0634\u06af\u0627\u0647",
        supportingText = "\u0634\u0646\u0627\u0633\u0647 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u067e\u0633 \u0627\u0632 \u0633\u0627\u062e\u062a \u0642\u0627\u0628\u0644 \u062a\u063a\u06cc\u06cc\u0631 \u0646\u06cc\u0633\u062a.",
        readOnly = true,
        prefix = "@",
        enabled = false,
        ltr = true,
    )
    AppTextField(
        value = descriptionState.value,
        onValueChange = { descriptionState.value = it },
        label = "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a",
        maxLength = 300,
    )
    DateField(
        value = cityState.value,
        onValueChange = { cityState.value = it },
        title = "\u0634\u0647\u0631",
    )
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            text = "\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627 *",
            style = TextStyles.labelStyle,
        )
        // The chip row content is built from the FetchController and the category list state. It
        // is held in a remembered composable lambda, so recompositions reuse one instance.
        WrapRow(content = rememberComposableLambda(180577576, true, CategoryChipsContent(viewModel, categoriesState)))
        // The shared error appears under the chips only while the category list is empty. The null
        // check here is what makes the !! read on the next line hold.
        if (errorState.value != null && categoriesState.value.isEmpty()) {
            DisputeUi.renderOptionalText(errorState.value!!)
        }
    }
    // The rules field has no maxLength, unlike the description. It only asks for at least four
    // visible lines.
    AppTextField(
        value = rulesState.value,
        onValueChange = { rulesState.value = it },
        label = "\u0642\u0648\u0627\u0646\u06cc\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 (\u0645\u0631\u062c\u0648\u0639\u06cc\u060c \u0627\u0631\u0633\u0627\u0644 \u0648 ...)",
        minLines = 4,
    )
}
