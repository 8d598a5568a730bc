// Stand-in for the app's backend: orders (buyer, seller, admin), shipping and delivery, disputes.
package stubs

import shop.besarfeh.core.network.model.*
import shop.besarfeh.core.network.model.DeliveryStatus as DS
import shop.besarfeh.core.network.model.DisplayStatus as D
import shop.besarfeh.core.network.model.OrderAction as A

class Order(
    val id: String, val code: String, val buyerId: String, val storeId: String, val productId: String,
    val source: SourceType, val liveId: String?, val price: Long, val createdAt: String,
) {
    var snapshot: ProductSnapshot? = null
    var address: Address? = null; var quote: ShippingQuote? = null; var shippingPaid = 0L; var due = 0L
    val shipments = mutableListOf<ShipmentAttempt>(); val events = mutableListOf<OrderEvent>()
    var conversationId: String? = null; var disputeId: String? = null
    var refunded = 0L; var refundedAll = false; var completedAt: String? = null; var sellerFee = 0L
}

class DMsg(val id: String, val senderId: String?, val role: ActorRole, val name: String, val body: String, val attachmentIds: List<String>, val createdAt: String)

class Dispute(val id: String, val code: String, val orderId: String, val reason: DisputeReason, val description: String, val attachmentIds: List<String>, val createdAt: String) {
    var status = DisputeStatus.AWAITING_SELLER; var outcome: DecisionOutcome? = null; var claimed = 0L; var due: String? = null
    var updatedAt = createdAt; var ret: ShipmentAttempt? = null
    val messages = mutableListOf<DMsg>(); val proposals = mutableListOf<Proposal>(); val lastRead = HashMap<String, String>()
}

const val COMMISSION_BPS = 1000
private val openDispute = setOf(DisputeStatus.NEW, DisputeStatus.AWAITING_SELLER, DisputeStatus.AWAITING_BUYER, DisputeStatus.PLATFORM_REVIEW, DisputeStatus.RETURN_IN_TRANSIT)
val Dispute.open get() = status in openDispute
private val sellerDoes = setOf(A.MARK_PACKED, A.HAND_OFF, A.MARK_DELIVERED_DECLARED, A.MARK_DELIVERY_FAILED, A.REDISPATCH)
private val buyerDoes = setOf(A.SET_ADDRESS, A.PAY_SHIPPING, A.CONFIRM_RECEIPT)

fun StubState.dispute(o: Order) = o.disputeId?.let { disputes[it] }
fun StubState.display(o: Order): D {
    val last = o.shipments.lastOrNull()
    return when {
        o.refundedAll -> D.REFUNDED
        o.completedAt != null -> D.COMPLETED
        dispute(o)?.open == true -> D.UNDER_REVIEW
        o.address == null -> D.AWAITING_ADDRESS
        o.due > 0 -> D.AWAITING_SHIPPING_PAYMENT
        else -> when (last?.status) {
            null, DS.PREPARING, DS.REDISPATCHED -> if (last?.kind == ShipmentKind.REPLACEMENT) D.REPLACEMENT_PREPARING else D.PREPARING
            DS.AWAITING_COURIER -> D.AWAITING_COURIER
            DS.IN_TRANSIT, DS.HAND_OFF -> D.IN_TRANSIT
            DS.DELIVERY_PENDING_CONFIRMATION -> D.DELIVERY_PENDING_CONFIRMATION
            DS.DELIVERED -> D.COMPLETED
            DS.FAILED -> D.DELIVERY_FAILED
        }
    }
}
fun StubState.closed(o: Order) = display(o) in setOf(D.COMPLETED, D.REFUNDED, D.CANCELED)
fun StubState.actions(o: Order, seller: Boolean): List<A> {
    val d = display(o)
    val acts = mutableListOf<A>()
    if (seller) when (d) {
        D.PREPARING, D.REPLACEMENT_PREPARING -> { acts += A.MARK_PACKED; acts += A.HAND_OFF }
        D.AWAITING_COURIER -> acts += A.HAND_OFF
        D.IN_TRANSIT -> { acts += A.MARK_DELIVERED_DECLARED; acts += A.MARK_DELIVERY_FAILED }
        D.DELIVERY_FAILED -> acts += A.REDISPATCH
        else -> {}
    } else {
        if (d == D.AWAITING_ADDRESS || (d == D.AWAITING_SHIPPING_PAYMENT && o.shippingPaid == 0L)) acts += A.SET_ADDRESS
        if (d == D.AWAITING_SHIPPING_PAYMENT) acts += A.PAY_SHIPPING
        if (d == D.IN_TRANSIT || d == D.DELIVERY_PENDING_CONFIRMATION) acts += A.CONFIRM_RECEIPT
        if (o.disputeId == null && o.shipments.isNotEmpty() && !closed(o)) acts += A.REPORT_PROBLEM
    }
    if (o.disputeId != null) acts += A.OPEN_DISPUTE_CHAT
    return acts
}
fun StubState.actionRequired(o: Order, seller: Boolean) = actions(o, seller).any { it in (if (seller) sellerDoes else buyerDoes) } ||
    (seller && dispute(o)?.status == DisputeStatus.AWAITING_SELLER)

fun StubState.orderProduct(o: Order) = prod(o.productId).let { p -> OrderProduct(p.id, o.snapshot?.title ?: p.f.title ?: "", image(p), p.f.condition ?: ItemCondition.NEW) }
fun StubState.orderSummary(o: Order, seller: Boolean = false) = OrderSummary(
    o.id, o.code, o.createdAt, display(o), if (closed(o)) OrderStatus.CLOSED else OrderStatus.OPEN, actionRequired(o, seller), o.source,
    orderProduct(o), summary(store(o.storeId)), o.liveId, o.liveId?.let { lives[it]?.f?.title }, o.price, o.quote?.feeIrr,
    dispute(o)?.open == true, o.conversationId,
)
fun StubState.orderDetail(o: Order, seller: Boolean = false): OrderDetail {
    val s = orderSummary(o, seller); val d = display(o); val last = o.shipments.lastOrNull()?.status
    val commission = o.price * COMMISSION_BPS / 10000
    val axes = OrderAxes(
        if (o.refundedAll) ItemPaymentState.REFUNDED else if (o.completedAt != null) ItemPaymentState.RELEASED else ItemPaymentState.HELD,
        if (o.shippingPaid > 0 && o.due == 0L) PaymentStatus.PAID else PaymentStatus.NOT_SET,
        when (last) {
            null -> FulfillmentState.NOT_STARTED
            DS.PREPARING, DS.AWAITING_COURIER, DS.REDISPATCHED -> FulfillmentState.PREPARING
            DS.IN_TRANSIT, DS.HAND_OFF -> FulfillmentState.IN_TRANSIT
            DS.DELIVERY_PENDING_CONFIRMATION, DS.DELIVERED -> FulfillmentState.DELIVERED
            DS.FAILED -> FulfillmentState.FAILED
        },
        dispute(o)?.let { if (it.open) ResolutionState.DISPUTED else ResolutionState.RESOLVED } ?: ResolutionState.NONE,
        if (closed(o)) ClosureState.CLOSED else ClosureState.OPEN,
    )
    return OrderDetail(
        o.id, o.code, o.createdAt, d, s.tab, s.actionRequired, o.source, s.product, s.store, o.liveId, s.liveTitle, o.price, s.shippingFeeIrr,
        s.hasOpenDispute, o.conversationId, axes, o.address, o.quote,
        PaymentBreakdown(o.price, o.quote?.feeIrr, o.refunded, COMMISSION_BPS, commission, o.price - commission - o.refunded - o.sellerFee),
        o.shipments.toList(), o.events.toList(), dispute(o)?.let { disputeSummary(it, null) }, actions(o, seller),
        o.snapshot ?: ProductSnapshot(s.product.title, s.product.condition),
        if (seller) user(o.buyerId).let { BuyerContact(o.address?.recipientName ?: it.name, o.address?.recipientPhone ?: it.phone) } else null,
    )
}

/** Shipping price from the parcel's size and weight and whether it leaves the seller's city. */
fun StubState.quote(o: Order, a: Address): ShippingQuote {
    val p = prod(o.productId).f
    val base = when (p.sizeCategory) { ProductSizeCategory.SMALL -> 450_000L; ProductSizeCategory.LARGE -> 1_200_000L; else -> 650_000L }
    val grams = p.packageWeightGrams ?: p.weightGrams ?: 1000
    val extra = maxOf(0, (grams - 1000 + 499) / 500) * 100_000L + (if (p.fragile == true) 150_000L else 0) +
        (if (a.city != store(o.storeId).city) 200_000L else 0)
    return ShippingQuote(base + extra, "پست پیشتاز")
}

fun StubState.buyerOrder(c: Ctx) = orders[c.arg()]?.takeIf { it.buyerId == c.me().id } ?: notFound("سفارش")
fun StubState.sellerOrder(c: Ctx) = orders[c.arg()]?.takeIf { it.storeId == sellerStore(c.me()).id } ?: notFound("سفارش")
fun StubState.shipment(o: Order, f: (ShipmentAttempt) -> ShipmentAttempt) { o.shipments[o.shipments.lastIndex] = f(o.shipments.last()) }
fun StubState.need(o: Order, seller: Boolean, a: A) { if (a !in actions(o, seller)) conflict("این کار در وضعیت فعلی سفارش ممکن نیست (${display(o)}).") }
fun StubState.orderChanged(o: Order, seller: Boolean, title: String) {
    if (seller) notify(o.buyerId, "ORDER_UPDATE", title, o.code, "orders/${o.id}")
    else notify(store(o.storeId).ownerId, "ORDER_UPDATE", title, o.code, "seller/orders/${o.id}")
}

fun StubState.complete(o: Order, proof: DeliveryConfirmationType, actor: ActorRole) {
    val from = display(o).name
    shipment(o) { it.copy(status = DS.DELIVERED, deliveredAt = it.deliveredAt ?: ts(), proofSource = proof) }
    o.completedAt = ts()
    event(o, "COMPLETED", "تحویل تأیید شد", actor, from, "COMPLETED")
    dispute(o)?.takeIf { it.status == DisputeStatus.REPLACEMENT_SHIPPING }?.let { it.status = DisputeStatus.REPLACEMENT; it.outcome = DecisionOutcome.REPLACEMENT; it.updatedAt = ts() }
    val s = store(o.storeId); val commission = o.price * COMMISSION_BPS / 10000
    s.ledger.add(0, WalletTx(newId("tx"), TransactionType.SALE_SETTLEMENT, TransactionDirection.IN, o.price - o.refunded - o.sellerFee,
        o.price - o.refunded - o.sellerFee, SettlementStatus.SETTLED, "تسویه سفارش ${o.code}", o.code, o.id, o.liveId, ts()))
    s.ledger.add(0, WalletTx(newId("tx"), TransactionType.COMMISSION, TransactionDirection.OUT, commission, -commission,
        SettlementStatus.SETTLED, "کارمزد سفارش ${o.code}", o.code, o.id, o.liveId, ts()))
    notify(s.ownerId, "ORDER_UPDATE", "سفارش تسویه شد", o.code, "seller/orders/${o.id}")
}

fun StubState.refund(o: Order, amount: Long, all: Boolean) {
    val amt = minOf(amount, o.price - o.refunded)
    if (amt > 0) credit(user(o.buyerId), amt, TransactionType.REFUND, "بازپرداخت سفارش ${o.code}", o.id)
    o.refunded += amt
    if (all) { o.refundedAll = true; event(o, "REFUNDED", "مبلغ سفارش بازگردانده شد", ActorRole.SYSTEM, null, "REFUNDED") }
}

fun StubState.disputeSummary(d: Dispute, v: User?): DisputeSummary {
    val o = orders[d.orderId]!!; val p = prod(o.productId)
    val seen = v?.let { d.lastRead[it.id] }
    return DisputeSummary(d.id, d.code, o.id, o.code, o.snapshot?.title ?: p.f.title ?: "", image(p), d.reason, d.status, d.outcome, d.claimed,
        d.due.takeIf { d.open }, d.open, d.messages.count { it.senderId != v?.id && (seen == null || it.createdAt > seen) }, d.createdAt, d.updatedAt)
}
fun StubState.party(d: Dispute, u: User): ActorRole {
    val o = orders[d.orderId]!!
    return when {
        o.buyerId == u.id -> ActorRole.BUYER
        store(o.storeId).ownerId == u.id -> ActorRole.SELLER
        u.admin -> ActorRole.PLATFORM
        else -> notFound("اختلاف")
    }
}
fun StubState.disputeDetail(d: Dispute, v: User): DisputeDetail {
    val s = disputeSummary(d, v); val role = party(d, v); val o = orders[d.orderId]!!
    val acts = mutableListOf<DisputeAction>()
    if (d.open) acts += DisputeAction.SEND_MESSAGE
    if (role == ActorRole.BUYER && d.status == DisputeStatus.AWAITING_BUYER && d.proposals.any { it.status == ProposalStatus.PROPOSED }) {
        acts += DisputeAction.ACCEPT_PROPOSAL; acts += DisputeAction.REJECT_PROPOSAL
    }
    if (role != ActorRole.PLATFORM && d.status in setOf(DisputeStatus.AWAITING_SELLER, DisputeStatus.AWAITING_BUYER)) acts += DisputeAction.ESCALATE
    if (role == ActorRole.BUYER && d.status == DisputeStatus.RETURN_IN_TRANSIT && d.ret == null) acts += DisputeAction.MARK_RETURN_SHIPPED
    if (role == ActorRole.SELLER && d.status == DisputeStatus.RETURN_IN_TRANSIT && d.ret != null) acts += DisputeAction.MARK_RETURN_RECEIVED
    return DisputeDetail(
        d.id, d.code, o.id, o.code, s.productTitle, s.productImageUrl, d.reason, d.status, d.outcome, d.claimed, s.responseDueAt, s.financialHold,
        s.unreadCount, d.createdAt, d.updatedAt, d.description, attachments(d.attachmentIds),
        d.messages.map { Message(it.id, it.role, it.name, it.senderId == v.id, it.body, attachments(it.attachmentIds), it.createdAt, d.lastRead.entries.firstOrNull { (k, t) -> k != it.senderId && t >= it.createdAt }?.value) },
        d.proposals.toList(), orderSummary(o, role == ActorRole.SELLER), d.ret, acts,
    )
}
fun StubState.disputeFor(c: Ctx): Pair<Dispute, ActorRole> {
    val d = disputes[c.arg()] ?: notFound("اختلاف")
    return d to party(d, c.me())
}
fun StubState.disputeChanged(d: Dispute, by: ActorRole, title: String) {
    d.updatedAt = ts()
    val o = orders[d.orderId]!!
    if (by != ActorRole.BUYER) notify(o.buyerId, "DISPUTE_UPDATE", title, d.code, "disputes/${d.id}")
    if (by != ActorRole.SELLER) notify(store(o.storeId).ownerId, "DISPUTE_UPDATE", title, d.code, "seller/disputes/${d.id}")
}
fun StubState.allow(d: Dispute, v: User, a: DisputeAction) { if (a !in disputeDetail(d, v).allowedActions) conflict("این کار در وضعیت فعلی اختلاف ممکن نیست (${d.status}).") }

/** Applies an agreed or decided outcome to the dispute and its order. */
fun StubState.resolve(d: Dispute, outcome: DecisionOutcome?, amount: Long?, returnFirst: Boolean) {
    val o = orders[d.orderId]!!
    when {
        returnFirst -> d.status = DisputeStatus.RETURN_IN_TRANSIT
        outcome == DecisionOutcome.FULL_REFUND -> { refund(o, o.price, true); d.status = DisputeStatus.FULL_REFUND }
        outcome == DecisionOutcome.PARTIAL_REFUND -> { refund(o, amount ?: 0, false); d.status = DisputeStatus.PARTIAL_REFUND }
        outcome == DecisionOutcome.REPLACEMENT -> {
            d.status = DisputeStatus.REPLACEMENT_SHIPPING
            o.shipments += ShipmentAttempt(newId("sh"), o.shipments.size + 1, ShipmentKind.REPLACEMENT, DS.PREPARING, "")
        }
        else -> d.status = DisputeStatus.RESOLVED_NO_REFUND
    }
    if (!returnFirst) d.outcome = outcome
}

fun <T> page(all: List<T>, cursor: String?, size: Int = 20): Page<T> {
    val from = cursor?.toIntOrNull() ?: 0
    return Page(all.drop(from).take(size), if (from + size < all.size) "${from + size}" else null)
}

fun StubState.orderList(all: List<Order>, c: Ctx, seller: Boolean): OrdersListResp {
    val tab = c.q("tab"); val filter = c.q("filter")
    val items = all.sortedByDescending { it.createdAt }.filter { o ->
        val d = display(o)
        (tab == null || when (tab) {
            "OPEN" -> !closed(o); "CLOSED" -> closed(o); "AWAITING_ADDRESS" -> d == D.AWAITING_ADDRESS; "HAND_OFF" -> d == D.AWAITING_COURIER; else -> true
        }) && (filter == null || filter == "ACTION" && actionRequired(o, seller) || filter == d.name || actions(o, seller).any { it.name == filter }) &&
            (c.q("liveId") == null || o.liveId == c.q("liveId")) &&
            (c.q("q") == null || listOf(o.code, orderProduct(o).title, user(o.buyerId).name).any { it.contains(c.q("q")!!, true) })
    }
    val p = page(items, c.q("cursor"))
    return OrdersListResp(p.items.map { orderSummary(it, seller) }, p.nextCursor,
        OrderCounts(all.count { !closed(it) }, all.count { closed(it) }, all.count { !closed(it) && actionRequired(it, seller) }))
}

fun Routes.orderRoutes() {
    // ---- buyer ----
    get("orders") { ok(st.orderList(st.orders.values.filter { it.buyerId == me().id }, this, false)) }
    get("orders/{id}") { ok(st.orderDetail(st.buyerOrder(this))) }
    post("orders/{id}/address") {
        val o = st.buyerOrder(this); st.need(o, false, A.SET_ADDRESS)
        val a = me().addresses.firstOrNull { it.id == body<AddressIdBody>().addressId } ?: notFound("نشانی")
        o.address = a; o.quote = st.quote(o, a); o.due = o.quote!!.feeIrr
        st.event(o, "ADDRESS_SET", "نشانی تحویل ثبت شد", ActorRole.BUYER, null, "AWAITING_SHIPPING_PAYMENT")
        ok(st.orderDetail(o))
    }
    post("orders/{id}/shipping/pay") {
        val o = st.buyerOrder(this); val u = me(); st.need(o, false, A.PAY_SHIPPING)
        st.requireFunds(u, o.due)
        st.charge(u, o.due, TransactionType.SHIPPING_FEE, "هزینه ارسال سفارش ${o.code}", o.id, o.liveId)
        o.shippingPaid += o.due; o.due = 0
        if (o.shipments.isEmpty() || o.shipments.last().status == DS.FAILED)
            o.shipments += ShipmentAttempt(st.newId("sh"), o.shipments.size + 1, if (o.shipments.isEmpty()) ShipmentKind.ORIGINAL else ShipmentKind.REDISPATCH, DS.PREPARING, o.quote?.method ?: "")
        st.event(o, "SHIPPING_PAID", "هزینه ارسال پرداخت شد", ActorRole.BUYER, "AWAITING_SHIPPING_PAYMENT", st.display(o).name)
        st.walletChanged(u); st.orderChanged(o, false, "سفارش آماده ارسال است")
        ok(st.orderDetail(o))
    }
    post("orders/{id}/confirm-receipt") {
        val o = st.buyerOrder(this); st.need(o, false, A.CONFIRM_RECEIPT)
        st.complete(o, DeliveryConfirmationType.BUYER_CONFIRMED, ActorRole.BUYER)
        ok(st.orderDetail(o))
    }
    post("orders/{id}/disputes") {
        val o = st.buyerOrder(this); st.need(o, false, A.REPORT_PROBLEM)
        val b = body<DisputeCreateBody>()
        if (b.description.isBlank()) invalid("شرح مشکل را بنویسید.", "description")
        val d = Dispute(st.newId("d"), st.code("DS"), o.id, b.reason, b.description.trim(), b.attachmentIds, st.ts())
        d.claimed = o.price; d.due = iso(st.now().plusSeconds(48 * 3600))
        d.messages += DMsg(st.newId("m"), me().id, ActorRole.BUYER, me().name, d.description, b.attachmentIds, d.createdAt)
        st.disputes[d.id] = d; o.disputeId = d.id
        st.event(o, "DISPUTE_OPENED", "گزارش مشکل ثبت شد", ActorRole.BUYER, null, "UNDER_REVIEW")
        st.disputeChanged(d, ActorRole.BUYER, "گزارش مشکل تازه")
        ok(st.disputeDetail(d, me()))
    }

    // ---- disputes ----
    get("disputes/{id}") { val (d, _) = st.disputeFor(this); d.lastRead[me().id] = st.ts(); ok(st.disputeDetail(d, me())) }
    post("disputes/{id}/messages") {
        val (d, role) = st.disputeFor(this); st.allow(d, me(), DisputeAction.SEND_MESSAGE)
        val b = body<MessageBody>()
        if (b.body.isBlank() && b.attachmentIds.isNullOrEmpty()) invalid("پیام خالی است.", "body")
        val m = DMsg(st.newId("m"), me().id, role, if (role == ActorRole.PLATFORM) "پشتیبانی" else me().name, b.body, b.attachmentIds.orEmpty(), st.ts())
        d.messages += m; d.lastRead[me().id] = m.createdAt
        st.disputeChanged(d, role, "پیام تازه در اختلاف")
        ok(st.disputeDetail(d, me()).messages.last())
    }
    post("disputes/{id}/proposals") {
        val (d, role) = st.disputeFor(this)
        if (role != ActorRole.SELLER || d.status !in setOf(DisputeStatus.AWAITING_SELLER, DisputeStatus.AWAITING_BUYER)) conflict("پیشنهاد فقط از فروشنده و پیش از داوری پذیرفته می‌شود.")
        val b = body<ProposalBody>(); val o = st.orders[d.orderId]!!
        if (b.type == DisputeType.PARTIAL_REFUND && (b.amountIrr == null || b.amountIrr <= 0 || b.amountIrr > o.price - o.refunded))
            invalid("مبلغ بازپرداخت معتبر نیست.", "amountIrr")
        d.proposals.replaceAll { if (it.status == ProposalStatus.PROPOSED) it.copy(status = ProposalStatus.SUPERSEDED) else it }
        d.proposals += Proposal(st.newId("pr"), b.type, b.amountIrr, b.note, ProposalStatus.PROPOSED, ProposalParty.SELLER, st.ts())
        d.status = DisputeStatus.AWAITING_BUYER
        st.disputeChanged(d, role, "پیشنهاد تازه فروشنده")
        ok(st.disputeDetail(d, me()))
    }
    for (verb in listOf("accept", "reject")) post("disputes/{id}/proposals/{pid}/$verb") {
        val (d, role) = st.disputeFor(this)
        st.allow(d, me(), if (verb == "accept") DisputeAction.ACCEPT_PROPOSAL else DisputeAction.REJECT_PROPOSAL)
        val i = d.proposals.indexOfFirst { it.id == arg(1) && it.status == ProposalStatus.PROPOSED }
        if (i < 0) notFound("پیشنهاد")
        val p = d.proposals[i]
        d.proposals[i] = p.copy(status = if (verb == "accept") ProposalStatus.ACCEPTED else ProposalStatus.REJECTED)
        if (verb == "reject") d.status = DisputeStatus.AWAITING_SELLER
        else st.resolve(d, when (p.type) {
            DisputeType.PARTIAL_REFUND -> DecisionOutcome.PARTIAL_REFUND
            DisputeType.REPLACEMENT -> DecisionOutcome.REPLACEMENT
            DisputeType.EXPLANATION -> DecisionOutcome.RESOLVED_NO_REFUND
            DisputeType.RETURN_FULL_REFUND -> DecisionOutcome.FULL_REFUND
        }, p.amountIrr, p.type == DisputeType.RETURN_FULL_REFUND)
        st.disputeChanged(d, role, if (verb == "accept") "پیشنهاد پذیرفته شد" else "پیشنهاد رد شد")
        ok(st.disputeDetail(d, me()))
    }
    post("disputes/{id}/escalate") {
        val (d, role) = st.disputeFor(this); st.allow(d, me(), DisputeAction.ESCALATE)
        d.status = DisputeStatus.PLATFORM_REVIEW
        st.disputeChanged(d, role, "اختلاف به داوری رفت")
        ok(st.disputeDetail(d, me()))
    }
    post("disputes/{id}/return/shipped") {
        val (d, role) = st.disputeFor(this); st.allow(d, me(), DisputeAction.MARK_RETURN_SHIPPED)
        val b = body<ReturnShippedBody>()
        if (b.carrierName.isBlank()) invalid("نام شرکت حمل را وارد کنید.", "carrierName")
        d.ret = ShipmentAttempt(st.newId("sh"), 1, ShipmentKind.RETURN, DS.IN_TRANSIT, b.carrierName, b.trackingRef, inTransitAt = st.ts())
        st.disputeChanged(d, role, "کالا بازگردانده شد")
        ok(st.disputeDetail(d, me()))
    }
    post("disputes/{id}/return/received") {
        val (d, role) = st.disputeFor(this); st.allow(d, me(), DisputeAction.MARK_RETURN_RECEIVED)
        d.ret = d.ret!!.copy(status = DS.DELIVERED, deliveredAt = st.ts())
        st.prod(st.orders[d.orderId]!!.productId).sold--
        st.resolve(d, DecisionOutcome.FULL_REFUND, null, false)
        st.disputeChanged(d, role, "کالای مرجوعی دریافت شد")
        ok(st.disputeDetail(d, me()))
    }

    // ---- seller ----
    get("seller/orders") { val s = st.sellerStore(me()); ok(st.orderList(st.orders.values.filter { it.storeId == s.id }, this, true)) }
    get("seller/orders/{id}") { ok(st.orderDetail(st.sellerOrder(this), true)) }
    post("seller/orders/{id}/packed") {
        val o = st.sellerOrder(this); st.need(o, true, A.MARK_PACKED)
        st.shipment(o) { it.copy(status = DS.AWAITING_COURIER, packedAt = st.ts()) }
        st.event(o, "PACKED", "بسته‌بندی شد", ActorRole.SELLER, "PREPARING", "AWAITING_COURIER")
        ok(st.orderDetail(o, true))
    }
    post("seller/orders/{id}/hand-off") {
        val o = st.sellerOrder(this); st.need(o, true, A.HAND_OFF)
        val b = body<HandOffBody>()
        if (b.carrierName.isBlank()) invalid("نام شرکت حمل را وارد کنید.", "carrierName")
        st.shipment(o) { it.copy(status = DS.IN_TRANSIT, carrierName = b.carrierName, trackingRef = b.trackingRef, packedAt = it.packedAt ?: st.ts(),
            declaredPickupAt = b.declaredPickupAt ?: st.ts(), inTransitAt = st.ts()) }
        st.event(o, "HANDED_OFF", "به ${b.carrierName} تحویل شد", ActorRole.SELLER, null, "IN_TRANSIT")
        st.orderChanged(o, true, "سفارش ارسال شد")
        ok(st.orderDetail(o, true))
    }
    post("seller/orders/{id}/delivered") {
        val o = st.sellerOrder(this); st.need(o, true, A.MARK_DELIVERED_DECLARED)
        st.shipment(o) { it.copy(status = DS.DELIVERY_PENDING_CONFIRMATION, deliveredAt = st.ts(), proofSource = DeliveryConfirmationType.SELLER_DECLARED) }
        st.event(o, "DELIVERED_DECLARED", "فروشنده تحویل را اعلام کرد", ActorRole.SELLER, "IN_TRANSIT", "DELIVERY_PENDING_CONFIRMATION")
        st.orderChanged(o, true, "تحویل سفارش را تأیید کنید")
        ok(st.orderDetail(o, true))
    }
    post("seller/orders/{id}/delivery-failed") {
        val o = st.sellerOrder(this); st.need(o, true, A.MARK_DELIVERY_FAILED)
        val b = body<DeliveryFailedBody>()
        st.shipment(o) { it.copy(status = DS.FAILED, failedAt = st.ts(), failureReason = b.reason, failureNote = b.note) }
        st.event(o, "DELIVERY_FAILED", "تحویل ناموفق بود", ActorRole.SELLER, "IN_TRANSIT", "DELIVERY_FAILED")
        st.orderChanged(o, true, "تحویل سفارش ناموفق بود")
        ok(st.orderDetail(o, true))
    }
    post("seller/orders/{id}/redispatch") {
        val o = st.sellerOrder(this); st.need(o, true, A.REDISPATCH)
        val b = body<RedispatchBody>(); val fee = b.extraFeeIrr ?: 0
        if (fee < 0) invalid("هزینه معتبر نیست.", "extraFeeIrr")
        st.shipment(o) { it.copy(status = DS.FAILED) }
        if (fee > 0 && b.extraFeeOwner == FeeOwner.BUYER) o.due = fee
        else {
            o.sellerFee += fee
            o.shipments += ShipmentAttempt(st.newId("sh"), o.shipments.size + 1, ShipmentKind.REDISPATCH, DS.PREPARING, o.quote?.method ?: "", extraFeeIrr = fee, extraFeeOwner = b.extraFeeOwner)
        }
        st.event(o, "REDISPATCH", b.note ?: "ارسال دوباره", ActorRole.SELLER, "DELIVERY_FAILED", st.display(o).name)
        st.orderChanged(o, true, if (o.due > 0) "هزینه ارسال دوباره را بپردازید" else "سفارش دوباره ارسال می‌شود")
        ok(st.orderDetail(o, true))
    }
    get("seller/disputes") {
        val s = st.sellerStore(me())
        ok(page(st.disputes.values.filter { st.orders[it.orderId]!!.storeId == s.id && (q("status") == null || it.status.name == q("status")) }
            .reversed().map { st.disputeSummary(it, me()) }, q("cursor")))
    }

    // ---- admin ----
    get("admin/orders") {
        admin()
        ok(page(st.orders.values.filter { q("displayStatus") == null || st.display(it).name == q("displayStatus") }.sortedBy { it.createdAt }.map { st.orderSummary(it) }, q("cursor")))
    }
    post("admin/orders/{id}/confirm-delivery") {
        admin()
        val o = st.orders[arg()] ?: notFound("سفارش")
        if (st.display(o) != D.DELIVERY_PENDING_CONFIRMATION) conflict("این سفارش منتظر تأیید تحویل نیست.")
        st.complete(o, DeliveryConfirmationType.OPS_REVIEWED, ActorRole.PLATFORM)
        st.notify(o.buyerId, "ORDER_UPDATE", "تحویل سفارش تأیید شد", o.code, "orders/${o.id}")
        ok(st.orderDetail(o))
    }
    get("admin/disputes") {
        admin()
        ok(page(st.disputes.values.filter { q("status") == null || it.status.name == q("status") }.sortedBy { it.updatedAt }.map { st.disputeSummary(it, me()) }, q("cursor")))
    }
    post("admin/disputes/{id}/decide") {
        admin()
        val (d, _) = st.disputeFor(this); val b = body<AdminDecisionBody>(); val o = st.orders[d.orderId]!!
        if (d.status != DisputeStatus.PLATFORM_REVIEW) conflict("این اختلاف در داوری نیست.")
        if (b.outcome == DecisionOutcome.PARTIAL_REFUND && (b.amountIrr == null || b.amountIrr <= 0 || b.amountIrr > o.price - o.refunded))
            invalid("مبلغ بازپرداخت معتبر نیست.", "amountIrr")
        if (b.note.isBlank()) invalid("دلیل تصمیم را بنویسید.", "note")
        d.messages += DMsg(st.newId("m"), me().id, ActorRole.PLATFORM, "پشتیبانی", b.note, emptyList(), st.ts())
        st.resolve(d, b.outcome, b.amountIrr, false)
        st.disputeChanged(d, ActorRole.PLATFORM, "رأی داوری صادر شد")
        ok(st.disputeDetail(d, me()))
    }
}

fun Ctx.admin() { if (!me().admin) fail(403, "FORBIDDEN", "این بخش فقط برای مدیران است.") }
