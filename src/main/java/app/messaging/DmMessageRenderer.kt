/*
 * Draws either a chat message row or a sale panel, depending on which secondary constructor built
 * the object. The private primary constructor stores every field, and the unused branch's fields
 * stay null. The message branch builds a Row with an options button and a Box; the Box holds a
 * Column (reply preview plus content) and an overlaid reaction summary, and message.fromMe decides
 * whether the button comes before or after the Box. The panel branch builds a Column with a title
 * and either the auction-lot panel or the first-N panel. Both branches work the Composer by hand,
 * opening layout nodes and remembering click handlers in keyed groups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.messaging

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.util.runComposable
import app.dispute.ui.TextBubble
import coil.compose.AsyncImage
import handlers.StateWriter
import requests.RequestLambda
import sales.SalePanels
import session.PendingRequest
import shop.besarfeh.core.network.model.ChatState
import shop.besarfeh.core.network.model.DmMessageKind as MessageType
import shop.besarfeh.core.network.model.SaleType
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.DirectOffer
import shop.besarfeh.core.network.model.DmMessage
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.ProductCard
import app.ui.components.ColorPalette
import app.ui.components.TextStyles

/**
 * Kind 0 draws one chat message row, kind 1 draws the sale panel
 * (a timed auction lot or a first-N discount offer).
 */
class DmMessageRenderer private constructor(
    private val kind: Int,
    private val message: DmMessage?,
    private val onReaction: ((Any?) -> Unit)?,
    private val peerName: String?,
    private val onReplyClick: ((Any?) -> Unit)?,
    private val directOffer: DirectOffer?,
    private val chatState: ChatState?,
    private val payingOfferId: String?,
    private val cancelingOfferId: String?,
    private val callbacks: ChatCallbacks?,
    private val productCard: ProductCard?,
    private val colors: ColorPalette?,
    private val saleType: SaleType?,
    private val auctionLot: AuctionLot?,
    private val lotEntries: List<Any?>?,
    private val pendingRequest: PendingRequest?,
    private val firstNOffer: FirstNOffer?,
    private val offerEntries: List<Any?>?,
    private val lotBidsState: MutableState<List<Any?>>?,
    private val amountState: State<Double>?,
    private val lotSelectionState: MutableState<Any?>?,
    private val offerClaimsState: MutableState<List<Any?>>?,
    private val offerSelectionState: MutableState<Any?>?,
) : (Composer, Int) -> Unit {

    /**
     * Sale-panel constructor. It sets kind 1, nulls the eleven message fields, and requires both
     * auctionLot and firstNOffer, though only the one matching saleType is drawn.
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

    /**
     * Message-row constructor. It sets kind 0 and nulls the eleven sale-panel fields. directOffer
     * and productCard may be null and are checked before use.
     */
    constructor(
        message: DmMessage,
        onReaction: (Any?) -> Unit,
        peerName: String,
        onReplyClick: (Any?) -> Unit,
        directOffer: DirectOffer?,
        chatState: ChatState,
        payingOfferId: String,
        cancelingOfferId: String,
        callbacks: ChatCallbacks,
        productCard: ProductCard?,
        colors: ColorPalette,
    ) : this(
        0, message, onReaction, peerName, onReplyClick, directOffer, chatState, payingOfferId, cancelingOfferId,
        callbacks, productCard, colors,
        null, null, null, null, null, null, null, null, null, null, null,
    )

    /**
     * Each branch applies !! only to fields that its secondary constructor filled with non-null
     * values. Any kind other than 0 takes the panel branch.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips when the low two bits of changed equal 2 and the composer allows skipping.
                // For example, changed 2 skips, while 0 or 3 draws.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The Row arranges its children from the start and centers them vertically.
                    val rowPolicy = RowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Opens the Row node. Every node opened in this branch stays open until its
                    // endNode, so the Box, the Column and the buttons become nested children in
                    // call order. Moving an endNode moves later children into a different node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // Applies the composite key hash only on insertion or when it differs from the
                    // value remembered in this slot, so stable recompositions skip the update.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                    // This group is opened whether or not the button is drawn, which keeps the
                    // slot table aligned for both own and others' messages.
                    composer.startReplaceableGroup(-776900483)
                    val message = message!!
                    val isMine = message.fromMe
                    val onReaction = onReaction!!
                    // Own messages get the reaction button before the bubble, others after it
                    if (isMine) {
                        composer.startReplaceableGroup(-776899492)
                        // The non-short-circuit or runs both changed checks every time, so the
                        // slots they read stay in step. The handler is rebuilt when onReaction or
                        // the message instance changes.
                        val invalid = composer.changed(onReaction) or composer.changedInstance(message)
                        var onReactClick = composer.rememberedValue()
                        if (invalid || onReactClick === Composer.Empty) {
                            onReactClick = { onReaction(message) }
                            composer.updateRememberedValue(onReactClick)
                        }
                        composer.endReplaceableGroup()
                        runComposable(composer, 0) { MessageOptionsButton(onReactClick as () -> Unit) }
                    }
                    composer.endReplaceableGroup()

                    // The Box is aligned TopStart. It holds the content Column and, drawn over it,
                    // the reaction summary.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materialize(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        composer.updateRememberedValue(boxHash)
                        composer.apply(boxHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                    // Used later to give the reaction summary its alignment inside this Box.
                    val boxScope = BoxScopeInstance

                    // Own messages align the Column's children to End and others to Start, with
                    // 2dp between children.
                    val columnAlignment = if (isMine) Alignment.End else Alignment.Start
                    val columnPolicy = ColumnMeasurePolicy(Arrangement.spacedBy(2.dp), columnAlignment)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

                    val offerType = MessageType.OFFER
                    val type = message.kind
                    // isTextual is false only for OFFER, PRODUCT and IMAGE; TEXT, for example,
                    // gives true.
                    val isTextual = type != offerType && type != MessageType.PRODUCT && type != MessageType.IMAGE
                    composer.startReplaceableGroup(1663561350)
                    val peerName = peerName!!
                    val onReplyClick = onReplyClick!!
                    var text = message.body
                    // Example with replyTo set: an IMAGE with body "hi" has isTextual false, so
                    // the preview is drawn here. A TEXT with body "hi" is skipped here and its
                    // reply goes to TextBubble instead. A TEXT with an empty body is drawn here,
                    // and no bubble follows.
                    val replyTo = message.replyTo
                    // A textual message with text shows its reply inside the text bubble instead
                    if (replyTo != null && (!isTextual || text == null || text.length == 0)) {
                        // The author label is a fixed string when the quoted message is the
                        // viewer's own, and peerName otherwise.
                        val authorName = if (replyTo.fromMe) "\u0634\u0645\u0627" else peerName
                        composer.startReplaceableGroup(1663566215)
                        // The tap handler passes the quoted message to onReplyClick. It is rebuilt
                        // when onReplyClick or the message instance changes.
                        val invalid = composer.changed(onReplyClick) or composer.changedInstance(message)
                        var onReplyTap = composer.rememberedValue()
                        if (invalid || onReplyTap === Composer.Empty) {
                            onReplyTap = { onReplyClick(replyTo) }
                            composer.updateRememberedValue(onReplyTap)
                        }
                        composer.endReplaceableGroup()
                        // The preview is at most 280dp wide.
                        val replyModifier = Modifier.widthIn(max = 280.dp)
                        runComposable(composer, 0) { ReplyPreview(
                            authorName,
                            replyTo.kind,
                            replyTo.preview,
                            onReplyTap as () -> Unit,
                            replyModifier,
                            null,
                            false,
                        ) }
                    }
                    composer.endReplaceableGroup()
                    val callbacks = callbacks!!
                    val offer = directOffer
                    // An OFFER whose directOffer is null drops to the generic branch. There, as a
                    // non-IMAGE type, it draws only a non-empty body.
                    if (type == offerType && offer != null) {
                        composer.startReplaceableGroup(1663571770)
                        val offerId = offer.id
                        // The two flags are computed independently: the offer's payment, then its
                        // cancellation, is running. Both are false when neither id is the offer's.
                        val sentByViewer = payingOfferId == offerId
                        val sentByOtherParty = cancelingOfferId == offerId
                        // Not remembered, so a new lambda is made on every composition. It passes
                        // the message and the given offer to onCancelOffer, then calls done.
                        val onCounterOffer = { canceled: DirectOffer, done: () -> Unit -> callbacks.onCancelOffer(message, canceled); done() }
                        runComposable(composer, 0) { DirectOfferCard(
                            offer,
                            chatState!!,
                            sentByViewer,
                            sentByOtherParty,
                            callbacks.onPay,
                            onCounterOffer,
                            callbacks.onOpenOrder,
                        ) }
                        composer.endReplaceableGroup()
                    } else {
                        val card = productCard
                        // A PRODUCT with no productCard also falls through to the generic branch.
                        // The card's click forwards the card's id to onOpenProduct.
                        if (type == MessageType.PRODUCT && card != null) {
                            composer.startReplaceableGroup(1663579833)
                            runComposable(composer, 0) { ProductCardItem(card, { callbacks.onOpenProduct(it.id) }) }
                            composer.endReplaceableGroup()
                        } else {
                            // The generic branch draws images first, then an optional text bubble.
                            composer.startReplaceableGroup(31469232)
                            composer.startReplaceableGroup(1663583976)
                            if (type == MessageType.IMAGE) {
                                // Draws one image per attachment, in list order; an empty list
                                // draws none. The click-handler group repeats inside the loop,
                                // giving one remembered handler per image.
                                for (attachment in message.attachments) {
                                    val url = attachment.url
                                    val contentScale = ContentScale.Crop
                                    // A 220dp square clipped to 18dp corners. The background is
                                    // applied after the clip, so the rounded area shows
                                    // bgSecondary wherever the image draws nothing. colors is
                                    // always set in this branch.
                                    val imageModifier = Modifier
                                        .size(220.dp)
                                        .clip(RoundedCornerShape(18.dp))
                                        .background(colors!!.bgSecondary, RectangleShape)
                                    val role = Role.Button
                                    composer.startReplaceableGroup(-152637818)
                                    // Rebuilt when callbacks or this attachment changes, so each
                                    // image opens its own url through onViewImage.
                                    val invalid = composer.changed(callbacks) or composer.changedInstance(attachment)
                                    var onImageClick = composer.rememberedValue()
                                    if (invalid || onImageClick === Composer.Empty) {
                                        onImageClick = { callbacks.onViewImage(attachment.url) }
                                        composer.updateRememberedValue(onImageClick)
                                    }
                                    composer.endReplaceableGroup()
                                    // Crop fills the square and trims any overflow. The content
                                    // description is a fixed string.
                                    runComposable(composer, 0) { AsyncImage(
                                        url,
                                        "\u062a\u0635\u0648\u06cc\u0631 \u067e\u06cc\u0627\u0645",
                                        imageModifier.clickable(role = role, onClick = onImageClick as () -> Unit),
                                        contentScale = contentScale,
                                    ) }
                                }
                            }
                            composer.endReplaceableGroup()
                            // An empty body is folded into null, so one check decides whether the
                            // bubble appears; body "" yields no bubble. This also applies to IMAGE
                            // messages, whose non-empty body is shown as a bubble under the
                            // images.
                            if (text == null || text.length <= 0) {
                                text = null
                            }
                            if (text != null) {
                                // Only TEXT passes replyTo into the bubble. Other types with a
                                // reply already drew the preview above, so passing null keeps the
                                // reply from showing twice.
                                val replyForText = if (type == MessageType.TEXT) replyTo else null
                                runComposable(composer, 0) { TextBubble(text, message.fromMe, replyForText, peerName, onReplyClick) }
                            }
                            composer.endReplaceableGroup()
                        }
                    }
                    // Closes the Column. The reaction summary that follows is the Box's second
                    // child and is drawn over the Column.
                    composer.endNode()

                    // Builds the same reaction handler as the options button, but in its own
                    // remembered slot because this is a separate call site.
                    composer.startReplaceableGroup(-1068258245)
                    val invalidReactions = composer.changed(onReaction) or composer.changedInstance(message)
                    var onReactionsClick = composer.rememberedValue()
                    if (invalidReactions || onReactionsClick === Composer.Empty) {
                        onReactionsClick = { onReaction(message) }
                        composer.updateRememberedValue(onReactionsClick)
                    }
                    composer.endReplaceableGroup()
                    // Pinned to the Box's BottomStart for own messages and BottomEnd for others.
                    // It is then shifted 6dp for own messages or -6dp for others horizontally, and
                    // 10dp down, so it extends past the Box's bottom edge.
                    val reactionsModifier = with(boxScope) {
                        Modifier.align(if (isMine) Alignment.BottomStart else Alignment.BottomEnd)
                    }.offset((if (isMine) 6 else -6).dp, 10.dp)
                    runComposable(composer, 0) { ReactionSummary(message.reactions, onReactionsClick as () -> Unit, reactionsModifier) }
                    // Closes the Box.
                    composer.endNode()

                    composer.startReplaceableGroup(-776831074)
                    // Others' messages get the options button after the bubble. The enclosing
                    // group exists even when it is empty.
                    if (!isMine) {
                        composer.startReplaceableGroup(-776830052)
                        val invalid = composer.changed(onReaction) or composer.changedInstance(message)
                        var onReactClick = composer.rememberedValue()
                        if (invalid || onReactClick === Composer.Empty) {
                            onReactClick = { onReaction(message) }
                            composer.updateRememberedValue(onReactClick)
                        }
                        composer.endReplaceableGroup()
                        runComposable(composer, 0) { MessageOptionsButton(onReactClick as () -> Unit) }
                    }
                    composer.endReplaceableGroup()
                    // Closes the Row opened at the start of this branch.
                    composer.endNode()
                }
            }

            else -> {
                // Same skip rule as the message branch.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A full-width Column whose children start-aligned and 12dp apart.
                    val columnModifier = Modifier.fillMaxWidth(1.0f)
                    val columnPolicy = ColumnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start)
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
                    // The title is one of two fixed strings, chosen by whether saleType is
                    // AUCTION. Any other SaleType gets the second title and the first-N panel.
                    val auction = SaleType.AUCTION
                    val saleType = saleType!!
                    runComposable(composer, 0) { Text(
                        if (saleType == auction) "\u062d\u0631\u0627\u062c \u0632\u0645\u0627\u0646\u200c\u062f\u0627\u0631"
                        else "\u062a\u062e\u0641\u06cc\u0641 \u0646\u0641\u0631\u0627\u062a \u0627\u0648\u0644",
                        style = TextStyles.headlineStyle,
                    ) }
                    // pendingRequest.activeKey() is compared with "lot" or "offer" to tell the
                    // panel whether its own submit is in flight. Any other key, including null,
                    // gives false.
                    val pendingRequest = pendingRequest!!
                    if (saleType == auction) {
                        composer.startReplaceableGroup(1056489573)
                        val lotBidsState = lotBidsState!!
                        // Reading the state values during composition means later changes to
                        // lotBidsState or amountState redraw this panel.
                        val lotBids = lotBidsState.value
                        val amount = amountState!!.value
                        val submittingLot = pendingRequest.activeKey() == "lot"
                        composer.startReplaceableGroup(1056492636)
                        // onSubmit is keyed on pendingRequest alone, so it is rebuilt only when
                        // that changes.
                        val requestChanged = composer.changed(pendingRequest)
                        var onSubmit = composer.rememberedValue()
                        if (requestChanged || onSubmit === Composer.Empty) {
                            onSubmit = RequestLambda(pendingRequest, lotBidsState, 0)
                            composer.updateRememberedValue(onSubmit)
                        }
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(1056496051)
                        var onSelect = composer.rememberedValue()
                        // onSelect is made once, when the slot is empty, and is not rebuilt
                        // afterwards.
                        if (onSelect === Composer.Empty) {
                            onSelect = StateWriter(lotSelectionState!!, 21)
                            composer.updateRememberedValue(onSelect)
                        }
                        composer.endReplaceableGroup()
                        // Called directly with this composer and a fixed changed value rather than
                        // through runComposable.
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
                        // Mirrors the auction branch, using offerClaimsState, the "offer" key and
                        // offerSelectionState.
                        composer.startReplaceableGroup(1056497544)
                        val offerClaimsState = offerClaimsState!!
                        val offerClaims = offerClaimsState.value
                        val submittingOffer = pendingRequest.activeKey() == "offer"
                        composer.startReplaceableGroup(1056500548)
                        val requestChanged = composer.changed(pendingRequest)
                        var onSubmit = composer.rememberedValue()
                        if (requestChanged || onSubmit === Composer.Empty) {
                            onSubmit = RequestLambda(pendingRequest, offerClaimsState, 1)
                            composer.updateRememberedValue(onSubmit)
                        }
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(1056504115)
                        var onSelect = composer.rememberedValue()
                        if (onSelect === Composer.Empty) {
                            onSelect = StateWriter(offerSelectionState!!, 22)
                            composer.updateRememberedValue(onSelect)
                        }
                        composer.endReplaceableGroup()
                        // Only firstNOffer and its entries are read here; auctionLot goes unused
                        // in this branch.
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
                    // Closes the Column.
                    composer.endNode()
                }
            }
        }
    }
}
