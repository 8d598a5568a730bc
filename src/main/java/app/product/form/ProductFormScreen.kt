/*
 * Draws a row of form actions over a RowScope: a weighted leading slot, a cancel button, then
 * either one onSave button in edit mode or onSaveDraft and onPublish buttons otherwise. Each click
 * handler is a NavigationLambda or ProductSaveAction kept in the composer's remembered slots and
 * rebuilt only when its checked inputs change. The shared sellerState drives loading and enabled
 * flags for every button. Each replaceable group opened in a branch is closed in that same branch.
 */
package app.product.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope as r0_2
import androidx.compose.runtime.Composer as q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.ui.Modifier
import androidx.navigation.NavController as J_2
import app.ui.util.runComposable
import app.booking.SingleFlightLauncher
import app.ui.components.AppButton
import app.dispute.ui2.DisputeUi
import app.seller.live.NavigationLambda
import app.ui.components.ButtonStyle
import shop.besarfeh.core.network.model.Product

/**
 * canPublish, isEditMode and isReadOnly only choose branches and enabled flags, while the three
 * MutableState fields and sellerState are passed into ProductSaveAction.
 */
class ProductFormScreen(
    val canPublish: Boolean,
    val isEditMode: Boolean,
    val navController: J_2,
    val sellerState: SingleFlightLauncher,
    val nameState: Z_2<*>,
    val product: Product?,
    val categories: Set<String>,
    val isReadOnly: Boolean,
    val selectionOptions: Z_2<*>,
    val bestImage: Z_2<*>,
) : (r0_2, q_2, Int) -> Unit {
    /**
     * Covers the casts of remembered values to () -> Unit, which cannot be checked at runtime for
     * a generic function type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: r0_2, composer: q_2, changed: Int) {
        // Records whether the scope changed unless the caller already did
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Example: with changed = 16 and an unchanged scope, dirty becomes 18, and 18 and 0x13 is
        // 18, so a skipping composer jumps to the group end. If the scope changed, dirty is 20,
        // and 20 and 0x13 is 16, so the body runs.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The footnote appears only when publishing is unavailable outside edit mode; both
            // branches pass the same weight(1f) modifier, so the slot before the buttons
            // stays the same.
            if (!canPublish && !isEditMode) {
                composer.startReplaceableGroup(1738619414)
                runComposable(composer, 0) { DisputeUi.renderFootnote(
                    modifier = with(scope) { Modifier.weight(1.0f, true) },
                    text = "\u0627\u06cc\u0646 \u0627\u0645\u06a9\u0627\u0646 \u067e\u0633 \u0627\u0632 \u062a\u0623\u06cc\u06cc\u062f \u062d\u0633\u0627\u0628 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u06cc \u0641\u0639\u0627\u0644 \u0645\u06cc\u200c\u0634\u0648\u062f. (\u0627\u0646\u062a\u0634\u0627\u0631)"
                ) }
            } else {
                composer.startReplaceableGroup(1738621490)
                runComposable(composer, 0) { Box(with(scope) { Modifier.weight(1.0f, true) }) }
            }
            // Closes whichever of the two groups above was opened, so each branch must open
            // exactly one.
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1738623152)
            val navChanged = composer.changedInstance(navController)
            // Returns what the last composition stored in this slot, or Composer.Empty the first
            // time, which forces the handler to be built.
            var onCancel = composer.rememberedValue()
            val empty = Composer.Empty
            if (navChanged || onCancel === empty) {
                onCancel = NavigationLambda(navController, 16)
                composer.updateRememberedValue(onCancel)
            }
            composer.endReplaceableGroup()
            // Cancel stays enabled in read-only mode; only sellerState.isBusy turns it off.
            runComposable(composer, 0) { AppButton(
                "\u0627\u0646\u0635\u0631\u0627\u0641", onCancel as () -> Unit, style = ButtonStyle.Secondary,
                enabled = !sellerState.isBusy
            ) }
            if (isEditMode) {
                composer.startReplaceableGroup(1738626697)
                composer.startReplaceableGroup(1738627430)
                // The non-short-circuit or makes every changed call run on each composition. Each
                // call reads its own slot, and skipping one would shift the slots after it.
                val stateChanged = composer.changed(nameState) or composer.changed(sellerState) or composer.changedInstance(product) or
                    composer.changedInstance(categories)
                val invalid = composer.changedInstance(navController) or stateChanged
                var onSave = composer.rememberedValue()
                if (invalid || onSave === empty) {
                    // Edit mode passes a trailing 0, the draft branch passes 1, and the publish
                    // branch uses a constructor with navController before product and no trailing
                    // number.
                    onSave = ProductSaveAction(
                        sellerState, nameState, selectionOptions, bestImage, product, navController, categories, 0
                    )
                    composer.updateRememberedValue(onSave)
                }
                composer.endReplaceableGroup()
                // Shows loading only while sellerState.tag is "save", and is disabled while busy
                // or read-only.
                runComposable(composer, 0) { AppButton(
                    "\u0630\u062e\u06cc\u0631\u0647 \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a", onSave as () -> Unit,
                    loading = sellerState.tag == "save", enabled = !sellerState.isBusy && !isReadOnly
                ) }
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1937017814)
                composer.startReplaceableGroup(1738631910)
                val draftChanged = composer.changed(nameState) or composer.changed(sellerState) or composer.changedInstance(product) or
                    composer.changedInstance(categories) or composer.changedInstance(navController)
                var onSaveDraft = composer.rememberedValue()
                if (draftChanged || onSaveDraft === empty) {
                    onSaveDraft = ProductSaveAction(
                        sellerState, nameState, selectionOptions, bestImage, product, navController, categories, 1
                    )
                    composer.updateRememberedValue(onSaveDraft)
                }
                composer.endReplaceableGroup()
                // Reuses the "save" loading tag and, unlike the edit-mode button, ignores
                // isReadOnly.
                runComposable(composer, 0) { AppButton(
                    "\u0630\u062e\u06cc\u0631\u0647 \u067e\u06cc\u0634\u200c\u0646\u0648\u06cc\u0633",
                    onSaveDraft as () -> Unit, style = ButtonStyle.Secondary, loading = sellerState.tag == "save",
                    enabled = !sellerState.isBusy
                ) }
                composer.startReplaceableGroup(1738636553)
                val stateChanged = composer.changed(nameState) or composer.changed(sellerState) or composer.changedInstance(product) or
                    composer.changedInstance(categories)
                val publishChanged = composer.changedInstance(navController) or stateChanged
                var onPublish = composer.rememberedValue()
                if (publishChanged || onPublish === empty) {
                    onPublish = ProductSaveAction(
                        sellerState, nameState, selectionOptions, bestImage, navController, product, categories
                    )
                    composer.updateRememberedValue(onPublish)
                }
                composer.endReplaceableGroup()
                // Enabled only when nothing is busy and canPublish holds, so when canPublish is
                // false it stays disabled beside the footnote.
                runComposable(composer, 0) { AppButton(
                    "\u0627\u0646\u062a\u0634\u0627\u0631 \u0645\u062d\u0635\u0648\u0644", onPublish as () -> Unit,
                    loading = sellerState.tag == "publish", enabled = !sellerState.isBusy && canPublish
                ) }
                composer.endReplaceableGroup()
            }
        }
    }
}
