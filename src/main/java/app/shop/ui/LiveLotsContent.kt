package app.shop.ui

import shop.besarfeh.core.network.model.SaleType
import app.dispute.ui.AccountScreen
import app.dispute.ui.PaddedSection
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.LiveDetail

// caseIndex 0 renders the lot list; any other value wraps it in a padded section.
class LiveLotsContent(
    private val detail: LiveDetail,
    private val onLotSelect: (Any?) -> Unit,
    private val caseIndex: Int
) : (Any?, S.q_2, Int) -> Unit {

    override fun invoke(receiver: Any?, composer: S.q_2, changed: Int) {
        when (caseIndex) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val auction = SaleType.AUCTION
                    val format = detail.format
                    // Any format other than AUCTION takes the offers branch, with the first-N
                    // heading.
                    AccountScreen.SearchHeading(if (format == auction) "کالاهای حراج" else "کالاهای تخفیف نفرات اول", composer, 0)
                    val empty = S.l_2.a
                    val onSelect = onLotSelect
                    val current = detail
                    if (format == auction) {
                        composer.U(1570320987)
                        val lots = current.lots
                        // Both branches show the same caption when their list is empty.
                        if (lots.isEmpty()) {
                            composer.U(-642079752)
                            WalletComposables.CaptionText(6, 2, composer, null, "هنوز کالایی ثبت نشده است.")
                        } else {
                            composer.U(1570411600)
                            for (lot in lots) {
                                composer.U(-283242894)
                                // Kotlin's Boolean or evaluates both sides, so f and h are called
                                // on every pass. A change in either the callback or the lot yields
                                // a new AuctionLotAction.
                                val invalid = composer.f(onSelect) or composer.h(lot)
                                var remembered = composer.K()
                                // A new handler is also built when K() yields the S.l_2.a
                                // sentinel.
                                if (invalid || remembered === empty) {
                                    remembered = AuctionLotAction(onSelect, lot, 0)
                                    composer.e0(remembered)
                                }
                                val onClick = remembered as () -> Unit
                                composer.p(false)
                                val companion = AuctionLot.Companion
                                AccountScreen.auctionLotCard(lot, onClick, composer, 8)
                            }
                        }
                        // Each U call in this branch has a matching p(false): one for the format
                        // branch, one for the empty/non-empty branch.
                        composer.p(false)
                        composer.p(false)
                    } else {
                        composer.U(1570502585)
                        val offers = current.offers
                        if (offers.isEmpty()) {
                            composer.U(-642073832)
                            WalletComposables.CaptionText(6, 2, composer, null, "هنوز کالایی ثبت نشده است.")
                        } else {
                            composer.U(1570597042)
                            for (offer in offers) {
                                composer.U(-283236912)
                                // Same rule as for lots: a changed callback or offer yields a new
                                // FirstNOfferAction.
                                val invalid = composer.f(onSelect) or composer.h(offer)
                                var remembered = composer.K()
                                if (invalid || remembered === empty) {
                                    remembered = FirstNOfferAction(onSelect, offer, 0)
                                    composer.e0(remembered)
                                }
                                val onClick = remembered as () -> Unit
                                composer.p(false)
                                val companion = FirstNOffer.Companion
                                AccountScreen.firstNOfferCard(offer, onClick, composer, 8)
                            }
                        }
                        composer.p(false)
                        composer.p(false)
                    }
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Every caseIndex other than 0 wraps the case 0 list for the same detail and
                    // callback in PaddedSection.
                    PaddedSection(null, false, a0.f_2.d(1909194935, LiveLotsContent(detail, onLotSelect, 0), composer), composer, 384, 3)
                }
            }
        }
    }
}
