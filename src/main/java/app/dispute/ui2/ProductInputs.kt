package app.dispute.ui2

import androidx.compose.runtime.MutableState
import app.product.form.ProductFormState
import app.ui.util.toEnglishDigits
import shop.besarfeh.core.network.model.ProductInput

private fun String.number(): Int? = toEnglishDigits().trim().toIntOrNull()

/**
 * The product form in [draftState] as sent to the server. The price, stock and condition named in
 * [lockedFields] (locked while the product is in a live or reserved) are left out.
 */
fun toProductInput(draftState: MutableState<*>, lockedFields: Set<String>): ProductInput {
    val f = draftState.value as ProductFormState
    return ProductInput(
        title = f.title.trim(),
        brand = f.brand.trim().ifEmpty { null },
        model = f.model.trim().ifEmpty { null },
        sku = f.sku.trim().ifEmpty { null },
        condition = f.condition.takeUnless { "condition" in lockedFields },
        defectDisclosure = f.defectDisclosure.trim().ifEmpty { null },
        description = f.description.trim().ifEmpty { null },
        specs = f.specs.trim().ifEmpty { null },
        includedAccessories = f.includedAccessories.trim().ifEmpty { null },
        totalStock = f.totalStock.number().takeUnless { "totalStock" in lockedFields },
        maxPerBuyer = f.maxPerBuyer.number(),
        referencePriceIrr = f.referencePriceIrr.takeUnless { "referencePriceIrr" in lockedFields },
        weightGrams = f.weightGrams.number(),
        packageWeightGrams = f.packageWeightGrams.number(),
        sizeCategory = f.sizeCategory,
        fragile = f.fragile,
        categoryId = f.categoryId.ifEmpty { null },
        mediaIds = f.mediaIds,
    )
}
