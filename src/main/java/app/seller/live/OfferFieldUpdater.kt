/*
 * Turns text-field input into state updates through one shared private constructor, so the number,
 * target and extra slots mean different things for each kind, and invoke casts them back by kind.
 * Kinds 0 to 2 edit one field of the tier row at a position and hand the rebuilt offer on through
 * updateTierAt. The verification path sends every code change to the view model.
 */
package app.seller.live

import app.ui.util.toEnglishDigits
import app.ui.auth.VerificationViewModel

// kind: 0 rank from, 1 rank to, 2 discount percent, 3 verification code input.
class OfferFieldUpdater private constructor(
    private val kind: Int,
    private val number: Int,
    private val target: Any,
    private val extra: Any,
    private val onDone: Function1<*, Unit>,
) : (String) -> Unit {

    constructor(
        index: Int,
        row: TierRow,
        offer: OfferConfig,
        onUpdate: (OfferConfig) -> Unit,
        kind: Int,
    ) : this(kind, index, row, offer, onUpdate)

    /**
     * Kind is fixed to 3 here: number holds the code length, target the view model and extra the
     * recipient.
     */
    constructor(
        viewModel: VerificationViewModel,
        recipient: String,
        codeLength: Int,
        onDone: (Any?) -> Unit,
    ) : this(3, codeLength, viewModel, recipient, onDone)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: String) {
        when (kind) {
            0 -> {
                val row = (target as TierRow).copy(rankFrom = extractDigits(p1))
                updateTierAt(extra as OfferConfig, onDone as (OfferConfig) -> Unit, number, row, false)
            }
            1 -> {
                val row = (target as TierRow).copy(rankTo = extractDigits(p1))
                updateTierAt(extra as OfferConfig, onDone as (OfferConfig) -> Unit, number, row, true)
            }
            2 -> {
                // Keep only digits and the decimal point.
                val discount = toEnglishDigits(p1).filter { it.isDigit() || it == '.' }
                val row = (target as TierRow).copy(discountPct = discount)
                updateTierAt(extra as OfferConfig, onDone as (OfferConfig) -> Unit, number, row, false)
            }
            else -> {
                val viewModel = target as VerificationViewModel
                val recipient = extra as String
                viewModel.onCodeChange(p1)
                // Submit once the code is complete, not already sent and no request is running.
                if (p1.length == number && viewModel.lastSubmittedCode != p1 && !viewModel.isLoading.value) {
                    viewModel.lastSubmittedCode = p1
                    viewModel.verify(recipient, onDone as (Any?) -> Unit)
                }
            }
        }
    }
}
