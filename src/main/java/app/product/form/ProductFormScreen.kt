package app.product.form

import A.p_2
import A.r0_2
import E1.J_2
import S.Z_2
import S.l_2
import S.q_2
import app.booking.SingleFlightLauncher
import app.ui.components.AppButton
import app.dispute.ui2.DisputeUi
import app.seller.live.NavigationLambda
import app.ui.components.ButtonStyle
import shop.besarfeh.core.network.model.Product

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
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: r0_2, composer: q_2, changed: Int) {
        // Records whether the scope changed unless the caller already did
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.B()) {
            composer.O()
        } else {
            // The footnote appears only when publishing is unavailable outside edit mode; both
            // branches pass the same scope.a(1.0f, true) argument, so the slot before the buttons
            // stays the same.
            if (!canPublish && !isEditMode) {
                composer.U(1738619414)
                DisputeUi.renderFootnote(
                    0, 0, composer, scope.a(1.0f, true),
                    "\u0627\u06cc\u0646 \u0627\u0645\u06a9\u0627\u0646 \u067e\u0633 \u0627\u0632 \u062a\u0623\u06cc\u06cc\u062f \u062d\u0633\u0627\u0628 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u06cc \u0641\u0639\u0627\u0644 \u0645\u06cc\u200c\u0634\u0648\u062f. (\u0627\u0646\u062a\u0634\u0627\u0631)"
                )
            } else {
                composer.U(1738621490)
                p_2.a(scope.a(1.0f, true), composer, 0)
            }
            composer.p(false)
            composer.U(1738623152)
            // The cancel lambda is rebuilt only when navController changed or nothing is stored
            // yet (empty); otherwise the stored instance is reused across passes.
            val navChanged = composer.h(navController)
            var onCancel = composer.K()
            val empty = l_2.a
            if (navChanged || onCancel === empty) {
                onCancel = NavigationLambda(navController, 16)
                composer.e0(onCancel)
            }
            composer.p(false)
            // Cancel stays enabled in read-only mode; only sellerState.isBlocked turns it off.
            AppButton(
                "\u0627\u0646\u0635\u0631\u0627\u0641", onCancel as () -> Unit, null, ButtonStyle.Secondary, null,
                false, false, !sellerState.isBlocked, null, composer, 3078, 372
            )
            // Edit mode shows a single save button built with mode 0; otherwise a draft button
            // (mode 1) and a publish button are shown.
            if (isEditMode) {
                composer.U(1738626697)
                composer.U(1738627430)
                // The save action is rebuilt when any of these inputs or navController change;
                // selectionOptions and bestImage are passed in but not checked here.
                val stateChanged = composer.f(nameState) or composer.f(sellerState) or composer.h(product) or
                    composer.h(categories)
                val invalid = composer.h(navController) or stateChanged
                var onSave = composer.K()
                if (invalid || onSave === empty) {
                    onSave = ProductSaveAction(
                        sellerState, nameState, selectionOptions, bestImage, product, navController, categories, 0
                    )
                    composer.e0(onSave)
                }
                composer.p(false)
                AppButton(
                    "\u0630\u062e\u06cc\u0631\u0647 \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a", onSave as () -> Unit,
                    null, null, null, false, sellerState.now == "save", !sellerState.isBlocked && !isReadOnly, null,
                    composer, 6, 316
                )
                composer.p(false)
            } else {
                composer.U(-1937017814)
                composer.U(1738631910)
                val draftChanged = composer.f(nameState) or composer.f(sellerState) or composer.h(product) or
                    composer.h(categories) or composer.h(navController)
                var onSaveDraft = composer.K()
                if (draftChanged || onSaveDraft === empty) {
                    onSaveDraft = ProductSaveAction(
                        sellerState, nameState, selectionOptions, bestImage, product, navController, categories, 1
                    )
                    composer.e0(onSaveDraft)
                }
                composer.p(false)
                AppButton(
                    "\u0630\u062e\u06cc\u0631\u0647 \u067e\u06cc\u0634\u200c\u0646\u0648\u06cc\u0633",
                    onSaveDraft as () -> Unit, null, ButtonStyle.Secondary, null, false, sellerState.now == "save",
                    !sellerState.isBlocked, null, composer, 3078, 308
                )
                composer.U(1738636553)
                val stateChanged = composer.f(nameState) or composer.f(sellerState) or composer.h(product) or
                    composer.h(categories)
                val publishChanged = composer.h(navController) or stateChanged
                var onPublish = composer.K()
                if (publishChanged || onPublish === empty) {
                    // This overload takes navController before product and no mode number, unlike
                    // the two mode-based actions above.
                    onPublish = ProductSaveAction(
                        sellerState, nameState, selectionOptions, bestImage, navController, product, categories
                    )
                    composer.e0(onPublish)
                }
                composer.p(false)
                AppButton(
                    "\u0627\u0646\u062a\u0634\u0627\u0631 \u0645\u062d\u0635\u0648\u0644", onPublish as () -> Unit,
                    null, null, null, false, sellerState.now == "publish", !sellerState.isBlocked && canPublish, null,
                    composer, 6, 316
                )
                composer.p(false)
            }
        }
    }
}
