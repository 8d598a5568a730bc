/*
 * One class renders six different bodies chosen by caseIndex, each driven by the MutableState
 * handed in by the caller. The state's type depends on the case: case 2 casts it to String, case 3
 * to TransactionType?, and the other cases only pass it to remembered handlers. Case 1 nests a new
 * caseIndex 0 instance inside a padded section, and case 2 expects its receiver to be the inner
 * composable it decorates. Handlers are created once per composition slot and then reused, so each
 * keeps pointing at the same state object.
 */
package app.shop.ui

import app.state.StateResetAction
import shop.besarfeh.core.network.model.TransactionType
import app.ui.components.ButtonStyle
import app.ui.components.TabItem
import app.ui.components.TextStyles
import analytics.ui.StateUpdater
import app.ui.components.SelectableChipRow
import app.dispute.ui.DisputeComposables.AppButton
import app.dispute.ui.AccountScreen.PaddedSection
import app.messaging.StateResetActions
import app.seller.live.AuctionScreens
import app.seller.ui.SellerApplicationScreens
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.util.runComposable

// caseIndex selects which composable body this instance renders.
class SellerScreenContent(
    private val state: MutableState<Any?>,
    private val caseIndex: Int
) : (Any?, Composer, Int) -> Unit {

    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val style = ButtonStyle.Secondary
                    composer.startReplaceGroup(-1801392160)
                    var remembered = composer.rememberedValue()
                    // The StateResetAction is built only when rememberedValue() yields the Composer.Empty sentinel;
                    // later passes reuse the stored instance.
                    if (remembered === Composer.Empty) {
                        remembered = StateResetAction(state, 23)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceGroup()
                    AppButton("ارجاع به پشتیبانی", onClick, null, style, null, true, false, false, null, composer, 199734, 468)
                    runComposable(composer, 6) { InfoText("اگر با فروشنده به نتیجه نرسیدید، کارشناس پشتیبانی پرونده را بررسی و تصمیم نهایی را اعلام می\u200cکند.") }
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The section content is a new instance with caseIndex 0 built on the same
                    // state, so the button and info text render inside the padded section.
                    PaddedSection(null, false, composableLambda(composer, 703528873, true, SellerScreenContent(state, 0)), composer, 384, 3)
                }
            }
            2 -> {
                // Here the receiver must be a composable taking (Composer, Int); any other value
                // makes this cast throw ClassCastException.
                val inner = receiver as (Composer, Int) -> Unit
                var dirty = changed
                if ((changed and 6) == 0) {
                    // When bits 0x6 of changed are empty, adds 4 or 2 depending on
                    // composer.changedInstance(inner).
                    dirty = changed or (if (composer.changedInstance(inner)) 4 else 2)
                }
                // Skipping needs bit 0x10 set with bits 0x1 and 0x2 clear; changed = 16 with an
                // unchanged inner gives dirty = 18, which may skip, while a changed inner gives
                // 20, and 20 and 0x13 is 16, so it renders.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1789787728)
                    // Placeholder shown while the input is empty.
                    if ((state.value as String).length == 0) {
                        runComposable(composer, 6) { Text("دیدگاه خود را بنویسید…", style = TextStyles.headlineStyle.copy(color = Color.White.copy(alpha = 0.75f))) }
                    }
                    composer.endReplaceGroup()
                    // Passes inner only the bits of dirty within 0xe, which carry the 4-or-2
                    // result computed above; for dirty = 18 that is 2.
                    inner(composer, dirty and 0xe)
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typeState = state
                    // state holds a TransactionType in this case, or null for all types.
                    val selected = typeState.value as TransactionType?
                    composer.startReplaceGroup(-1415141965)
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        // Built once and reused, so SelectableChipRow receives one stable handler
                        // instance across recompositions, always bound to typeState.
                        remembered = StateUpdateHandler(typeState, 21)
                        composer.updateRememberedValue(remembered)
                    }
                    val onSelect = remembered as (TransactionType?) -> Unit
                    composer.endReplaceGroup()
                    val filters = transactionTypeFilters
                    // The tab items are rebuilt from transactionTypeFilters on every pass that is
                    // not skipped, taking each filter's value and label.
                    val items = filters.map { TabItem(it.value, it.label) }
                    runComposable(composer, 3120) { SelectableChipRow(selected, onSelect, items, Modifier.padding(vertical = 4.dp)) }
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-950023418)
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        // The handler handed to PermissionSection is built once per slot around
                        // this instance's state and reused afterwards.
                        remembered = StateUpdater(state, 10)
                        composer.updateRememberedValue(remembered)
                    }
                    val onChange = remembered as (Any?) -> Unit
                    composer.endReplaceGroup()
                    runComposable(composer, 6) { AuctionScreens.PermissionSection(onChange) }
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1198520869)
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        // As in the other cases, the click handler for activationIntro is cached
                        // on first composition and reused, so it stays bound to the same state.
                        remembered = StateResetActions(state, 20)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceGroup()
                    runComposable(composer, 6) { SellerApplicationScreens.activationIntro(onClick) }
                }
            }
        }
    }
}
