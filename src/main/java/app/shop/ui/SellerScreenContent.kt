package app.shop.ui

import M3.StateResetAction
import shop.besarfeh.core.network.model.TransactionType
import app.ui.components.ButtonStyle
import app.ui.components.TabItem
import app.ui.components.TextStyles
import analytics.ui.StateUpdater
import app.ui.components.SelectableChipRow
import app.ui.components.AppButton
import app.dispute.ui.PaddedSection
import app.messaging.StateResetActions
import app.seller.live.AuctionScreens
import app.seller.ui.SellerApplicationScreens

// caseIndex selects which composable body this instance renders.
class SellerScreenContent(
    private val state: S.Z_2<Any?>,
    private val caseIndex: Int
) : (Any?, S.q_2, Int) -> Unit {

    override fun invoke(receiver: Any?, composer: S.q_2, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val style = ButtonStyle.Secondary
                    composer.U(-1801392160)
                    var remembered = composer.K()
                    // The StateResetAction is built only when K() yields the S.l_2.a sentinel;
                    // later passes reuse the stored instance.
                    if (remembered === S.l_2.a) {
                        remembered = StateResetAction(state, 23)
                        composer.e0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.p(false)
                    AppButton("ارجاع به پشتیبانی", onClick, null, style, null, true, false, false, null, composer, 199734, 468)
                    WalletComposables.InfoText(6, 2, composer, null, "اگر با فروشنده به نتیجه نرسیدید، کارشناس پشتیبانی پرونده را بررسی و تصمیم نهایی را اعلام می\u200cکند.")
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Case 1 wraps the case 0 body for the same state inside PaddedSection.
                    PaddedSection(null, false, a0.f_2.d(703528873, SellerScreenContent(state, 0), composer), composer, 384, 3)
                }
            }
            2 -> {
                // receiver must be a composable lambda here; any other value makes this cast
                // throw.
                val inner = receiver as (S.q_2, Int) -> Unit
                var dirty = changed
                if ((changed and 6) == 0) {
                    // When bits 0x6 of changed are empty, adds 4 or 2 depending on
                    // composer.h(inner).
                    dirty = changed or (if (composer.h(inner)) 4 else 2)
                }
                // Skipping needs 0x10 and 0x02 set with 0x01 clear: dirty = 0x12 gives 0x12 & 0x13
                // == 18.
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(-1789787728)
                    // Placeholder shown while the input is empty.
                    if ((state.value as String).length == 0) {
                        P.Q0_2.b("دیدگاه خود را بنویسید…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L0.H_2.a(TextStyles.headlineStyle, l0.t_2.b(l0.t_2.c, 0.75f), 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214), composer, 6, 0, 65534)
                    }
                    composer.p(false)
                    // Only bits 0xe of dirty are passed on to inner.
                    inner(composer, dirty and 0xe)
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val typeState = state
                    // state must hold a TransactionType in this case.
                    val selected = typeState.value as TransactionType
                    composer.U(-1415141965)
                    var remembered = composer.K()
                    if (remembered === S.l_2.a) {
                        remembered = StateUpdateHandler(typeState, 21)
                        composer.e0(remembered)
                    }
                    val onSelect = remembered as (TransactionType) -> Unit
                    composer.p(false)
                    val filters = WalletComposables.transactionTypeFilters
                    // Each filter pair becomes a PillItem built from its first and second values.
                    val items = filters.map { TabItem(it.first, it.second) }
                    SelectableChipRow(selected, onSelect, items, androidx.compose.foundation.layout.a_2.g(e0.l_2.a, 0.0f, 4, 1), composer, 3120, 0)
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(-950023418)
                    var remembered = composer.K()
                    if (remembered === S.l_2.a) {
                        remembered = StateUpdater(state, 10)
                        composer.e0(remembered)
                    }
                    val onChange = remembered as (Any?) -> Unit
                    composer.p(false)
                    AuctionScreens.PermissionSection(onChange, composer, 6)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(1198520869)
                    var remembered = composer.K()
                    if (remembered === S.l_2.a) {
                        remembered = StateResetActions(state, 20)
                        composer.e0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.p(false)
                    SellerApplicationScreens.activationIntro(onClick, composer, 6)
                }
            }
        }
    }
}
