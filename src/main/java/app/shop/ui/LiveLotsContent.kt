/*
 * Renders a live sale's items as a heading plus one card per item, or a caption when there are
 * none. detail.format picks the kind: an auction lists detail.lots as lot cards, any other format
 * lists detail.offers as offer cards. Each card's click handler is cached in the composition per
 * item and rebuilt only when that item or onLotSelect changes. The public composable builds the
 * wrapping instance, which nests a caseIndex 0 instance as its section content.
 */
package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import app.ui.util.runComposable
import shop.besarfeh.core.network.model.SaleType
import app.dispute.ui.AccountScreen
import app.dispute.ui.AccountScreen.PaddedSection
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.LiveDetail

// caseIndex 0 renders the lot list; any other value wraps it in a padded section.
class LiveLotsContent(
    private val detail: LiveDetail,
    private val onLotSelect: (Any?) -> Unit,
    private val caseIndex: Int
) : (Any?, Composer, Int) -> Unit {

    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Skips only when bit 0x10 of changed is set, bit 0x1 is clear and the composer is
                // skipping; for example changed = 16 qualifies, while 17 does not.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val auction = SaleType.AUCTION
                    val format = detail.format
                    // The heading is chosen by the same format check that later picks lots or
                    // offers, so the heading and the list always agree.
                    AccountScreen.SearchHeading(if (format == auction) "کالاهای حراج" else "کالاهای تخفیف نفرات اول", composer, 0)
                    val empty = Composer.Empty
                    val onSelect = onLotSelect
                    val current = detail
                    if (format == auction) {
                        composer.startReplaceGroup(1570320987)
                        val lots = current.lots
                        if (lots.isEmpty()) {
                            composer.startReplaceGroup(-642079752)
                            runComposable(composer, 6) { CaptionText("هنوز کالایی ثبت نشده است.") }
                        } else {
                            composer.startReplaceGroup(1570411600)
                            for (lot in lots) {
                                composer.startReplaceGroup(-283242894)
                                // Because or does not short-circuit, both change checks run on
                                // every pass; a new handler is built when either reports a change,
                                // or when the slot still holds Composer.Empty on first
                                // composition.
                                val invalid = composer.changed(onSelect) or composer.changedInstance(lot)
                                var remembered = composer.rememberedValue()
                                if (invalid || remembered === empty) {
                                    remembered = AuctionLotAction(onSelect, lot, 0)
                                    composer.updateRememberedValue(remembered)
                                }
                                val onClick = remembered as () -> Unit
                                composer.endReplaceGroup()
                                val companion = AuctionLot.Companion
                                AccountScreen.auctionLotCard(lot, onClick, composer, 8)
                            }
                        }
                        // Closes the inner group opened for the empty or non-empty case, then the
                        // outer auction group; each path opens exactly one inner group, so the
                        // starts and ends balance.
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1570502585)
                        val offers = current.offers
                        if (offers.isEmpty()) {
                            composer.startReplaceGroup(-642073832)
                            runComposable(composer, 6) { CaptionText("هنوز کالایی ثبت نشده است.") }
                        } else {
                            composer.startReplaceGroup(1570597042)
                            for (offer in offers) {
                                composer.startReplaceGroup(-283236912)
                                val invalid = composer.changed(onSelect) or composer.changedInstance(offer)
                                var remembered = composer.rememberedValue()
                                if (invalid || remembered === empty) {
                                    remembered = FirstNOfferAction(onSelect, offer, 0)
                                    composer.updateRememberedValue(remembered)
                                }
                                val onClick = remembered as () -> Unit
                                composer.endReplaceGroup()
                                val companion = FirstNOffer.Companion
                                AccountScreen.firstNOfferCard(offer, onClick, composer, 8)
                            }
                        }
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                }
            }
            else -> {
                // The wrapper uses the same skip rule; the composable function below calls it with
                // changed = 0, and 0 and 0x11 is 0, not 16, so that call always renders.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The section content is a new instance with caseIndex 0, so the heading and
                    // list come from the first branch, using the same detail and onLotSelect.
                    PaddedSection(null, false, composableLambda(composer, 1909194935, true, LiveLotsContent(detail, onLotSelect, 0)), composer, 384, 3)
                }
            }
        }
    }
}

/** The lots (auction) or offers (First-N) of a live, in a padded section; [onLotSelect] gets the product's id. */
@Composable
fun LiveLotsContent(detail: LiveDetail, onLotSelect: Function1<*, *>) {
    // The handler is cast unchecked to (Any?) -> Unit; caseIndex 1 selects the wrapping branch,
    // which ignores the receiver, so null is passed.
    @Suppress("UNCHECKED_CAST")
    LiveLotsContent(detail, onLotSelect as (Any?) -> Unit, 1).invoke(null, currentComposer, 0)
}
