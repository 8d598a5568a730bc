/*
 * Draws the product editor's fields in a fixed order, reading each value from the form passed in;
 * only the photo list is held locally. Each control reports through set(index), which builds a
 * ProductUpdateHandler over onFormChange, the current form and a field index, so an edit shows
 * only once the caller recomposes with the new form. Editing is limited in two ways: archived
 * disables every control, and lockedFields disables only the condition, reference price and total
 * stock. The reference price is shown divided by ten and stored multiplied by ten.
 */
package sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.product.form.ProductFormState
import app.product.form.ProductUpdateHandler
import app.ui.components.AppTextField
import app.ui.components.EmptyStateLambdas
import app.ui.components.TextStyles
import app.ui.util.toEnglishDigits
import components.MediaGrid
import shop.besarfeh.core.network.model.Category
import shop.besarfeh.core.network.model.ItemCondition
import shop.besarfeh.core.network.model.MediaKind
import shop.besarfeh.core.network.model.Product

/** The product editor's form (SellerScreenLambda2's product page draws it). */
object ProductFormUi {
    /**
     * The product's photos and fields; each edit hands the changed form to [onFormChange].
     * [variants] are the categories to pick from, a field in [lockedFields] cannot be changed while
     * the product is on sale, and an [archived] product is shown read-only.
     */
    @Suppress("UNUSED_PARAMETER")
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun render(
        f: ProductFormState,
        onFormChange: (ProductFormState) -> Unit,
        customFieldValues: Map<*, *>,
        variants: List<*>,
        lockedFields: Set<*>,
        archived: Boolean,
        product: Product?,
    ) {
        // Each edit is applied to the form as it is when the edit happens.
        val set = { index: Int -> { value: Any? -> ProductUpdateHandler(onFormChange, f, index)(value) } }
        val editable = !archived
        // The photo list is remembered per product, so a different product resets it; while
        // product stays equal, the grid keeps its own list.
        val media = remember(product) { mutableStateOf(product?.media.orEmpty()) }
        // A grid change first updates the local list, then hands only the media ids to the form
        // under index 5; the fourth argument is 8 while editable and 0 for an archived product.
        MediaGrid(media.value, { media.value = it; set(5)(it.map { m -> m.id }) }, MediaKind.IMAGE, if (editable) 8 else 0, true)
        // Title, brand and model depend only on editable; lockedFields does not affect them.
        AppTextField(f.title, set(0), label = "\u0639\u0646\u0648\u0627\u0646", required = true, enabled = editable)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppTextField(f.brand, set(1), Modifier.weight(1f), label = "\u0628\u0631\u0646\u062f", enabled = editable)
            AppTextField(f.model, set(2), Modifier.weight(1f), label = "\u0645\u062f\u0644", enabled = editable)
        }
        Text("\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc *", style = TextStyles.labelStyle)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Every entry of variants must be a Category or this cast throws; a chip is selected
            // when its id equals the form's categoryId, and tapping it sends that id under index
            // 4.
            for (category in variants.map { it as Category }) {
                FilterChip(selected = f.categoryId == category.id, onClick = { set(4)(category.id) }, label = { Text(category.nameFa) }, enabled = editable)
            }
        }
        Text("\u0648\u0636\u0639\u06cc\u062a \u06a9\u0627\u0644\u0627 *", style = TextStyles.labelStyle)
        // The label map is cast unchecked; a condition with no label gets an empty chip text.
        @Suppress("UNCHECKED_CAST")
        val conditions = EmptyStateLambdas.itemConditions as Map<ItemCondition, String>
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // There is one chip per ItemCondition entry, in declaration order, and all of them are
            // disabled while "condition" is locked.
            for (condition in ItemCondition.entries) {
                FilterChip(selected = f.condition == condition, onClick = { set(6)(condition) }, label = { Text(conditions[condition].orEmpty()) },
                    enabled = editable && "condition" !in lockedFields)
            }
        }
        // The defect field appears only for USED; choosing another condition hides it but leaves
        // defectDisclosure in the form.
        if (f.condition == ItemCondition.USED) {
            AppTextField(f.defectDisclosure, set(7), label = "\u0639\u06cc\u0648\u0628 \u0648 \u0646\u0634\u0627\u0646\u0647\u200c\u0647\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647", required = true, minLines = 2, enabled = editable)
        }
        AppTextField(f.description, set(8), label = "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a", minLines = 3, enabled = editable)
        // A stored 1,250,000 shows as 125000, and typing 125000 sends 1,250,000. Input goes
        // through toEnglishDigits and then keeps only digit characters, so separators drop out;
        // empty or digit-free input sends null, and a stored value not divisible by ten loses its
        // last digit on display.
        AppTextField(
            f.referencePriceIrr?.let { (it / 10).toString() } ?: "",
            { set(13)(toEnglishDigits(it).filter { c -> c.isDigit() }.toLongOrNull()?.times(10)) },
            label = "\u0642\u06cc\u0645\u062a \u0645\u0631\u062c\u0639 (\u062a\u0648\u0645\u0627\u0646)",
            required = true, keyboardType = KeyboardType.Number, ltr = true, enabled = editable && "referencePriceIrr" !in lockedFields,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Stock and per-buyer values are passed as the form holds them, without parsing; of
            // the two, only totalStock is subject to lockedFields.
            AppTextField(f.totalStock, set(11), Modifier.weight(1f), label = "\u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u0644", required = true,
                keyboardType = KeyboardType.Number, enabled = editable && "totalStock" !in lockedFields)
            AppTextField(f.maxPerBuyer, set(12), Modifier.weight(1f), label = "\u062d\u062f\u0627\u06a9\u062b\u0631 \u0628\u0631\u0627\u06cc \u0647\u0631 \u062e\u0631\u06cc\u062f\u0627\u0631",
                keyboardType = KeyboardType.Number, enabled = editable)
        }
        AppTextField(f.packageWeightGrams, set(15), label = "\u0648\u0632\u0646 \u0628\u0633\u062a\u0647 (\u06af\u0631\u0645)", keyboardType = KeyboardType.Number, enabled = editable)
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("\u0634\u06a9\u0633\u062a\u0646\u06cc", Modifier.weight(1f), style = TextStyles.bodyStyle)
            // The switch sends the new Boolean under index 17.
            Switch(checked = f.fragile, onCheckedChange = { set(17)(it) }, enabled = editable)
        }
    }
}
