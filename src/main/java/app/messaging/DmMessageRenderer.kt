package app.messaging

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.rowMeasurePolicy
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
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import callbacks.ClickLambda
import app.dispute.ui.ChatComposables
import shop.besarfeh.core.network.model.ChatState
import domain.MessageType
import shop.besarfeh.core.network.model.SaleType
import handlers.StateWriter
import image.RemoteImages
import requests.RequestLambda
import sales.SalePanels
import session.PendingRequest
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
    private val viewerId: String?,
    private val otherPartyId: String?,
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

    /**
     * Message-row constructor (kind 0). directOffer and productCard may be null; an OFFER or
     * PRODUCT message without them falls through to the image/text path.
     */
    constructor(
        message: DmMessage,
        onReaction: (Any?) -> Unit,
        peerName: String,
        onReplyClick: (Any?) -> Unit,
        directOffer: DirectOffer?,
        chatState: ChatState,
        viewerId: String,
        otherPartyId: String,
        callbacks: ChatCallbacks,
        productCard: ProductCard?,
        colors: ColorPalette,
    ) : this(
        0, message, onReaction, peerName, onReplyClick, directOffer, chatState, viewerId, otherPartyId,
        callbacks, productCard, colors,
        null, null, null, null, null, null, null, null, null, null, null,
    )

    /**
     * Any kind other than 0 draws the sale panel. In each branch, every startReusableNode must be
     * closed by an endNode and every startReplaceableGroup by an endReplaceableGroup, including on
     * the skip path, or the composer's slot table goes out of step.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips only when the caller's changed bits report 2 and the composer allows
                // skipping; otherwise the whole row is emitted again.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Outer row holds three children in this order: the leading react button (own
                    // messages only), the box with bubble and reactions, and the trailing react
                    // button (others only).
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(Modifier)
                    val constructor = ComposeUiNode.Constructor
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
                    // The key hash is applied only on insert or when it differs from the
                    // remembered one. The remembered read consumes a slot, so it must stay in this
                    // position relative to the other remembered values.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                    // Wraps the optional leading button in its own group, so flipping isMine does
                    // not shift the slots that follow.
                    composer.startReplaceableGroup(-776900483)
                    val message = message!!
                    val isMine = message.isMine
                    val onReaction = onReaction!!
                    // Own messages get the reaction button before the bubble, others after it
                    if (isMine) {
                        composer.startReplaceableGroup(-776899492)
                        // The click lambda is rebuilt only when onReaction or message changes.
                        // Otherwise the remembered instance is reused, so ReactButton gets the
                        // same callback object across recompositions.
                        val invalid = composer.changed(onReaction) or composer.changedInstance(message)
                        var onReactClick = composer.rememberedValue()
                        if (invalid || onReactClick === Composer.Empty) {
                            onReactClick = MessageActionLambda(onReaction, message, 1)
                            composer.updateRememberedValue(onReactClick)
                        }
                        composer.endReplaceableGroup()
                        BubbleParts.ReactButton(onReactClick as () -> Unit, null, composer, 0)
                    }
                    composer.endReplaceableGroup()

                    // The box stacks the bubble column and the reactions row. The row is placed
                    // through the box scope so it can overlap a bottom corner of the bubble.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materializeModifier(Modifier)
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
                    val boxScope = BoxScopeInstance

                    // Own messages align their bubbles to End, others to Start, so the reply
                    // preview, cards and text all hug the sender's side.
                    val columnAlignment = if (isMine) Alignment.End else Alignment.Start
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(2.dp), columnAlignment, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(Modifier)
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
                    val type = message.type
                    // Every type except OFFER, PRODUCT and IMAGE counts as textual.
                    val isTextual = type != offerType && type != MessageType.PRODUCT && type != MessageType.IMAGE
                    composer.startReplaceableGroup(1663561350)
                    val peerName = peerName!!
                    val onReplyClick = onReplyClick!!
                    var text = message.text
                    val replyTo = message.replyTo
                    // A textual message with text shows its reply inside the text bubble instead
                    if (replyTo != null && (!isTextual || text == null || text.length == 0)) {
                        // The author label is a fixed string when the replied-to message is the
                        // viewer's own; otherwise it is peerName.
                        val authorName = if (replyTo.isMine) "\u0634\u0645\u0627" else peerName
                        composer.startReplaceableGroup(1663566215)
                        val invalid = composer.changed(onReplyClick) or composer.changedInstance(message)
                        var onReplyTap = composer.rememberedValue()
                        if (invalid || onReplyTap === Composer.Empty) {
                            onReplyTap = MessageActionLambda(onReplyClick, message, 2)
                            composer.updateRememberedValue(onReplyTap)
                        }
                        composer.endReplaceableGroup()
                        val replyModifier = Modifier.widthIn(max = 280.dp)
                        // Width is capped at 280dp, so long quoted text wraps instead of
                        // stretching the column.
                        BubbleParts.ReplyPreview(
                            authorName,
                            replyTo.text,
                            replyTo.thumbnailUrl,
                            onReplyTap as () -> Unit,
                            replyModifier,
                            null,
                            false,
                            composer,
                            24576,
                            96,
                        )
                    }
                    composer.endReplaceableGroup()
                    val callbacks = callbacks!!
                    val offer = directOffer
                    // The offer card needs both the OFFER type and a non-null directOffer. Without
                    // the offer, the message goes to the generic path and shows only its text, if
                    // any.
                    if (type == offerType && offer != null) {
                        composer.startReplaceableGroup(1663571770)
                        val senderId = offer.senderId
                        // The two flags are computed independently against different ids. Both are
                        // false when the sender matches neither viewerId nor otherPartyId.
                        val sentByViewer = viewerId == senderId
                        val sentByOtherParty = otherPartyId == senderId
                        val onCounterOffer = callbacks.onCounterOffer
                        CardBubbles.OfferBubble(
                            offer,
                            chatState!!,
                            sentByViewer,
                            sentByOtherParty,
                            callbacks.onOfferAccept,
                            onCounterOffer,
                            callbacks.onOfferDecline,
                            null,
                            composer,
                            0,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        val card = productCard
                        if (type == MessageType.PRODUCT && card != null) {
                            composer.startReplaceableGroup(1663579833)
                            CardBubbles.ProductBubble(card, callbacks.onProductClick, null, composer, 0)
                            composer.endReplaceableGroup()
                        } else {
                            composer.startReplaceableGroup(31469232)
                            composer.startReplaceableGroup(1663583976)
                            // IMAGE draws one 220dp cropped, rounded tile per attachment, stacked
                            // with 2dp spacing. An empty attachments list draws no tiles, and any
                            // text still follows.
                            if (type == MessageType.IMAGE) {
                                for (attachment in message.attachments) {
                                    val url = attachment.url
                                    val contentScale = ContentScale.Crop
                                    val imageModifier = Modifier
                                        .size(220.dp)
                                        .clip(RoundedCornerShape(18.dp))
                                        .background(colors!!.imageBackground, RectangleShape)
                                    val role = Role.Button
                                    composer.startReplaceableGroup(-152637818)
                                    // Remembered per loop iteration, so each tile's click lambda
                                    // carries its own attachment. It is rebuilt when callbacks or
                                    // that attachment changes.
                                    val invalid = composer.changed(callbacks) or composer.changedInstance(attachment)
                                    var onImageClick = composer.rememberedValue()
                                    if (invalid || onImageClick === Composer.Empty) {
                                        onImageClick = ClickLambda(15, callbacks, attachment)
                                        composer.updateRememberedValue(onImageClick)
                                    }
                                    composer.endReplaceableGroup()
                                    RemoteImages.RemoteImage(
                                        url,
                                        "\u062a\u0635\u0648\u06cc\u0631 \u067e\u06cc\u0627\u0645",
                                        imageModifier.clickable(role = role, onClick = onImageClick as () -> Unit),
                                        contentScale,
                                        null,
                                        composer,
                                        1572912,
                                        4024,
                                    )
                                }
                            }
                            composer.endReplaceableGroup()
                            // Empty text becomes null, so an image-only message gets no empty text
                            // bubble.
                            if (text == null || text.length <= 0) {
                                text = null
                            }
                            if (text != null) {
                                // Only TEXT passes its reply into the bubble. Other textual types
                                // get none here.
                                val replyForText = if (type == MessageType.TEXT) replyTo else null
                                ChatComposables.TextBubble(text, message.isMine, replyForText, peerName, onReplyClick, composer, 0)
                            }
                            composer.endReplaceableGroup()
                        }
                    }
                    // Closes the column. The reactions row is then added as the column's sibling
                    // inside the box, so its align and offset act relative to the whole bubble
                    // area.
                    composer.endNode()

                    composer.startReplaceableGroup(-1068258245)
                    // Uses the same keys as the react-button lambdas, so a new message or
                    // onReaction rebuilds this one too.
                    val invalidReactions = composer.changed(onReaction) or composer.changedInstance(message)
                    var onReactionsClick = composer.rememberedValue()
                    if (invalidReactions || onReactionsClick === Composer.Empty) {
                        onReactionsClick = MessageActionLambda(onReaction, message, 3)
                        composer.updateRememberedValue(onReactionsClick)
                    }
                    composer.endReplaceableGroup()
                    // Reactions sit on the corner opposite the bubble's side. Own messages use
                    // BottomStart nudged 6dp inward; others use BottomEnd nudged 6dp the other
                    // way. Both drop 10dp so the row overhangs the bubble's bottom edge.
                    val reactionsModifier = with(boxScope) {
                        Modifier.align(if (isMine) Alignment.BottomStart else Alignment.BottomEnd)
                    }.offset((if (isMine) 6 else -6).dp, 10.dp)
                    BubbleParts.ReactionsRow(message.reactions, onReactionsClick as () -> Unit, reactionsModifier, composer, 0)
                    // Closes the box. The trailing react button must come after it to appear after
                    // the bubble.
                    composer.endNode()

                    composer.startReplaceableGroup(-776831074)
                    if (!isMine) {
                        composer.startReplaceableGroup(-776830052)
                        val invalid = composer.changed(onReaction) or composer.changedInstance(message)
                        var onReactClick = composer.rememberedValue()
                        if (invalid || onReactClick === Composer.Empty) {
                            onReactClick = MessageActionLambda(onReaction, message, 4)
                            composer.updateRememberedValue(onReactClick)
                        }
                        composer.endReplaceableGroup()
                        BubbleParts.ReactButton(onReactClick as () -> Unit, null, composer, 0)
                    }
                    composer.endReplaceableGroup()
                    // Closes the outer row opened at the start of this branch.
                    composer.endNode()
                }
            }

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
                    val materializedColumn = composer.materializeModifier(columnModifier)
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
