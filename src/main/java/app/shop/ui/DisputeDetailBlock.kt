/*
 * Builds the return-shipment part of a dispute screen as a composable lambda. Case 0 draws the
 * body, and any other caseIndex wraps that same body in PaddedSection by creating a second
 * instance with caseIndex 0. The body always shows a heading and a fixed three-step list. It then
 * shows either the recorded return shipment or, when MARK_RETURN_SHIPPED is an allowed action, a
 * carrier field, a tracking field and a submit button. The three MutableState fields are shared
 * with the caller: the text fields write carrierState and trackingState, and the button reads
 * carrierState to decide whether it is enabled and confirmState for its loading flag.
 */
package app.shop.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import shop.besarfeh.core.network.model.DisputeAction
import app.dispute.shipment.ShipmentContent
import app.dispute.ui.PaddedSection
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.util.runComposable
import app.ui.components.TextStyles
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.DisputeDetail

class DisputeDetailBlock(
    val detail: DisputeDetail,
    val actions: CoroutineScope,
    val callbacks: AsyncStateHolder<*>,
    val reasonText: String,
    val carrierState: MutableState<String>,
    val trackingState: MutableState<String>,
    val confirmState: MutableState<Boolean>,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is the scope receiver and neither case reads it. p2 must be the Composer and p3 the
     * change bitmask as a Number, or the casts throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        when (caseIndex) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer is skipping.
                // For example, changed 16 gives 16 and 0x11 = 16, so it may skip, while the 0
                // passed from the wrapper case gives 0 and is always drawn.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val style = TextStyles.headlineStyle
                    runComposable(composer, 0) { Text(
                        "مرحله\u200cهای مرجوعی",
                        style = style,
                    ) }
                    runComposable(composer, 0) { BulletList(
                        listOf(
                            "کالا را با بسته\u200cبندی مناسب آماده کنید.",
                            "بسته را به نشانی بازگشت فروشنده ارسال کنید و اطلاعات ارسال را اینجا ثبت کنید.",
                            "پس از دریافت و بررسی توسط فروشنده، بازپرداخت انجام می\u200cشود.",
                        ),
                    ) }
                    // A recorded shipment is shown instead of the entry form, and the form is
                    // offered only when there is none. Each branch opens its own replace group
                    // with a distinct key, so their slots are kept apart when the shipment
                    // appears.
                    val shipment = detail.returnShipment
                    if (shipment != null) {
                        composer.startReplaceGroup(-1801435450)
                        runComposable(composer, 0) { HeaderRow { ShipmentContent(shipment, 1)() } }
                        composer.endReplaceGroup()
                    } else {
                        val action = DisputeAction.MARK_RETURN_SHIPPED
                        if (detail.allowedActions.contains(action)) {
                            composer.startReplaceGroup(-9337580)
                            val carrierValue = carrierState.value
                            composer.startReplaceGroup(-1801415334)
                            // On first composition the slot holds Composer.Empty, so the setter
                            // lambda is built once and stored. Later recompositions reuse the
                            // stored lambda, since no keys are checked.
                            var onCarrierChange = composer.rememberedValue()
                            if (onCarrierChange === Composer.Empty) {
                                onCarrierChange = { value: String -> carrierState.value = value }
                                composer.updateRememberedValue(onCarrierChange)
                            }
                            composer.endReplaceGroup()
                            runComposable(composer, 0) { AppTextField(
                                carrierValue, onCarrierChange as Function1<String, Unit>, Modifier,
                                "نام شرکت حمل / پیک",
                                required = true,
                            ) }

                            val trackingValue = trackingState.value
                            composer.startReplaceGroup(-1801411525)
                            var onTrackingChange = composer.rememberedValue()
                            if (onTrackingChange === Composer.Empty) {
                                onTrackingChange = { value: String -> trackingState.value = value }
                                composer.updateRememberedValue(onTrackingChange)
                            }
                            composer.endReplaceGroup()
                            runComposable(composer, 0) { AppTextField(
                                trackingValue, onTrackingChange as Function1<String, Unit>, Modifier,
                                "کد رهگیری (اختیاری)",
                                ltr = true,
                            ) }

                            composer.startReplaceGroup(-1801407402)
                            // The non-short-circuit or runs all three comparisons on every pass,
                            // so the composer's slot reads stay in the same order. Any change
                            // rebuilds the submit action so that it captures the current scope,
                            // holder and reason text.
                            val invalid = composer.changedInstance(actions) or composer.changedInstance(callbacks) or composer.changed(reasonText)
                            var onSubmit = composer.rememberedValue()
                            if (invalid || onSubmit === Composer.Empty) {
                                onSubmit = SubmitReturnAction(
                                    reasonText,
                                    carrierState,
                                    trackingState,
                                    actions,
                                    confirmState,
                                    callbacks,
                                )
                                composer.updateRememberedValue(onSubmit)
                            }
                            composer.endReplaceGroup()
                            // The button shows loading while confirmState is true and stays
                            // disabled while the carrier text is blank; for example, a value of
                            // only spaces counts as blank.
                            runComposable(composer, 0) { AppButton(
                                "ثبت ارسال مرجوعی",
                                onSubmit as Function0<Unit>, fullWidth = false, loading = confirmState.value,
                                enabled = !carrierState.value.isBlank(),
                            ) }
                            composer.endReplaceGroup()
                        } else {
                            // When the action is not allowed, an empty group with its own key
                            // stands in for the form, so the if keeps one group per branch and
                            // nothing is drawn.
                            composer.startReplaceGroup(-8780200)
                            composer.endReplaceGroup()
                        }
                    }
                }
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Wraps the body in PaddedSection by building a fresh instance with caseIndex
                    // 0. That instance is invoked with the section scope, the current composer and
                    // changed 0, so the body does not skip by its own check on that call.
                    runComposable(composer, 0) { PaddedSection(
                        null,
                        false,
                        content = {
                            DisputeDetailBlock(
                                detail,
                                actions,
                                callbacks,
                                reasonText,
                                carrierState,
                                trackingState,
                                confirmState,
                                0,
                            )(this, currentComposer, 0)
                        },
                    ) }
                }
            }
        }
    }
}
