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
import app.model.DisputeDecision
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.NoticeLevel
import app.ui.StateUpdater
import app.wallet.AmountChanged
import app.wallet.ReviewWithdrawal
import app.widgets.MenuList
import app.widgets.StatsRow
import shop.besarfeh.core.network.model.PayoutDestination
import shop.besarfeh.core.network.model.SellerWallet

/**
 * Section content: kind 0 is the dispute decision form, kind 1 the wallet withdrawal form.
 */
class DisputeActionSection private constructor(
    private val kind: Int,
    private val maxAmount: Long,
    private val subject: Any,
    private val primary: S.Z_2,
    private val secondary: S.Z_2,
    private val tertiary: S.Z_2,
    private val text: Any,
    private val extra: Any,
) : (A.A_2, S.q_2, Int) -> Unit {

    /**
     * Kind 0 field mapping: subject is onSubmit, primary the decision, secondary the refund
     * amount, tertiary the refund amount error, text the note and extra the note error. The casts
     * in invoke rely on this order.
     */
    constructor(
        maxAmount: Long,
        onSubmit: Function1<*, *>,
        decision: S.Z_2,
        refundAmount: S.Z_2,
        refundAmountError: S.Z_2,
        note: S.Z_2,
        noteError: S.Z_2,
    ) : this(0, maxAmount, onSubmit, decision, refundAmount, refundAmountError, note, noteError)

    /**
     * Kind 1 field mapping: subject is the wallet, primary the amount, secondary the amount error,
     * tertiary the review state, text the block reason and extra the destination. The same fields
     * hold different types than in kind 0.
     */
    constructor(
        wallet: SellerWallet,
        blockReason: String,
        maxAmount: Long,
        amount: S.Z_2,
        amountError: S.Z_2,
        destination: PayoutDestination,
        reviewState: S.Z_2,
    ) : this(1, maxAmount, wallet, amount, amountError, reviewState, blockReason, destination)

    override fun invoke(scope: A.A_2, composer: S.q_2, changed: Int) {
        val empty = S.l_2.a
        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip: reuse the previous output.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // The decision may be null before the user picks one, so it is read as
                    // nullable.
                    val decision = primary.value as DisputeDecision?
                    val options = decisionLabels.map { (key, value) -> Pair(key, value) }
                    composer.U(-591015980)
                    var onSelect = composer.K()
                    // The handler is created and passed to e0 only when K() returns the empty
                    // marker. Every later pass reuses the stored StateUpdater.
                    if (onSelect === empty) {
                        onSelect = StateUpdater(primary, 7)
                        composer.e0(onSelect)
                    }
                    composer.p(false)
                    ChoiceList(decision, options, onSelect as (Any?) -> Unit, composer, 3078)
                    composer.U(-591014987)
                    // The refund amount field is shown only for PARTIAL_REFUND. It stays between
                    // this U call and the matching p(false), so the conditional content keeps its
                    // own group.
                    if (primary.value as DisputeDecision? == DisputeDecision.PARTIAL_REFUND) {
                        val refundAmount = secondary.value as Long?
                        val refundAmountError = tertiary.value as String?
                        val hint = "\u062d\u062f\u0627\u06a9\u062b\u0631 " + formatWithSeparators(divideByTen(maxAmount)) +
                            " \u062a\u0648\u0645\u0627\u0646"
                        composer.U(-591012653)
                        var onAmountChange = composer.K()
                        if (onAmountChange === empty) {
                            onAmountChange = StateUpdater(secondary, 8)
                            composer.e0(onAmountChange)
                        }
                        composer.p(false)
                        AmountField(
                            refundAmount, onAmountChange as (Any?) -> Unit, null,
                            "\u0645\u0628\u0644\u063a \u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a",
                            hint, refundAmountError, null, false, false, null, 0, null, composer, 3120, 0, 4036
                        )
                    }
                    composer.p(false)
                    // In kind 0, text and extra hold the note states. In kind 1 they hold a String
                    // and a PayoutDestination, so these casts are valid only here.
                    val noteState = text as S.Z_2
                    val note = noteState.value as String?
                    val noteError = (extra as S.Z_2).value as String?
                    composer.U(-591007663)
                    var onNoteChange = composer.K()
                    if (onNoteChange === empty) {
                        onNoteChange = StateUpdater(noteState, 9)
                        composer.e0(onNoteChange)
                    }
                    composer.p(false)
                    AppTextField(
                        note, onNoteChange as (Any?) -> Unit, null,
                        "\u062a\u0648\u0636\u06cc\u062d \u062a\u0635\u0645\u06cc\u0645 (\u0627\u0644\u0632\u0627\u0645\u06cc)",
                        null, noteError, null, true, false, 4, null, composer, 817892400, 0, 1364
                    )
                    composer.U(-591003057)
                    // `or` runs both e and f on every pass, unlike `||`, which would skip f once e
                    // returns true.
                    val inputsChanged = composer.e(maxAmount) or composer.f(subject as Function1<*, *>)
                    var onSubmit = composer.K()
                    // SubmitDecisionAction captures maxAmount and onSubmit. It is rebuilt when
                    // either changes, so the button never submits with an old limit or an old
                    // callback.
                    if (inputsChanged || onSubmit === empty) {
                        onSubmit = SubmitDecisionAction(
                            maxAmount, subject as Function1<*, *>, tertiary, extra as S.Z_2, primary, secondary, text as S.Z_2
                        )
                        composer.e0(onSubmit)
                    }
                    composer.p(false)
                    AppButton(
                        "\u062b\u0628\u062a \u062a\u0635\u0645\u06cc\u0645", onSubmit as () -> Unit, null, null, null,
                        true, false, false, null, composer, 196614, 476
                    )
                }
            }
            else -> {
                // Same skip check as kind 0: bit 4 is set and bit 0 is clear in changed.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val wallet = subject as SellerWallet
                    val withdrawable = Stat(
                        "\u0642\u0627\u0628\u0644 \u0628\u0631\u062f\u0627\u0634\u062a",
                        formatAmount(wallet.withdrawable, true), null
                    )
                    val limits = wallet.payoutLimits
                    // The minimum goes through divideByTen and formatWithSeparators, while the
                    // maximum goes through formatAmount(…, true). The two ends of the range are
                    // formatted by different helpers.
                    val range = formatWithSeparators(divideByTen(limits.min)) + " \u062a\u0627 " + formatAmount(limits.max, true)
                    StatsRow(
                        listOf(
                            withdrawable,
                            Stat(
                                "\u062d\u062f\u0627\u0642\u0644 / \u062d\u062f\u0627\u06a9\u062b\u0631 \u0647\u0631 \u0628\u0631\u062f\u0627\u0634\u062a",
                                range, null
                            )
                        ),
                        null, composer, 0
                    )
                    composer.U(-870329815)
                    val blockReason = text as String
                    // A non-empty block reason disables the amount field, the fill-max button and
                    // the review button. An empty string allows withdrawal and hides this notice.
                    if (blockReason.length > 0) {
                        Notice(
                            null, NoticeLevel.Warning,
                            "\u0627\u0645\u06a9\u0627\u0646 \u0628\u0631\u062f\u0627\u0634\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                            blockReason, null, null, composer, 432, 49
                        )
                    }
                    composer.p(false)
                    val amount = primary.value as Long?
                    composer.U(-870325098)
                    var onAmountChange = composer.K()
                    if (onAmountChange === empty) {
                        // AmountChanged receives both the amount state and its error state.
                        onAmountChange = AmountChanged(primary, secondary, 5)
                        composer.e0(onAmountChange)
                    }
                    composer.p(false)
                    AmountField(
                        amount, onAmountChange as (Any?) -> Unit, null,
                        "\u0645\u0628\u0644\u063a \u0628\u0631\u062f\u0627\u0634\u062a", null,
                        secondary.value as String?, null, false, blockReason.length == 0, null, 0, null, composer, 3120, 0, 3796
                    )
                    val size = ButtonSize.Sm
                    val style = ButtonStyle.Ghost
                    val enabled = blockReason.length == 0
                    composer.U(-870320309)
                    // onFillMax captures maxAmount, so it is rebuilt whenever maxAmount changes.
                    // Otherwise it could fill in a previous maximum.
                    val maxChanged = composer.e(maxAmount)
                    var onFillMax = composer.K()
                    if (maxChanged || onFillMax === empty) {
                        onFillMax = SetMaxAmount(maxAmount, primary, 2)
                        composer.e0(onFillMax)
                    }
                    composer.p(false)
                    AppButton(
                        "\u0628\u0631\u062f\u0627\u0634\u062a \u062d\u062f\u0627\u06a9\u062b\u0631 \u0645\u0628\u0644\u063a \u0645\u0645\u06a9\u0646",
                        onFillMax as () -> Unit, null, style, size, false, false, enabled, null, composer, 27654, 356
                    )
                    val destination = extra as PayoutDestination
                    val destinationContent = a0.f_2.d(-1889566158, RowContent(destination, 15), composer)
                    MenuList(
                        listOf(
                            MenuItem("\u0645\u0642\u0635\u062f", null, destinationContent, 2),
                            MenuItem(
                                "\u06a9\u0627\u0631\u0645\u0632\u062f \u0628\u0631\u062f\u0627\u0634\u062a",
                                "\u06f0 \u062a\u0648\u0645\u0627\u0646 (\u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u063a\u06cc\u06cc\u0631\u060c \u0645\u0628\u0644\u063a \u062f\u0642\u06cc\u0642 \u062f\u0631 \u0631\u0633\u06cc\u062f \u0627\u0639\u0644\u0627\u0645 \u0645\u06cc\u200c\u0634\u0648\u062f)",
                                null, 4
                            )
                        ),
                        null, composer, 0
                    )
                    composer.U(-870294599)
                    // Only a change of wallet rebuilds ReviewWithdrawal. The amount, error and
                    // review state objects passed with it are not checked here.
                    val walletChanged = composer.h(wallet)
                    var onReview = composer.K()
                    if (walletChanged || onReview === empty) {
                        onReview = ReviewWithdrawal(wallet, primary, secondary, tertiary, 13)
                        composer.e0(onReview)
                    }
                    composer.p(false)
                    AppButton(
                        "\u0628\u0631\u0631\u0633\u06cc \u0648 \u062b\u0628\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a",
                        onReview as () -> Unit, null, null, null, true, false, blockReason.length == 0, null, composer, 196614, 348
                    )
                }
            }
        }
    }
}
