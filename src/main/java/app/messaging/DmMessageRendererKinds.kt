// Kind 1 of DmMessageRenderer (the sale panel of a timed auction lot or a first-N offer) and its
// constructor, moved out of DmMessageRenderer.kt: nothing in the build constructs it.
package app.messaging

import handlers.StateWriter
import requests.RequestLambda
import sales.SalePanels
import session.PendingRequest

class DmMessageRendererKinds {
    /**
     * Sale-panel constructor (kind 1). The message-row fields stay null. Every sale argument is
     * required here, although only the branch matching saleType dereferences its own fields.
     */
    constructor(
        saleType: SaleType,
        auctionLot: AuctionLot,
        lotEntries: List<Any?>,
        pendingRequest: PendingRequest,
        firstNOffer: FirstNOffer,
        offerEntries: List<Any?>,
        lotBidsState: MutableState<List<Any?>>,
        amountState: State<Double>,
        lotSelectionState: MutableState<Any?>,
        offerClaimsState: MutableState<List<Any?>>,
        offerSelectionState: MutableState<Any?>,
    ) : this(
        1, null, null, null, null, null, null, null, null, null, null, null,
        saleType, auctionLot, lotEntries, pendingRequest, firstNOffer, offerEntries,
        lotBidsState, amountState, lotSelectionState, offerClaimsState, offerSelectionState,
    )


    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            else -> {
                // The sale panel is a full-width column with 12dp spacing: a heading, then exactly
                // one panel chosen by saleType.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = Modifier.fillMaxWidth(1.0f)
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val materializedColumn = composer.materialize(columnModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedColumn, ComposeUiNode.SetModifier)
                    val auction = SaleType.AUCTION
                    val saleType = saleType!!
                    // Picks one of two fixed headings. Every non-AUCTION sale type gets the second
                    // one.
                    Text(
                        if (saleType == auction) "\u062d\u0631\u0627\u062c \u0632\u0645\u0627\u0646\u200c\u062f\u0627\u0631"
                        else "\u062a\u062e\u0641\u06cc\u0641 \u0646\u0641\u0631\u0627\u062a \u0627\u0648\u0644",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.headlineStyle,
                        composer, 0, 0, 65534,
                    )
                    val pendingRequest = pendingRequest!!
                    // AUCTION reads the lot fields. Every other sale type takes the first-N
                    // branch, which dereferences firstNOffer, offerEntries and both offer states.
                    if (saleType == auction) {
                        composer.startReplaceableGroup(1056489573)
                        val lotBidsState = lotBidsState!!
                        // Reading .value here subscribes this scope, so a new bid list or amount
                        // recomposes the panel.
                        val lotBids = lotBidsState.value
                        val amount = amountState!!.value
                        // The panel shows as submitting only while the active request key is
                        // "lot". The offer branch checks "offer", so one panel's pending request
                        // never marks the other as busy.
                        val submittingLot = pendingRequest.activeKey() == "lot"
                        composer.startReplaceableGroup(1056492636)
                        // The submit lambda is keyed on pendingRequest alone. A different
                        // lotBidsState with the same pendingRequest keeps the earlier lambda.
                        val requestChanged = composer.changed(pendingRequest)
                        var onSubmit = composer.rememberedValue()
                        if (requestChanged || onSubmit === Composer.Empty) {
                            onSubmit = RequestLambda(pendingRequest, lotBidsState, 0)
                            composer.updateRememberedValue(onSubmit)
                        }
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(1056496051)
                        var onSelect = composer.rememberedValue()
                        // Created once with no keys, so this lambda keeps writing to the
                        // lotSelectionState first seen here.
                        if (onSelect === Composer.Empty) {
                            onSelect = StateWriter(lotSelectionState!!, 21)
                            composer.updateRememberedValue(onSelect)
                        }
                        composer.endReplaceableGroup()
                        SalePanels.AuctionLotPanel(
                            auctionLot!!,
                            lotEntries!!,
                            lotBids,
                            amount,
                            submittingLot,
                            onSubmit as (Any?) -> Unit,
                            onSelect as (Any?) -> Unit,
                            composer,
                            1572872,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1056497544)
                        val offerClaimsState = offerClaimsState!!
                        val offerClaims = offerClaimsState.value
                        val submittingOffer = pendingRequest.activeKey() == "offer"
                        composer.startReplaceableGroup(1056500548)
                        // Keyed on pendingRequest alone, as in the auction branch. A new
                        // offerClaimsState does not rebuild it.
                        val requestChanged = composer.changed(pendingRequest)
                        var onSubmit = composer.rememberedValue()
                        if (requestChanged || onSubmit === Composer.Empty) {
                            onSubmit = RequestLambda(pendingRequest, offerClaimsState, 1)
                            composer.updateRememberedValue(onSubmit)
                        }
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(1056504115)
                        var onSelect = composer.rememberedValue()
                        // Created once with no keys, bound to the first offerSelectionState seen.
                        if (onSelect === Composer.Empty) {
                            onSelect = StateWriter(offerSelectionState!!, 22)
                            composer.updateRememberedValue(onSelect)
                        }
                        composer.endReplaceableGroup()
                        SalePanels.FirstNOfferPanel(
                            firstNOffer!!,
                            offerEntries!!,
                            offerClaims,
                            submittingOffer,
                            onSubmit as (Any?) -> Unit,
                            onSelect as (Any?) -> Unit,
                            composer,
                            196616,
                        )
                        composer.endReplaceableGroup()
                    }
                    composer.endNode()
                }
            }
        }
    }
}
