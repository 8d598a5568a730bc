package app.shop.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.DisputeAction
import app.dispute.shipment.ShipmentContent
import app.dispute.ui.Blocks
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.StateSetter
import app.ui.components.TextStyles
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.DisputeDetail

/**
 * Renders the return-shipment part of a dispute. caseIndex 0 draws the content, and any other
 * value wraps that same content, built with caseIndex 0, inside a Blocks.Block.
 */
class DisputeDetailBlock(
    val detail: DisputeDetail,
    val actions: CoroutineScope,
    val callbacks: AsyncStateHolder,
    val reasonText: String,
    val carrierState: MutableState<String>,
    val trackingState: MutableState<String>,
    val confirmState: MutableState<Boolean>,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {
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
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val style = TextStyles.headlineStyle
                    P.Q0_2.b(
                        "مرحله\u200cهای مرجوعی",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0,
                        65534,
                    )
                    DisputeSections.BulletList(
                        listOf(
                            "کالا را با بسته\u200cبندی مناسب آماده کنید.",
                            "بسته را به نشانی بازگشت فروشنده ارسال کنید و اطلاعات ارسال را اینجا ثبت کنید.",
                            "پس از دریافت و بررسی توسط فروشنده، بازپرداخت انجام می\u200cشود.",
                        ),
                        composer,
                        6,
                    )
                    // An existing return shipment replaces the entry form, so shipping details
                    // cannot be submitted twice from this view.
                    val shipment = detail.returnShipment
                    if (shipment != null) {
                        composer.startReplaceGroup(-1801435450)
                        DisputeSections.Section(null, a0.f_2.d(1114939527, ShipmentContent(shipment, 1), composer), composer, 48)
                        composer.endReplaceGroup()
                    } else {
                        val action = DisputeAction.MARK_RETURN_SHIPPED
                        val screenDefaults = DisputeScreens.defaults
                        // The form appears only when the dispute offers MARK_RETURN_SHIPPED.
                        // Otherwise nothing follows the bullet list.
                        if (detail.availableActions.contains(action)) {
                            // This group stays open across both text fields and the button, and it
                            // is closed just before the else branch.
                            composer.startReplaceGroup(-9337580)
                            val carrierValue = carrierState.value
                            composer.startReplaceGroup(-1801415334)
                            var onCarrierChange = composer.rememberedValue()
                            // The setter is created on first composition only, with no
                            // invalidation key, so it keeps writing to the carrierState it
                            // captured then.
                            if (onCarrierChange === Composer.Empty) {
                                onCarrierChange = StateSetter(carrierState, 25)
                                composer.updateRememberedValue(onCarrierChange)
                            }
                            composer.endReplaceGroup()
                            AppTextField(
                                carrierValue, onCarrierChange as Function1<String, Unit>, null,
                                "نام شرکت حمل / پیک",
                                null, null, null, true, false, null, false, false, false, 0, null, 0, 0, null,
                                null, null, composer, 12586032, 0, 1048436,
                            )

                            val trackingValue = trackingState.value
                            composer.startReplaceGroup(-1801411525)
                            var onTrackingChange = composer.rememberedValue()
                            if (onTrackingChange === Composer.Empty) {
                                onTrackingChange = StateSetter(trackingState, 26)
                                composer.updateRememberedValue(onTrackingChange)
                            }
                            composer.endReplaceGroup()
                            AppTextField(
                                trackingValue, onTrackingChange as Function1<String, Unit>, null,
                                "کد رهگیری (اختیاری)",
                                null, null, null, false, true, null, false, false, false, 0, null, 0, 0, null,
                                null, null, composer, 100666416, 0, 1048308,
                            )

                            composer.startReplaceGroup(-1801407402)
                            // The submit callback captures actions, callbacks and reasonText, so a
                            // change to any of them rebuilds it. The three MutableState objects
                            // are not checked here.
                            val invalid = composer.changedInstance(actions) or composer.changedInstance(callbacks) or composer.changed(reasonText)
                            var onSubmit = composer.rememberedValue()
                            if (invalid || onSubmit === Composer.Empty) {
                                onSubmit = SubmitReturnShipment(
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
                            // Only the carrier text is checked for blankness, and the tracking
                            // value is not. The other state passed in follows confirmState.value.
                            AppButton(
                                "ثبت ارسال مرجوعی",
                                onSubmit as Function0<Unit>, null, null, null, false, confirmState.value,
                                !carrierState.value.isBlank(), null, composer, 6, 316,
                            )
                            composer.endReplaceGroup()
                        } else {
                            // This empty group keeps a group at this position when the action is
                            // unavailable, matching the branch above.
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
                    Blocks.Block(
                        null,
                        false,
                        a0.f_2.d(
                            580624936,
                            DisputeDetailBlock(
                                detail,
                                actions,
                                callbacks,
                                reasonText,
                                carrierState,
                                trackingState,
                                confirmState,
                                0,
                            ),
                            composer,
                        ),
                        composer,
                        384,
                        3,
                    )
                }
            }
        }
    }
}
