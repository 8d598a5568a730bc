/*
 * Draws the body of one of two column sections, chosen by kind. Kind 0 is a decision form: a
 * choice list, an amount field shown only for PARTIAL_REFUND, a required note field and a submit
 * button. Kind 1 is a withdrawal form: wallet stats, an optional warning notice, an amount field,
 * a fill-max button, a destination menu and a submit button. Both public constructors pack their
 * arguments into the same generic slots, and invoke casts them back according to kind. Each
 * handler is cached in a remembered slot inside its own replaceable group, and the handlers that
 * capture maxAmount, the submit function or the wallet are rebuilt when those inputs change.
 */
package app.dispute

import app.booking.MenuItem
import app.booking.Stat
import app.ui.components.AppButton
import app.components.AmountField
import app.components.ChoiceList
import app.ui.components.Notice
import app.ui.components.AppTextField
import app.ui.util.divideByTen
import app.ui.util.formatAmount
import app.ui.util.formatWithSeparators
import app.livestream.SetMaxAmount
import shop.besarfeh.core.network.model.DecisionOutcome as DisputeDecision
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.NoticeLevel
import app.ui.components.ValueSetter as StateUpdater
import app.wallet.AmountChanged
import app.livestream.DeliveryFailedAction
import app.widgets.MenuList
import app.seller2.statGrid as StatsRow
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import app.ui.util.runComposable
import shop.besarfeh.core.network.model.PayoutDestination
import shop.besarfeh.core.network.model.SellerWallet

/**
 * Section content: kind 0 is the dispute decision form, kind 1 the wallet withdrawal form.
 */
class DisputeActionSection private constructor(
    private val kind: Int,
    private val maxAmount: Long,
    private val subject: Any,
    private val primary: MutableState<*>,
    private val secondary: MutableState<*>,
    private val tertiary: MutableState<*>,
    private val text: Any,
    private val extra: Any?,
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * Decision form (kind 0). onSubmit goes to subject and decision to primary. The refund amount
     * and its error go to secondary and tertiary, and the note and its error go to text and extra.
     * invoke casts text and extra back to MutableState, so for this kind those slots must hold
     * state objects.
     */
    constructor(
        maxAmount: Long,
        onSubmit: Function1<*, *>,
        decision: MutableState<*>,
        refundAmount: MutableState<*>,
        refundAmountError: MutableState<*>,
        note: MutableState<*>,
        noteError: MutableState<*>,
    ) : this(0, maxAmount, onSubmit, decision, refundAmount, refundAmountError, note, noteError)

    /**
     * Withdrawal form (kind 1). The wallet goes to subject, the entered amount to primary, its
     * error to secondary and the success state to tertiary. withdrawError goes to text and the
     * nullable destination to extra. invoke casts text to String, and an empty withdrawError
     * leaves every control enabled.
     */
    constructor(
        wallet: SellerWallet,
        withdrawError: String,
        maxAmount: Long,
        amountIrr: MutableState<*>,
        withdrawalRequestError: MutableState<*>,
        destination: PayoutDestination?,
        withdrawalRequestSucceeded: MutableState<*>,
    ) : this(1, maxAmount, wallet, amountIrr, withdrawalRequestError, withdrawalRequestSucceeded, withdrawError, destination)

    /**
     * Picks the form by kind, and any kind other than 0 runs the withdrawal branch. In each branch
     * the body is either skipped as a whole or run with all of its groups.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // rememberedValue returns Composer.Empty while nothing is stored in the current slot. Each
        // cached handler below is compared with it by identity, so the handler is created on the
        // first pass.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip: reuse the previous output.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This is null before any choice is made, and ChoiceList then receives null as
                    // the selected value.
                    val decision = primary.value as DisputeDecision?
                    val options = decisionLabels.map { (key, value) -> Pair(key, value) }
                    composer.startReplaceableGroup(-591015980)
                    var onSelect = composer.rememberedValue()
                    // The handler is created and stored only when rememberedValue() returns the empty
                    // marker. Every later pass reuses the stored StateUpdater.
                    if (onSelect === empty) {
                        onSelect = StateUpdater(primary as MutableState<Any?>, 7)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceableGroup()
                    // ChoiceList receives the remembered updater over primary as its selection
                    // callback.
                    runComposable(composer, 0) { ChoiceList(decision, options, onSelect as (Any?) -> Unit) }
                    composer.startReplaceableGroup(-591014987)
                    // The refund amount field is shown only for PARTIAL_REFUND. It stays between
                    // this group's start and its end, so the conditional content keeps its
                    // own group.
                    if (primary.value as DisputeDecision? == DisputeDecision.PARTIAL_REFUND) {
                        val refundAmount = secondary.value as Long?
                        val refundAmountError = tertiary.value as String?
                        val hint = "\u062d\u062f\u0627\u06a9\u062b\u0631 " + formatWithSeparators(divideByTen(maxAmount)) +
                            " \u062a\u0648\u0645\u0627\u0646"
                        // This slot sits inside the conditional group. When another decision is
                        // selected the slot is dropped, and choosing PARTIAL_REFUND again creates
                        // a new updater over the same secondary state.
                        composer.startReplaceableGroup(-591012653)
                        var onAmountChange = composer.rememberedValue()
                        if (onAmountChange === empty) {
                            onAmountChange = StateUpdater(secondary as MutableState<Any?>, 8)
                            composer.updateRememberedValue(onAmountChange)
                        }
                        composer.endReplaceableGroup()
                        // refundAmount and refundAmountError come straight from secondary and
                        // tertiary, and either may be null.
                        runComposable(composer, 0) { AmountField(
                            refundAmount, onAmountChange as (Any?) -> Unit,
                            label = "\u0645\u0628\u0644\u063a \u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a",
                            helperText = hint, errorText = refundAmountError
                        ) }
                    }
                    composer.endReplaceableGroup()
                    // For kind 0, text and extra hold the note state and its error state. A kind 1
                    // instance never reaches this branch, where these casts would fail.
                    val noteState = text as MutableState<*>
                    val note = noteState.value as String?
                    val noteError = (extra as MutableState<*>).value as String?
                    composer.startReplaceableGroup(-591007663)
                    var onNoteChange = composer.rememberedValue()
                    if (onNoteChange === empty) {
                        onNoteChange = StateUpdater(noteState as MutableState<Any?>, 9)
                        composer.updateRememberedValue(onNoteChange)
                    }
                    composer.endReplaceableGroup()
                    // A null note is shown as an empty string, and noteError is passed through as
                    // the field's error.
                    runComposable(composer, 0) { AppTextField(
                        note.orEmpty(), onNoteChange as (Any?) -> Unit,
                        label = "\u062a\u0648\u0636\u06cc\u062d \u062a\u0635\u0645\u06cc\u0645 (\u0627\u0644\u0632\u0627\u0645\u06cc)",
                        error = noteError, required = true, minLines = 4
                    ) }
                    composer.startReplaceableGroup(-591003057)
                    // `or` runs both checks on every pass, unlike `||`, which would skip the second
                    // once the first returns true.
                    val inputsChanged = composer.changed(maxAmount) or composer.changedInstance(subject as Function1<*, *>)
                    // The action is rebuilt when maxAmount or the submit function instance
                    // changes, so the stored action never keeps an old limit or callback. Example:
                    // if maxAmount goes from 500000 to 300000, changed returns true and a new
                    // SubmitDecisionAction is stored.
                    var onSubmit = composer.rememberedValue()
                    if (inputsChanged || onSubmit === empty) {
                        // The arguments follow SubmitDecisionAction's own parameter order, not
                        // this class's field order. The two error states come before the decision,
                        // refund amount and note states.
                        onSubmit = SubmitDecisionAction(
                            maxAmount, subject as Function1<*, *>, tertiary, extra as MutableState<*>, primary, secondary, text as MutableState<*>
                        )
                        composer.updateRememberedValue(onSubmit)
                    }
                    composer.endReplaceableGroup()
                    // The remembered action is the click handler. No enabled argument is passed
                    // here, unlike the withdrawal buttons.
                    runComposable(composer, 0) { AppButton(
                        "\u062b\u0628\u062a \u062a\u0635\u0645\u06cc\u0645", onSubmit as () -> Unit,
                        fullWidth = true
                    ) }
                }
            }
            else -> {
                // This uses the same skip condition as the decision branch. When it skips, none of
                // the groups below run.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only kind 1 instances reach this branch, and for them subject holds the
                    // wallet.
                    val wallet = subject as SellerWallet
                    val withdrawable = Stat(
                        "\u0642\u0627\u0628\u0644 \u0628\u0631\u062f\u0627\u0634\u062a",
                        formatAmount(wallet.availableIrr, true), null
                    )
                    val limits = wallet.limits
                    // The lower bound goes through divideByTen and formatWithSeparators, while the
                    // upper bound goes through formatAmount. The two are then joined around a
                    // fixed separator string.
                    val range = formatWithSeparators(divideByTen(limits.minPayoutIrr)) + " \u062a\u0627 " + formatAmount(limits.maxPayoutIrr, true)
                    // StatsRow receives two stats: the withdrawable balance and the per-withdrawal
                    // range built above.
                    runComposable(composer, 0) { StatsRow(
                        listOf(
                            withdrawable,
                            Stat(
                                "\u062d\u062f\u0627\u0642\u0644 / \u062d\u062f\u0627\u06a9\u062b\u0631 \u0647\u0631 \u0628\u0631\u062f\u0627\u0634\u062a",
                                range, null
                            )
                        ),
                        null
                    ) }
                    composer.startReplaceableGroup(-870329815)
                    // This is withdrawError from the constructor. An empty string shows no notice
                    // and leaves everything enabled. Any other text becomes the Notice message and
                    // disables the amount field, the fill-max button and the submit button.
                    val blockReason = text as String
                    if (blockReason.length > 0) {
                        runComposable(composer, 0) { Notice(
                            level = NoticeLevel.Warning,
                            title = "\u0627\u0645\u06a9\u0627\u0646 \u0628\u0631\u062f\u0627\u0634\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                            message = blockReason
                        ) }
                    }
                    composer.endReplaceableGroup()
                    // The entered amount, which may be null.
                    val amount = primary.value as Long?
                    composer.startReplaceableGroup(-870325098)
                    var onAmountChange = composer.rememberedValue()
                    if (onAmountChange === empty) {
                        // This handler is built once and never rebuilt, because no input is
                        // checked with changed. It keeps the same amount and error state objects
                        // for as long as its slot lives.
                        onAmountChange = AmountChanged(primary, secondary, 5)
                        composer.updateRememberedValue(onAmountChange)
                    }
                    composer.endReplaceableGroup()
                    // The field shows secondary's current error text and is disabled whenever
                    // blockReason is non-empty.
                    runComposable(composer, 0) { AmountField(
                        amount, onAmountChange as (Any?) -> Unit,
                        label = "\u0645\u0628\u0644\u063a \u0628\u0631\u062f\u0627\u0634\u062a",
                        errorText = secondary.value as String?, enabled = blockReason.length == 0
                    ) }
                    val size = ButtonSize.Sm
                    val style = ButtonStyle.Ghost
                    val enabled = blockReason.length == 0
                    composer.startReplaceableGroup(-870320309)
                    // SetMaxAmount captures maxAmount, so it is rebuilt when the limit changes.
                    // Otherwise a tap would fill in the old maximum.
                    val maxChanged = composer.changed(maxAmount)
                    var onFillMax = composer.rememberedValue()
                    if (maxChanged || onFillMax === empty) {
                        onFillMax = SetMaxAmount(maxAmount, primary, 2)
                        composer.updateRememberedValue(onFillMax)
                    }
                    composer.endReplaceableGroup()
                    runComposable(composer, 0) { AppButton(
                        "\u0628\u0631\u062f\u0627\u0634\u062a \u062d\u062f\u0627\u06a9\u062b\u0631 \u0645\u0628\u0644\u063a \u0645\u0645\u06a9\u0646",
                        onFillMax as () -> Unit, style = style, size = size, enabled = enabled
                    ) }
                    // destination may be null, and it is passed unchanged into RowContent.
                    val destination = extra as PayoutDestination?
                    val destinationContent = composableLambda(composer, -1889566158, true, RowContent(destination, 15))
                    // The menu has two rows. The first draws the destination through the lambda
                    // above, and the second shows only a fixed text value with no content lambda.
                    runComposable(composer, 0) { MenuList(
                        listOf(
                            MenuItem("\u0645\u0642\u0635\u062f", null, destinationContent, 2),
                            MenuItem(
                                "\u06a9\u0627\u0631\u0645\u0632\u062f \u0628\u0631\u062f\u0627\u0634\u062a",
                                "\u06f0 \u062a\u0648\u0645\u0627\u0646 (\u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u063a\u06cc\u06cc\u0631\u060c \u0645\u0628\u0644\u063a \u062f\u0642\u06cc\u0642 \u062f\u0631 \u0631\u0633\u06cc\u062f \u0627\u0639\u0644\u0627\u0645 \u0645\u06cc\u200c\u0634\u0648\u062f)",
                                null, 4
                            )
                        ),
                        null
                    ) }
                    composer.startReplaceableGroup(-870294599)
                    // Only a change of wallet rebuilds DeliveryFailedAction. The amount, error and
                    // review state objects passed with it are not checked here.
                    val walletChanged = composer.changedInstance(wallet)
                    var onReview = composer.rememberedValue()
                    if (walletChanged || onReview === empty) {
                        // DeliveryFailedAction receives the wallet and all three state objects:
                        // the amount, its error and the success state.
                        onReview = DeliveryFailedAction(wallet, primary, secondary, tertiary, 13)
                        composer.updateRememberedValue(onReview)
                    }
                    composer.endReplaceableGroup()
                    // Like the other withdrawal controls, this button is enabled only when
                    // blockReason is empty.
                    runComposable(composer, 0) { AppButton(
                        "\u0628\u0631\u0631\u0633\u06cc \u0648 \u062b\u0628\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a",
                        onReview as () -> Unit, fullWidth = true, enabled = blockReason.length == 0
                    ) }
                }
            }
        }
    }
}
