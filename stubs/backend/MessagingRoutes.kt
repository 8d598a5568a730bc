// Stand-in for the app's backend: direct messages between a buyer and a store (conversations,
// messages, read receipts, reactions, typing) and the direct offers a seller makes in them.
package stubs

import shop.besarfeh.core.network.model.*

class Dm(
    val id: String, val convId: String, val kind: DmMessageKind, val side: ChatState, val body: String?, val attachmentIds: List<String>,
    val productId: String?, val offerId: String?, val replyToId: String?, val createdAt: String,
) { val reactions = LinkedHashMap<String, String>() }

class Conv(val id: String, val buyerId: String, val storeId: String, val createdAt: String) {
    val messages = mutableListOf<Dm>(); val read = HashMap<ChatState, String>(); var updatedAt = createdAt
    fun side(userId: String, st: StubState) = when (userId) {
        buyerId -> ChatState.BUYER
        st.store(storeId).ownerId -> ChatState.SELLER
        else -> null
    }
    fun unreadFor(userId: String, st: StubState): Int {
        val me = side(userId, st) ?: return 0
        return messages.count { it.side != me && (read[me] == null || it.createdAt > read[me]!!) }
    }
}

class DirectOfferE(var d: DirectOffer, val buyerId: String, val storeId: String)

fun other(side: ChatState) = if (side == ChatState.BUYER) ChatState.SELLER else ChatState.BUYER
fun StubState.userOf(c: Conv, side: ChatState) = if (side == ChatState.BUYER) c.buyerId else store(c.storeId).ownerId

fun StubState.dmView(m: Dm, viewer: ChatState, viewerId: String): DmMessage {
    val c = convs[m.convId]!!
    val reply = m.replyToId?.let { id -> c.messages.firstOrNull { it.id == id } }
    return DmMessage(
        m.id, m.convId, m.kind, m.side, m.side == viewer, m.body, attachments(m.attachmentIds), m.productId?.let { card(prod(it), users[viewerId]) },
        m.offerId?.let { directOffers[it]?.d }, m.createdAt,
        reply?.let { DmReplyTo(it.id, it.side, it.side == viewer, it.kind, preview(it)) }, reactions(m, viewerId),
    )
}
fun StubState.preview(m: Dm) = when (m.kind) {
    DmMessageKind.TEXT -> m.body.orEmpty().take(80)
    DmMessageKind.IMAGE -> m.body?.takeIf { it.isNotBlank() } ?: "تصویر"
    DmMessageKind.PRODUCT -> m.productId?.let { prod(it).f.title } ?: "کالا"
    DmMessageKind.OFFER -> "پیشنهاد ویژه"
}
fun reactions(m: Dm, viewerId: String) = m.reactions.entries.groupBy { it.value }.map { (emoji, es) -> DmReaction(emoji, es.size, es.any { it.key == viewerId }) }

fun StubState.convSummary(c: Conv, viewer: ChatState): ConversationSummary {
    val peer = if (viewer == ChatState.BUYER) store(c.storeId).let { s -> summary(s).let { DmPeer("STORE", s.id, s.name, s.handle, s.avatarUrl, s.verified, it.isLive) } }
    else user(c.buyerId).let { DmPeer("USER", it.id, it.name) }
    val last = c.messages.lastOrNull()
    return ConversationSummary(c.id, viewer, peer, last?.let { DmLastMessage(it.kind, preview(it), it.side == viewer, it.createdAt) },
        c.unreadFor(userOf(c, viewer), this), c.read[other(viewer)], c.updatedAt)
}
fun StubState.convDetail(c: Conv, side: ChatState): ConversationDetail {
    val uid = userOf(c, side)
    return ConversationDetail(convSummary(c, side), c.messages.takeLast(30).map { dmView(it, side, uid) }, c.messages.size > 30)
}
fun StubState.convFor(ctx: Ctx): Pair<Conv, ChatState> {
    val c = convs[ctx.arg()] ?: notFound("گفت‌وگو")
    return c to (c.side(ctx.me().id, this) ?: notFound("گفت‌وگو"))
}

fun StubState.post(c: Conv, m: Dm) {
    c.messages += m; c.updatedAt = m.createdAt; c.read[m.side] = m.createdAt
    for (side in ChatState.entries.filter { it != ChatState.SYSTEM }) hub.toUser(userOf(c, side), WsServerMsg.DmMessageMsg(c.id, dmView(m, side, userOf(c, side))))
    val to = other(m.side)
    notify(userOf(c, to), "DM_MESSAGE", convSummary(c, to).peer.name, preview(m), if (to == ChatState.SELLER) "seller/direct/${c.id}" else "direct/${c.id}")
}

fun StubState.setOfferStatus(e: DirectOfferE, status: DirectOfferStatus, orderId: String? = null) {
    e.d = e.d.copy(status = status, orderId = orderId ?: e.d.orderId, paidAt = if (status == DirectOfferStatus.PAID) ts() else e.d.paidAt)
    val owner = store(e.storeId).ownerId
    listOf(e.buyerId, owner).forEach { hub.toUser(it, WsServerMsg.DirectOfferUpdate(e.d)) }
    when (status) {
        DirectOfferStatus.PAID -> notify(owner, "DIRECT_OFFER_PAID", "پیشنهاد ویژه پرداخت شد", e.d.code, "seller/orders/$orderId")
        DirectOfferStatus.EXPIRED -> notify(e.buyerId, "DIRECT_OFFER_EXPIRED", "مهلت پیشنهاد ویژه تمام شد", e.d.code, "direct/${e.d.conversationId}")
        else -> {}
    }
}

fun StubState.payDirectOffer(u: User, e: DirectOfferE): DirectOfferPayResp {
    if (e.buyerId != u.id) notFound("پیشنهاد")
    if (e.d.status == DirectOfferStatus.PAID) return DirectOfferPayResp(e.d, orderSummary(orders[e.d.orderId]!!), wallet(u))
    if (e.d.status == DirectOfferStatus.EXPIRED) fail(409, "OFFER_EXPIRED", "مهلت این پیشنهاد تمام شده است.")
    if (e.d.status != DirectOfferStatus.PENDING) conflict("این پیشنهاد لغو شده است.")
    requireReady(u)
    val p = prod(e.d.product.id)
    if (availableStock(p) < e.d.quantity) fail(409, "SOLD_OUT", "موجودی این کالا کافی نیست.")
    requireFunds(u, e.d.totalIrr)
    val o = createOrder(u, p, e.d.totalIrr, SourceType.DIRECT_OFFER, null)
    p.sold += e.d.quantity - 1
    o.conversationId = e.d.conversationId
    charge(u, e.d.totalIrr, TransactionType.PURCHASE, "خرید با پیشنهاد ویژه: ${p.f.title}", o.id)
    walletChanged(u)
    setOfferStatus(e, DirectOfferStatus.PAID, o.id)
    return DirectOfferPayResp(e.d, orderSummary(o), wallet(u))
}

fun StubState.typing(userId: String, convId: String) {
    val c = convs[convId] ?: return
    val side = c.side(userId, this) ?: return
    hub.toUser(userOf(c, other(side)), WsServerMsg.DmTyping(c.id, side))
}

fun Routes.messagingRoutes() {
    get("dm/conversations") {
        val side = if (q("role") == "SELLER") ChatState.SELLER else ChatState.BUYER
        val mine = if (side == ChatState.SELLER) st.sellerStore(me()).id.let { sid -> st.convs.values.filter { it.storeId == sid } }
        else st.convs.values.filter { it.buyerId == me().id }
        ok(page(mine.sortedByDescending { it.updatedAt }.map { st.convSummary(it, side) }, q("cursor")))
    }
    post("dm/conversations") {
        val b = body<CreateConversationBody>(); val s = st.stores[b.storeId] ?: st.storeByHandle(b.storeId)
        if (s.ownerId == me().id) conflict("نمی‌توانید به فروشگاه خودتان پیام بدهید.")
        val c = st.convs.values.firstOrNull { it.buyerId == me().id && it.storeId == s.id }
            ?: Conv(st.newId("conv"), me().id, s.id, st.ts()).also { st.convs[it.id] = it }
        b.productId?.let { pid ->
            val p = st.visibleProduct(pid, me())
            if (c.messages.lastOrNull { it.kind == DmMessageKind.PRODUCT }?.productId != p.id)
                st.post(c, Dm(st.newId("dm"), c.id, DmMessageKind.PRODUCT, ChatState.BUYER, null, emptyList(), p.id, null, null, st.ts()))
        }
        ok(st.convDetail(c, ChatState.BUYER))
    }
    get("dm/conversations/{id}") { val (c, side) = st.convFor(this); ok(st.convDetail(c, side)) }
    get("dm/conversations/{id}/messages") {
        val (c, side) = st.convFor(this)
        val end = q("before")?.let { b -> c.messages.indexOfFirst { it.id == b }.takeIf { it >= 0 } } ?: c.messages.size
        val from = maxOf(0, end - 30)
        ok(Page(c.messages.subList(from, end).map { st.dmView(it, side, me().id) }, if (from > 0) c.messages[from].id else null))
    }
    post("dm/conversations/{id}/messages") {
        val (c, side) = st.convFor(this); val b = body<SendDmBody>()
        val files = b.attachmentIds.orEmpty().filter { st.media.containsKey(it) }
        if (b.body.isNullOrBlank() && files.isEmpty() && b.productId == null) invalid("پیام خالی است.", "body")
        b.productId?.let { st.visibleProduct(it, me()) }
        val kind = if (files.isNotEmpty()) DmMessageKind.IMAGE else if (b.productId != null) DmMessageKind.PRODUCT else DmMessageKind.TEXT
        val m = Dm(st.newId("dm"), c.id, kind, side, b.body?.trim(), files, b.productId, null, b.replyToId?.takeIf { r -> c.messages.any { it.id == r } }, st.ts())
        st.post(c, m)
        ok(st.dmView(m, side, me().id))
    }
    post("dm/conversations/{id}/read") {
        val (c, side) = st.convFor(this)
        c.read[side] = st.ts()
        st.hub.toUser(st.userOf(c, other(side)), WsServerMsg.DmRead(c.id, side, c.read[side]!!))
        done()
    }
    fun Ctx.react(emoji: String?): Out {
        val m = st.convs.values.flatMap { it.messages }.firstOrNull { it.id == arg() } ?: notFound("پیام")
        val c = st.convs[m.convId]!!; val side = c.side(me().id, st) ?: notFound("پیام")
        if (emoji == null) m.reactions.remove(me().id) else m.reactions[me().id] = emoji
        val peer = st.userOf(c, other(side))
        st.hub.toUser(peer, WsServerMsg.DmReactionMsg(c.id, m.id, reactions(m, peer)))
        return ok(reactions(m, me().id))
    }
    post("dm/messages/{id}/reactions") { react(body<ReactionBody>().emoji.trim().ifEmpty { invalid("واکنش خالی است.", "emoji") }) }
    delete("dm/messages/{id}/reactions") { react(null) }

    post("dm/conversations/{id}/offers") {
        val (c, side) = st.convFor(this)
        if (side != ChatState.SELLER) fail(403, "FORBIDDEN", "فقط فروشنده می‌تواند پیشنهاد ویژه بدهد.")
        val b = body<CreateOfferBody>(); val p = st.prod(b.productId)
        if (p.storeId != c.storeId || p.status != ProductStatus.ACTIVE) invalid("این کالا در فروشگاه شما فعال نیست.", "productId")
        if (b.quantity < 1 || b.quantity > st.availableStock(p)) invalid("تعداد بیش از موجودی است.", "quantity")
        if (b.unitPriceIrr <= 0) invalid("قیمت معتبر نیست.", "unitPriceIrr")
        val d = DirectOffer(st.newId("do"), st.code("DO"), c.id, st.card(p, null), b.quantity, b.unitPriceIrr, p.f.referencePriceIrr,
            b.unitPriceIrr * b.quantity, DirectOfferStatus.PENDING, iso(st.now().plusSeconds(24 * 3600)), null, st.ts())
        val e = DirectOfferE(d, c.buyerId, c.storeId)
        st.directOffers[d.id] = e
        st.post(c, Dm(st.newId("dm"), c.id, DmMessageKind.OFFER, side, null, emptyList(), null, d.id, null, st.ts()))
        listOf(c.buyerId, me().id).forEach { st.hub.toUser(it, WsServerMsg.DirectOfferUpdate(d)) }
        ok(d)
    }
    post("direct-offers/{id}/pay") { ok(st.payDirectOffer(me(), st.directOffers[arg()] ?: notFound("پیشنهاد"))) }
    post("direct-offers/{id}/cancel") {
        val e = st.directOffers[arg()]?.takeIf { me().id == it.buyerId || me().id == st.store(it.storeId).ownerId } ?: notFound("پیشنهاد")
        if (e.d.status != DirectOfferStatus.PENDING) conflict("این پیشنهاد دیگر قابل لغو نیست.")
        st.setOfferStatus(e, DirectOfferStatus.CANCELED)
        ok(e.d)
    }
}
