// Stand-in for the app's backend: inside a live room (snapshot, comments), auction bids, First-N
// claims and reservations (the user's list, confirm, cancel), and the purchase a top-up may finish on its own.
package stubs

import java.time.Duration
import shop.besarfeh.core.network.model.*

fun StubState.videoCreds(l: Live): VideoCreds? =
    if (l.status == LiveStatus.LIVE) VideoCreds(baseUrl.replaceFirst("http", "ws") + "v1/video/${l.id}", l.video) else null

fun StubState.currentLot(l: Live) = l.lots.firstOrNull { it.status == AuctionStatus.ACTIVE } ?: l.lots.filter { it.startedAt != null }.maxByOrNull { it.startedAt!! }
fun StubState.currentOffer(l: Live) = l.offers.firstOrNull { it.status == OfferStatus.ACTIVE } ?: l.offers.filter { it.startedAt != null }.maxByOrNull { it.startedAt!! }

fun StubState.room(l: Live, v: User?): RoomSnapshot {
    val offer = currentOffer(l)
    return RoomSnapshot(
        liveDetail(l, v), currentLot(l)?.let(::lotModel), offer?.let(::offerModel),
        l.lots.firstOrNull { it.status == AuctionStatus.ACTIVE && it.leader == v?.id && v != null }?.id,
        v?.let { u -> holds(u).filter { it.liveId == l.id }.sumOf { it.amountIrr } } ?: 0,
        offer?.let { o -> reservations.values.lastOrNull { it.userId == v?.id && it.r.offerId == o.id }?.r },
        v?.let(::wallet), v?.id == store(l.storeId).ownerId, videoCreds(l), l.comments.takeLast(50), ts(),
    )
}

fun StubState.notOwner(u: User, l: Live) { if (store(l.storeId).ownerId == u.id) fail(403, "FORBIDDEN", "فروشنده نمی‌تواند از لایو خودش خرید کند.") }

fun StubState.confirm(u: User, res: Res): ConfirmReservationResp {
    if (res.r.status == ReservationStatus.PAID_CONFIRMED) return ConfirmReservationResp(res.r, orderSummary(orders[res.r.orderId]!!), wallet(u))
    if (res.r.status != ReservationStatus.PENDING_PAYMENT) fail(409, "RESERVATION_EXPIRED", "مهلت پرداخت این رزرو تمام شده است.")
    requireFunds(u, res.r.priceIrr)
    val o = offer(res.r.offerId); val p = prod(o.productId)
    val order = createOrder(u, p, res.r.priceIrr, SourceType.FIRST_N, o.liveId)
    charge(u, res.r.priceIrr, TransactionType.PURCHASE, "خرید از لایو: ${p.f.title}", order.id, o.liveId)
    res.r = res.r.copy(status = ReservationStatus.PAID_CONFIRMED, orderId = order.id)
    if (offerModel(o).let { it.soldCount >= it.quantity }) { o.status = OfferStatus.SOLD_OUT; o.closedAt = ts() }
    walletChanged(u)
    hub.toUser(u.id, ReservationUpdate(res.r))
    pushOffer(o)
    notify(u.id, "ORDER_UPDATE", "خرید شما ثبت شد", p.f.title ?: "", "orders/${order.id}")
    return ConfirmReservationResp(res.r, orderSummary(order), wallet(u))
}

/** After a verified top-up: pays the reservation or direct offer it was made for. */
fun StubState.autoPurchase(u: User, c: TopupContext?): AutoPurchase? {
    val run: (() -> String)? = c?.reservationId?.let { id -> { confirm(u, reservations[id]?.takeIf { it.userId == u.id } ?: notFound("رزرو")).order.id } }
        ?: c?.directOfferId?.let { id -> { payDirectOffer(u, directOffers[id] ?: notFound("پیشنهاد")).order.id } }
    return run?.let { r ->
        try { AutoPurchase(AutoPurchaseStatus.PAID, r()) } catch (e: ApiError) { AutoPurchase(AutoPurchaseStatus.FAILED, null, e.code) }
    }
}
fun StubState.contextActive(c: TopupContext?): Boolean? = c?.let {
    listOfNotNull(
        it.liveId?.let { id -> lives[id]?.status == LiveStatus.LIVE },
        it.lotId?.let { id -> allLots().firstOrNull { l -> l.id == id }?.status == AuctionStatus.ACTIVE },
        it.offerId?.let { id -> lives.values.flatMap { l -> l.offers }.firstOrNull { o -> o.id == id }?.status == OfferStatus.ACTIVE },
        it.reservationId?.let { id -> reservations[id]?.r?.status.let { s -> s == ReservationStatus.PENDING_PAYMENT || s == ReservationStatus.PAID_CONFIRMED } },
        it.directOfferId?.let { id -> directOffers[id]?.d?.status.let { s -> s == DirectOfferStatus.PENDING || s == DirectOfferStatus.PAID } },
    ).let { checks -> checks.isNotEmpty() && checks.all { it } }
}

fun Routes.liveRoutes() {
    get("lives/{id}/room", auth = false) {
        val l = st.visibleLive(arg(), user)
        user?.let { l.viewers += it.id }
        ok(st.room(l, user))
    }
    post("lives/{id}/comments") {
        val u = me(); val l = st.visibleLive(arg(), u)
        if (l.status != LiveStatus.LIVE) conflict("گفت‌وگو فقط هنگام پخش زنده باز است.")
        val text = body<CommentBody>().body.trim()
        if (text.isEmpty() || text.length > 300) invalid("متن پیام باید بین ۱ تا ۳۰۰ نویسه باشد.", "body")
        val s = st.store(l.storeId); val seller = s.ownerId == u.id
        val c = LiveComment(st.newId("c"), l.id, if (seller) s.name else u.handle, if (seller) s.avatarUrl else null, seller, text, st.ts())
        l.comments += c
        st.hub.toChannel("live:${l.id}", WsServerMsg.Comment(l.id, c))
        ok(c)
    }

    post("lots/{id}/bids") {
        val u = me(); val lot = st.lot(arg()); val l = st.live(lot.liveId)
        st.notOwner(u, l)
        if (lot.status != AuctionStatus.ACTIVE || l.status != LiveStatus.LIVE) fail(409, "LOT_NOT_ACTIVE", "حراج این آیتم فعال نیست.")
        st.requireReady(u)
        val amount = body<BidBody>().amountIrr
        val min = lot.high?.plus(lot.minInc) ?: lot.startPrice
        if (amount < min) fail(409, "BID_TOO_LOW", "پیشنهاد باید دست‌کم $min ریال باشد.", "currentHighIrr" to lot.high, "minAcceptableIrr" to min)
        val own = if (lot.leader == u.id) lot.high!! else 0
        st.requireFunds(u, amount - own)
        val prev = lot.leader?.takeIf { it != u.id }?.let { st.user(it) }; val prevAmount = lot.high ?: 0
        val title = st.prod(lot.productId).f.title ?: ""
        lot.high = amount; lot.leader = u.id; lot.bids++; lot.bidders += u.id; lot.lastBidAt = st.ts()
        // A bid in the last 15 seconds gives the others 15 more.
        if (Duration.between(st.now(), lot.endsAt).seconds < 15) lot.endsAt = st.now().plusSeconds(15)
        st.record(u, TransactionType.HOLD, TransactionDirection.NEUTRAL, amount, "مسدودی پیشنهاد: $title", liveId = l.id, delta = own - amount)
        if (prev != null) {
            st.record(prev, TransactionType.RELEASE, TransactionDirection.NEUTRAL, prevAmount, "آزادسازی پیشنهاد: $title", liveId = l.id, delta = prevAmount)
            st.hub.toUser(prev.id, WsServerMsg.BidOutbid(lot.id, l.id, amount))
            st.walletChanged(prev)
            st.notify(prev.id, "OUTBID", "پیشنهاد بالاتری ثبت شد", title, "lives/${l.id}/room")
        }
        st.walletChanged(u)
        st.pushLot(lot)
        ok(BidResp(st.newId("bid"), st.lotModel(lot), st.wallet(u)))
    }

    post("offers/{id}/claims") {
        val u = me(); val o = st.offer(arg()); val l = st.live(o.liveId)
        st.notOwner(u, l)
        if (o.status != OfferStatus.ACTIVE || l.status != LiveStatus.LIVE) fail(409, "OFFER_NOT_ACTIVE", "فروش این کالا فعال نیست.")
        st.requireReady(u)
        val mine = st.reservations.values.filter { it.userId == u.id && it.r.offerId == o.id }
        mine.firstOrNull { it.r.status == ReservationStatus.PENDING_PAYMENT }?.let {
            fail(409, "ALREADY_RESERVED", "یک رزرو فعال برای این کالا دارید.", "reservation" to json.encodeToJsonElement(Reservation.serializer(), it.r))
        }
        if (mine.count { it.r.status == ReservationStatus.PAID_CONFIRMED } >= o.perBuyer) fail(409, "PER_BUYER_LIMIT", "به سقف خرید رسیده‌اید.", "perBuyerLimit" to o.perBuyer)
        val m = st.offerModel(o)
        if (m.availableCount <= 0) fail(409, "SOLD_OUT", "موجودی تمام شد.")
        val rank = m.nextRank!!; val tier = st.tierFor(o, rank)!!
        val r = Reservation(st.newId("res"), o.id, rank, tier.id, tier.discountBps, tier.priceIrr, ReservationStatus.PENDING_PAYMENT,
            iso(st.now().plusSeconds(o.ttlSec.toLong())))
        st.reservations[r.id] = Res(r, u.id)
        st.hub.toUser(u.id, ReservationUpdate(r))
        st.pushOffer(o)
        ok(r)
    }
    post("reservations/{id}/confirm") {
        val res = st.reservations[arg()]?.takeIf { it.userId == me().id } ?: notFound("رزرو")
        st.requireReady(me())
        ok(st.confirm(me(), res))
    }
    get("me/reservations") { val u = me(); ok(page(st.reservations.values.filter { it.userId == u.id }.map { it.r }.reversed(), q("cursor"))) }
    delete("reservations/{id}") {
        val res = st.reservations[arg()]?.takeIf { it.userId == me().id } ?: notFound("رزرو")
        if (res.r.status != ReservationStatus.PENDING_PAYMENT) conflict("این رزرو دیگر قابل لغو نیست.")
        st.expireReservation(res, ReservationStatus.CANCELED)
        done()
    }
}
