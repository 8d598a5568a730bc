// Stand-in for the app's backend: the in-memory state behind every endpoint and socket event, the
// rules shared by several areas (wallet, lots, offers, orders, notifications) and the seed loader.
package stubs

import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.WebSocket
import shop.besarfeh.core.network.model.*

class ApiError(val status: Int, val code: String, message: String, val details: JsonObject? = null) : RuntimeException(message)

fun fail(status: Int, code: String, message: String, vararg details: Pair<String, Any?>): Nothing =
    throw ApiError(status, code, message, if (details.isEmpty()) null else JsonObject(details.associate { (k, v) -> k to jsonOf(v) }))

fun jsonOf(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is List<*> -> JsonArray(v.map(::jsonOf))
    else -> JsonPrimitive(v.toString())
}

/** Fixed-width UTC time (millis), so that stored times also sort and compare as text. */
fun iso(i: Instant): String = ISO.format(i)
private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

fun notFound(what: String): Nothing = fail(404, "NOT_FOUND", "$what یافت نشد.")
fun conflict(message: String): Nothing = fail(409, "CONFLICT", message)
fun invalid(message: String, vararg fields: String): Nothing = fail(422, "VALIDATION", message, "fields" to fields.toList())

class User(val id: String, var phone: String, val createdAt: String) {
    var firstName: String? = null; var lastName: String? = null; var nationalId: String? = null; var landline: String? = null
    var kyc = KycStatus.NONE; var kycReason: String? = null; var kycAt: Instant? = null
    var admin = false; var storeId: String? = null
    /** Money in the wallet; holds and pending withdrawals are taken off it when shown as available. */
    var balance = 0L
    var application = SellerApplication()
    val addresses = mutableListOf<Address>(); val cards = mutableListOf<BankCard>()
    val tx = mutableListOf<WalletTx>(); val withdrawals = mutableListOf<Withdrawal>(); val notes = mutableListOf<Notification>()
    val name get() = listOfNotNull(firstName, lastName).joinToString(" ").ifBlank { "کاربر ${phone.takeLast(4)}" }
    val handle get() = firstName?.let { f -> "$f ${lastName?.take(1)?.plus(".") ?: ""}".trim() } ?: "کاربر ${phone.takeLast(4)}"
    val profileComplete get() = !firstName.isNullOrBlank() && !lastName.isNullOrBlank() && !nationalId.isNullOrBlank()
}

class StoreE(val id: String, val ownerId: String, var name: String, val handle: String, val createdAt: String) {
    var avatarUrl: String? = null; var city: String? = null; var description: String? = null; var policies: String? = null
    var categoryIds = listOf<String>(); var verified = false; var views = 0
    val followers = mutableSetOf<String>(); val payouts = mutableListOf<Withdrawal>(); val ledger = mutableListOf<WalletTx>()
}

class Prod(val id: String, val storeId: String, val createdAt: String) {
    var f = ProductInput(); var status = ProductStatus.DRAFT; var sold = 0; var updatedAt = createdAt
    val likes = mutableSetOf<String>(); val saves = mutableSetOf<String>()
}

class Live(val id: String, val storeId: String, var f: LiveInput, val createdAt: String) {
    var status = LiveStatus.DRAFT; var startedAt: String? = null; var endedAt: String? = null; var cancelReason: String? = null
    val lots = mutableListOf<Lot>(); val offers = mutableListOf<Offer>()
    val reminders = mutableSetOf<String>(); val likes = mutableSetOf<String>(); val comments = mutableListOf<LiveComment>()
    val viewers = mutableSetOf<String>(); var peak = 0; var video = ""
}

class Lot(val id: String, val liveId: String, var position: Int, val productId: String, val startPrice: Long, val minInc: Long, val durationSec: Int) {
    var status = AuctionStatus.PENDING; var startedAt: Instant? = null; var endsAt: Instant? = null
    var high: Long? = null; var leader: String? = null; var lastBidAt = ""; var bids = 0; var orderId: String? = null
    val bidders = mutableSetOf<String>()
}

class Offer(val id: String, val liveId: String, var position: Int, val productId: String, val ref: Long, val qty: Int, val perBuyer: Int, val ttlSec: Int, val tiers: List<Tier>) {
    var status = OfferStatus.PENDING; var startedAt: String? = null; var closedAt: String? = null
}

class Res(var r: Reservation, val userId: String)
class MediaE(val media: Media, val type: String, val bytes: ByteArray, val ownerId: String)
class TopupE(var t: TopupIntent, val userId: String)
class Otp(val code: String, val sentAt: Instant, val expires: Instant, var tries: Int = 0)
class Session(val userId: String, val expires: Instant, val refresh: String)

/** Websocket connections and their channels. */
class Hub {
    class Conn(val userId: String, val ws: WebSocket) { val channels = mutableSetOf<String>() }
    val conns = mutableListOf<Conn>()
    fun open(userId: String, ws: WebSocket) = Conn(userId, ws).also { conns += it }
    fun send(c: Conn, m: WsServerMsg) { c.ws.send(json.encodeToString(WsServerMsg.serializer(), m)) }
    fun toUser(userId: String, m: WsServerMsg) = conns.filter { it.userId == userId }.forEach { send(it, m) }
    fun toChannel(channel: String, m: WsServerMsg) = conns.filter { channel in it.channels }.forEach { send(it, m) }
    fun closeAll() = conns.toList().forEach { it.ws.close(1001, "server stopped") }
}

/**
 * The bank's payment gateway behind top-ups, as a billing service stand-in: it answers "unpaid" for
 * every payment reference it has not been told about. Nothing in stubs/ adds to [paidRefs]; a test
 * may add a top-up's gatewayRef to it to play a payment that went through.
 */
class BillingGateway {
    val paidRefs: MutableSet<String> = mutableSetOf()
    fun isPaid(ref: String) = ref in paidRefs
}

class StubState(val accessTtlSec: Long = 900) {
    var baseUrl = "http://127.0.0.1/"
    /** Added to the clock: a test may move time forward (lots end, reservations and offers expire). */
    var timeShiftMs = 0L
    var kycReviewMs = System.getProperty("stubs.kycReviewMs")?.toLongOrNull() ?: 2000L
    fun now(): Instant = Instant.now().plusMillis(timeShiftMs)
    fun ts() = iso(now())
    private var seq = 0
    fun newId(prefix: String) = "$prefix-${++seq}"
    fun code(prefix: String) = "$prefix-${10000 + (++seq)}"
    private val random = SecureRandom()
    fun secret(prefix: String) = prefix + (1..24).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
    fun digits(n: Int) = (1..n).map { random.nextInt(10) }.joinToString("")

    val users = linkedMapOf<String, User>()
    val categories = mutableListOf<Category>()
    val stores = linkedMapOf<String, StoreE>()
    val products = linkedMapOf<String, Prod>()
    val lives = linkedMapOf<String, Live>()
    val reservations = linkedMapOf<String, Res>()
    val orders = linkedMapOf<String, Order>()
    val disputes = linkedMapOf<String, Dispute>()
    val convs = linkedMapOf<String, Conv>()
    val directOffers = linkedMapOf<String, DirectOfferE>()
    val media = linkedMapOf<String, MediaE>()
    val topups = linkedMapOf<String, TopupE>()
    val otps = HashMap<String, Otp>()
    val access = HashMap<String, Session>()
    val refresh = HashMap<String, String>()
    val idempotent = HashMap<String, Out>()
    /** PAN -> owner's national id, as the banks' card inquiry would answer. */
    val cardOwners = HashMap<String, String>()
    val gateway = BillingGateway()
    val hub = Hub()
    /** The live of each open video connection (StubBackend.video). */
    val videoRooms = mutableListOf<String>()
    /** The update manifest served at `GET app/update` (AppConfig.updateManifestUrl); null: none published (404). */
    var appUpdate: shop.besarfeh.app.update.UpdateManifest? = null

    // ---- auth ----
    fun issue(u: User): AuthTokens {
        val rt = secret("rt_"); val at = secret("at_")
        val exp = now().plusSeconds(accessTtlSec)
        refresh[rt] = u.id
        access[at] = Session(u.id, exp, rt)
        return AuthTokens(at, rt, iso(exp))
    }
    fun userForAccess(token: String): User? = access[token]?.takeIf { it.expires.isAfter(now()) }?.let { users[it.userId] }

    // ---- lookups ----
    fun user(id: String) = users[id] ?: notFound("کاربر")
    fun store(id: String) = stores[id] ?: notFound("فروشگاه")
    fun storeByHandle(h: String) = stores.values.firstOrNull { it.handle == h || it.id == h } ?: notFound("فروشگاه")
    fun prod(id: String) = products[id] ?: notFound("کالا")
    fun live(id: String) = lives[id] ?: notFound("لایو")
    fun allLots() = lives.values.flatMap { it.lots }
    fun lot(id: String) = allLots().firstOrNull { it.id == id } ?: notFound("آیتم حراج")
    fun offer(id: String) = lives.values.flatMap { it.offers }.firstOrNull { it.id == id } ?: notFound("پیشنهاد")
    fun category(id: String?) = categories.firstOrNull { it.id == id }
    fun mediaUrl(id: String) = media[id]?.media?.url
    fun mediaList(ids: List<String>?) = ids.orEmpty().mapNotNull { media[it]?.media }
    fun attachments(ids: List<String>?) = mediaList(ids).map { Attachment(it.id, it.url) }
    fun sellerStore(u: User) = u.storeId?.let { stores[it] } ?: fail(403, "FORBIDDEN", "این بخش فقط برای فروشندگان تأییدشده است.")

    // ---- views ----
    fun me(u: User) = Me(
        u.id, u.phone, u.firstName, u.lastName, u.nationalId?.let { it.take(3) + "****" + it.takeLast(3) }, u.landline,
        u.kyc, u.kycReason, listOfNotNull(Role.BUYER, Role.SELLER.takeIf { u.storeId != null }, Role.ADMIN.takeIf { u.admin }),
        u.application.status, u.storeId?.let { summary(store(it)) }, u.profileComplete,
        u.notes.count { it.readAt == null }, convs.values.sumOf { it.unreadFor(u.id, this) },
    )

    fun summary(s: StoreE) = StoreSummary(s.id, s.name, s.handle, s.avatarUrl, s.city, s.verified, lives.values.any { it.storeId == s.id && it.status == LiveStatus.LIVE })
    fun storeModel(s: StoreE, v: User?) = Store(
        s.id, s.name, s.handle, s.avatarUrl, s.city, s.verified, summary(s).isLive, s.description,
        s.categoryIds.mapNotNull { category(it) }, s.policies, s.createdAt, null, 0, s.followers.size,
        products.values.filter { it.storeId == s.id }.sumOf { it.likes.size }, s.views, v?.id in s.followers,
    )

    fun reservedStock(p: Prod) = reservations.values.count { it.r.status == ReservationStatus.PENDING_PAYMENT && offer(it.r.offerId).productId == p.id }
    fun availableStock(p: Prod) = maxOf(0, (p.f.totalStock ?: 0) - p.sold - reservedStock(p))
    fun productStatus(p: Prod) = if (p.status == ProductStatus.ACTIVE && (p.f.totalStock ?: 0) > 0 && availableStock(p) == 0) ProductStatus.SOLD_OUT else p.status
    fun activeLives(p: Prod) = lives.values.filter { l -> l.status in setOf(LiveStatus.DRAFT, LiveStatus.SCHEDULED, LiveStatus.LIVE) && (l.lots.any { it.productId == p.id } || l.offers.any { it.productId == p.id }) }
    fun lockedFields(p: Prod) = if (activeLives(p).any { it.status != LiveStatus.DRAFT } || reservedStock(p) > 0) listOf("referencePriceIrr", "totalStock", "condition") else emptyList()
    fun productModel(p: Prod, v: User?) = Product(
        p.id, p.storeId, p.f.title ?: "", category(p.f.categoryId), p.f.brand, p.f.model, p.f.sku, p.f.condition ?: ItemCondition.NEW,
        p.f.defectDisclosure, p.f.description, p.f.specs, p.f.includedAccessories, mediaList(p.f.mediaIds), p.f.totalStock ?: 0,
        reservedStock(p), p.sold, availableStock(p), p.f.maxPerBuyer ?: 1, p.f.referencePriceIrr, p.f.weightGrams, p.f.packageWeightGrams,
        p.f.sizeCategory, p.f.fragile ?: false, productStatus(p), lockedFields(p), activeLives(p).map { it.id }, p.createdAt, p.updatedAt,
        summary(store(p.storeId)), p.likes.size, v?.id in p.likes, v?.id in p.saves,
    )
    fun image(p: Prod) = p.f.mediaIds?.firstOrNull()?.let { mediaUrl(it) }
    fun card(p: Prod, v: User?) = ProductCard(
        p.id, p.f.title ?: "", image(p), p.f.referencePriceIrr, availableStock(p), p.f.condition ?: ItemCondition.NEW,
        summary(store(p.storeId)), p.createdAt, p.likes.size, v?.id in p.likes, v?.id in p.saves,
    )

    fun lotModel(l: Lot) = AuctionLot(
        l.id, l.liveId, l.position, productModel(prod(l.productId), null), l.startPrice, l.minInc, l.durationSec, l.status,
        l.startedAt?.let(::iso), l.endsAt?.let(::iso), l.high, l.leader?.let { user(it).handle }, l.bids, l.high?.plus(l.minInc) ?: l.startPrice,
    )
    fun offerRes(o: Offer, s: ReservationStatus) = reservations.values.filter { it.r.offerId == o.id && it.r.status == s }
    fun price(ref: Long, bps: Int) = ref * (10000 - bps) / 10000
    fun offerModel(o: Offer): FirstNOffer {
        val sold = offerRes(o, ReservationStatus.PAID_CONFIRMED); val held = offerRes(o, ReservationStatus.PENDING_PAYMENT)
        val avail = maxOf(0, o.qty - sold.size - held.size)
        val next = if (avail > 0) sold.size + held.size + 1 else null
        return FirstNOffer(
            o.id, o.liveId, o.position, productModel(prod(o.productId), null), o.ref, o.qty, o.perBuyer, o.ttlSec, o.status, o.startedAt, o.closedAt,
            o.tiers.map { t -> t.copy(soldCount = sold.count { it.r.tierId == t.id }, reservedCount = held.count { it.r.tierId == t.id }) },
            sold.size, held.size, avail, next, next?.let { n -> tierFor(o, n)?.priceIrr },
        )
    }
    fun tierFor(o: Offer, rank: Int) = o.tiers.firstOrNull { rank in it.rankFrom..it.rankTo } ?: o.tiers.lastOrNull()

    fun viewerCount(l: Live) = hub.conns.filter { "live:${l.id}" in it.channels }.map { it.userId }.distinct().size
    fun mainProduct(l: Live) = (l.lots.firstOrNull()?.productId ?: l.offers.firstOrNull()?.productId)?.let { prod(it) }
    fun cover(l: Live) = l.f.coverMediaId?.let { mediaUrl(it) } ?: mainProduct(l)?.let { image(it) }
    fun livePrice(l: Live): Long? = if (l.f.format == SaleType.AUCTION) {
        (l.lots.firstOrNull { it.status == AuctionStatus.ACTIVE } ?: l.lots.firstOrNull())?.let { it.high ?: it.startPrice }
    } else (l.offers.firstOrNull { it.status == OfferStatus.ACTIVE } ?: l.offers.firstOrNull())?.let { o -> offerModel(o).nextPriceIrr ?: o.tiers.firstOrNull()?.priceIrr ?: o.ref }
    fun liveRef(l: Live) = mainProduct(l)?.f?.referencePriceIrr
    fun liveCard(l: Live, v: User?) = LiveCard(
        l.id, l.f.title, cover(l), l.f.format, l.status, l.f.scheduledAt, l.startedAt, l.f.plannedDurationMin, viewerCount(l),
        summary(store(l.storeId)), mainProduct(l)?.let { MainProduct(it.id, it.f.title ?: "", image(it)) },
        if (l.f.format == SaleType.AUCTION) PriceLabelKind.STARTING_BID else PriceLabelKind.FIXED_PRICE, livePrice(l), liveRef(l),
        category(l.f.categoryId), v?.id in l.reminders, l.likes.size, v?.id in l.likes,
    )
    fun liveDetail(l: Live, v: User?) = LiveDetail(
        l.id, l.f.title, l.f.description, cover(l), l.f.format, l.status, l.f.scheduledAt, l.f.plannedDurationMin, l.startedAt, l.endedAt,
        l.cancelReason, viewerCount(l), category(l.f.categoryId), storeModel(store(l.storeId), v), l.lots.map(::lotModel), l.offers.map(::offerModel),
        v?.id in l.reminders, l.likes.size, v?.id in l.likes, l.f.policyNotes,
    )

    // ---- wallet ----
    fun holds(u: User) = allLots().filter { it.status == AuctionStatus.ACTIVE && it.leader == u.id }.map {
        WalletHold("hold-${it.id}", it.high ?: 0, HoldReason.BID, it.id, it.liveId, prod(it.productId).f.title ?: "", it.lastBidAt)
    }
    fun held(u: User) = holds(u).sumOf { it.amountIrr }
    fun pendingOut(u: User) = u.withdrawals.filter { it.status == PayoutStatus.REQUESTED || it.status == PayoutStatus.PROCESSING }.sumOf { it.amountIrr + it.feeIrr }
    fun available(u: User) = u.balance - held(u) - pendingOut(u)
    fun wallet(u: User) = WalletSummary(available(u), held(u), pendingOut(u))
    val limits = WalletLimits(minTopupIrr = 100_000, maxTopupIrr = 2_000_000_000, minWithdrawIrr = 1_000_000)
    fun walletChanged(u: User) = hub.toUser(u.id, WalletUpdated(wallet(u)))
    fun requireFunds(u: User, amount: Long) {
        val a = available(u)
        if (a < amount) fail(402, "INSUFFICIENT_FUNDS", "موجودی کیف پول کافی نیست.", "shortfallIrr" to amount - a, "availableIrr" to a, "requiredIrr" to amount)
    }
    fun requireReady(u: User) {
        if (!u.profileComplete) fail(403, "PROFILE_INCOMPLETE", "ابتدا نام و کد ملی خود را در پروفایل کامل کنید.", "route" to "profile/edit")
        if (u.kyc != KycStatus.VERIFIED) fail(403, "KYC_REQUIRED", "احراز هویت شما هنوز تأیید نشده است.", "kycStatus" to u.kyc.name, "route" to "profile/edit")
    }
    /** An entry of an order carries the order's code as its reference unless it has its own. */
    fun record(
        u: User, type: TransactionType, dir: TransactionDirection, amount: Long, title: String,
        orderId: String? = null, liveId: String? = null, ref: String? = null, delta: Long? = null,
    ) {
        u.tx.add(0, WalletTx(newId("tx"), type, dir, amount, delta ?: if (dir == TransactionDirection.IN) amount else if (dir == TransactionDirection.OUT) -amount else 0,
            SettlementStatus.SETTLED, title, ref ?: orderId?.let { orders[it]?.code }, orderId, liveId, ts()))
    }
    /** Takes [amount] off the wallet for a purchase or fee, recorded as [type]. */
    fun charge(u: User, amount: Long, type: TransactionType, title: String, orderId: String?, liveId: String? = null) {
        u.balance -= amount
        record(u, type, TransactionDirection.OUT, amount, title, orderId, liveId)
    }
    fun credit(u: User, amount: Long, type: TransactionType, title: String, orderId: String? = null, ref: String? = null) {
        u.balance += amount
        record(u, type, TransactionDirection.IN, amount, title, orderId, ref = ref)
        walletChanged(u)
    }

    // ---- notifications ----
    fun notify(userId: String, type: String, title: String, body: String, link: String?) {
        val u = users[userId] ?: return
        val n = Notification(newId("n"), type, title, body, link, null, ts())
        u.notes.add(0, n)
        hub.toUser(userId, NotificationMsg(n))
    }

    // ---- live channel ----
    fun pushLot(l: Lot) = hub.toChannel("live:${l.liveId}", LotUpdate(l.liveId, lotModel(l), ts()))
    fun pushOffer(o: Offer) = hub.toChannel("live:${o.liveId}", OfferUpdate(o.liveId, offerModel(o), ts()))
    fun pushState(l: Live) = hub.toChannel("live:${l.id}", WsServerMsg.LiveState(l.id, l.status, ts()))
    fun pushViewers(l: Live) {
        val n = viewerCount(l)
        l.peak = maxOf(l.peak, n)
        hub.toChannel("live:${l.id}", Viewers(l.id, n))
    }
    fun subscribe(c: Hub.Conn, channel: String) {
        c.channels += channel
        lives[channel.removePrefix("live:")]?.let { it.viewers += c.userId; pushViewers(it) }
    }
    fun unsubscribe(c: Hub.Conn, channel: String) {
        c.channels -= channel
        lives[channel.removePrefix("live:")]?.let(::pushViewers)
    }
    fun dropConn(c: Hub.Conn) {
        hub.conns -= c
        c.channels.mapNotNull { lives[it.removePrefix("live:")] }.forEach(::pushViewers)
    }

    fun startLot(lot: Lot) {
        val l = live(lot.liveId)
        if (l.status != LiveStatus.LIVE) conflict("لایو هنوز شروع نشده است.")
        if (lot.status != AuctionStatus.PENDING) conflict("این آیتم قبلاً شروع شده است.")
        if (l.lots.any { it.status == AuctionStatus.ACTIVE }) conflict("یک آیتم دیگر در حال حراج است.")
        lot.status = AuctionStatus.ACTIVE; lot.startedAt = now(); lot.endsAt = now().plusSeconds(lot.durationSec.toLong())
        pushLot(lot)
    }

    /** Ends a lot: the leading bid wins and becomes an order paid from the winner's held money. */
    fun closeLot(lot: Lot, status: AuctionStatus? = null) {
        if (lot.status != AuctionStatus.ACTIVE && lot.status != AuctionStatus.PENDING) return
        lot.endsAt = now()
        val winner = lot.leader?.takeIf { status == null }?.let { user(it) }
        lot.status = status ?: if (winner != null) AuctionStatus.CLOSED_WON else AuctionStatus.CLOSED_UNSOLD
        val p = prod(lot.productId)
        if (winner != null) {
            val price = lot.high!!
            val o = createOrder(winner, p, price, SourceType.AUCTION, lot.liveId)
            charge(winner, price, TransactionType.PURCHASE, "خرید در حراج: ${p.f.title}", o.id, lot.liveId)
            lot.orderId = o.id
            walletChanged(winner)
            hub.toUser(winner.id, LotResultMsg(lot.id, lot.liveId, LotOutcome.WON, price, o.id))
            notify(winner.id, "AUCTION_WON", "برنده حراج شدید", p.f.title ?: "", "orders/${o.id}")
        }
        lot.bidders.filter { it != winner?.id }.forEach {
            hub.toUser(it, LotResultMsg(lot.id, lot.liveId, LotOutcome.LOST, lot.high ?: lot.startPrice, null))
        }
        pushLot(lot)
    }

    fun expireReservation(res: Res, status: ReservationStatus) {
        res.r = res.r.copy(status = status)
        hub.toUser(res.userId, ReservationUpdate(res.r))
        pushOffer(offer(res.r.offerId))
    }

    fun createOrder(buyer: User, p: Prod, price: Long, source: SourceType, liveId: String?): Order {
        val s = store(p.storeId)
        val o = Order(newId("o"), code("BS"), buyer.id, s.id, p.id, source, liveId, price, ts())
        o.snapshot = ProductSnapshot(p.f.title ?: "", p.f.condition ?: ItemCondition.NEW, p.f.defectDisclosure, p.f.description, mediaList(p.f.mediaIds))
        o.conversationId = convs.values.firstOrNull { it.buyerId == buyer.id && it.storeId == s.id }?.id
        p.sold++
        orders[o.id] = o
        event(o, "CREATED", "سفارش ثبت شد", ActorRole.SYSTEM, null, "AWAITING_ADDRESS")
        notify(s.ownerId, "ORDER_UPDATE", "سفارش تازه", "${p.f.title} — ${o.code}", "seller/orders/${o.id}")
        return o
    }
    fun event(o: Order, type: String, title: String, actor: ActorRole, from: String?, to: String?) {
        o.events += OrderEvent(newId("ev"), type, title, actor, from, to, ts())
    }

    // ---- time ----
    fun tick() {
        val t = now()
        allLots().filter { it.status == AuctionStatus.ACTIVE && it.endsAt?.isAfter(t) == false }.forEach { closeLot(it) }
        reservations.values.filter { it.r.status == ReservationStatus.PENDING_PAYMENT && !Instant.parse(it.r.expiresAt).isAfter(t) }
            .forEach { expireReservation(it, ReservationStatus.EXPIRED_RELEASED) }
        directOffers.values.filter { it.d.status == DirectOfferStatus.PENDING && !Instant.parse(it.d.expiresAt).isAfter(t) }
            .forEach { setOfferStatus(it, DirectOfferStatus.EXPIRED) }
        users.values.filter { it.kyc == KycStatus.PENDING && it.kycAt?.plusMillis(kycReviewMs)?.isAfter(t) == false }.forEach(::reviewKyc)
    }

    /** The identity check: a national id passes when its check digit is right. */
    fun reviewKyc(u: User) {
        val ok = nationalIdValid(u.nationalId) && !u.firstName.isNullOrBlank() && !u.lastName.isNullOrBlank()
        u.kyc = if (ok) KycStatus.VERIFIED else KycStatus.REJECTED
        u.kycReason = if (ok) null else "کد ملی با نام ثبت‌شده تطبیق داده نشد."
        notify(u.id, "KYC", if (ok) "هویت شما تأیید شد" else "احراز هویت ناموفق بود", u.kycReason ?: "", "profile")
    }
    fun nationalIdValid(id: String?): Boolean {
        if (id == null || !Regex("\\d{10}").matches(id) || id.toSet().size == 1) return false
        val s = (0..8).sumOf { (id[it] - '0') * (10 - it) } % 11
        val check = id[9] - '0'
        return if (s < 2) check == s else check == 11 - s
    }

    // ---- top-up gateway ----
    /** Settles a pending top-up with the gateway: VERIFIED when paid, else FAILED (or CANCELED). */
    fun settleTopup(e: TopupE, canceled: Boolean = false) {
        if (e.t.status != TopupStatus.GATEWAY_PENDING && e.t.status != TopupStatus.INITIATED) return
        val u = user(e.userId)
        if (!canceled && gateway.isPaid(e.t.gatewayRef!!)) {
            e.t = e.t.copy(status = TopupStatus.VERIFIED, verifiedAt = ts())
            credit(u, e.t.amountIrr, TransactionType.TOPUP, "افزایش موجودی", ref = e.t.gatewayRef)
            e.t = e.t.copy(autoPurchase = autoPurchase(u, e.t.context))
        } else e.t = e.t.copy(status = if (canceled) TopupStatus.CANCELED else TopupStatus.FAILED)
        e.t = e.t.copy(contextActive = contextActive(e.t.context))
    }
    fun gatewayVisit(ref: String, cancel: Boolean): String? {
        val e = topups.values.firstOrNull { it.t.gatewayRef == ref } ?: return null
        settleTopup(e, cancel)
        val back = "besarfeh://wallet/topup/return?intent=${e.t.id}"
        return "<html><body dir=\"rtl\"><h3>درگاه پرداخت (نسخه آزمایشی)</h3><p>مبلغ: ${e.t.amountIrr} ریال</p>" +
            "<p>وضعیت: ${e.t.status}</p><a href=\"$back\">بازگشت به برنامه</a></body></html>"
    }

    // ---- seed ----
    fun load(text: String) {
        val seed = json.decodeFromString(Seed.serializer(), text)
        categories += seed.categories
        seed.cardRegistry.forEach { cardOwners[it.pan] = it.nationalId }
        val start = now()
        for (su in seed.users) {
            val u = User(su.id, su.phone, ts())
            u.firstName = su.firstName; u.lastName = su.lastName; u.nationalId = su.nationalId; u.admin = su.admin
            u.balance = su.walletIrr
            if (su.nationalId != null) u.kyc = if (nationalIdValid(su.nationalId)) KycStatus.VERIFIED else KycStatus.REJECTED
            if (su.walletIrr > 0) record(u, TransactionType.TOPUP, TransactionDirection.IN, su.walletIrr, "موجودی اولیه")
            su.addresses.forEachIndexed { i, a -> u.addresses += a.toAddress(newId("addr"), i == 0) }
            su.cards.forEachIndexed { i, pan -> u.cards += bankCard(pan, null, i == 0) }
            users[u.id] = u
        }
        for (ss in seed.stores) {
            val s = StoreE(ss.id, ss.ownerId, ss.name, ss.handle, ts())
            s.city = ss.city; s.description = ss.description; s.categoryIds = ss.categoryIds; s.policies = ss.policies; s.verified = ss.verified
            stores[s.id] = s
            val owner = user(ss.ownerId)
            owner.storeId = s.id
            owner.application = SellerApplication(
                ApplicationStatus.APPROVED, SellerType.INDIVIDUAL, owner.name, identityVerified = true, ibanMasked = ss.iban?.let(::maskIban),
                ibanVerified = ss.iban?.let(::ibanValid) ?: false, store = SellerApplicationStore(s.name, s.handle, null, s.description, s.categoryIds, s.city),
                dispatchAddress = owner.addresses.firstOrNull(), sameReturnAddress = true, termsAccepted = true, submittedAt = ts(), currentStep = 6,
            )
        }
        for (sp in seed.products) {
            val p = Prod(sp.id, sp.storeId, ts())
            p.f = ProductInput(sp.title, sp.brand, condition = sp.condition, description = sp.description, totalStock = sp.totalStock,
                maxPerBuyer = 1, referencePriceIrr = sp.referencePriceIrr, packageWeightGrams = sp.packageWeightGrams, sizeCategory = sp.sizeCategory, categoryId = sp.categoryId)
            p.status = ProductStatus.ACTIVE
            products[p.id] = p
        }
        for (sl in seed.lives) {
            val l = Live(sl.id, sl.storeId, LiveInput(sl.title, sl.description, null, sl.categoryId, sl.format,
                iso(start.plusSeconds(sl.startsInMin * 60L)), sl.plannedDurationMin, sl.policyNotes), ts())
            l.status = sl.status
            if (sl.status == LiveStatus.LIVE) { l.startedAt = l.f.scheduledAt; l.video = secret("vt_") }
            setItems(l, LiveItemsInput(sl.lots, sl.offers))
            lives[l.id] = l
            sl.activeLot?.let { i -> l.lots.getOrNull(i)?.let(::startLot) }
        }
    }

    fun setItems(l: Live, body: LiveItemsInput) {
        l.lots.clear(); l.offers.clear()
        body.lots.orEmpty().forEachIndexed { i, x -> l.lots += Lot(newId("lot"), l.id, i, x.productId, x.startPriceIrr, x.minIncrementIrr, x.durationSec) }
        body.offers.orEmpty().forEachIndexed { i, x ->
            l.offers += Offer(newId("offer"), l.id, i, x.productId, x.referencePriceIrr, x.quantity, x.perBuyerLimit, 120,
                x.tiers.map { t -> Tier(newId("tier"), t.rankFrom, t.rankTo, t.discountBps, price(x.referencePriceIrr, t.discountBps)) })
        }
    }

    fun bankCard(pan: String, iban: String?, primary: Boolean) = BankCard(
        newId("card"), bankName(pan), pan.take(6) + "******" + pan.takeLast(4), pan.takeLast(4), iban?.let(::maskIban),
        CardStatus.VERIFIED, null, primary, ts(),
    )
    fun bankName(pan: String) = mapOf(
        "603799" to "بانک ملی", "589210" to "بانک سپه", "627353" to "بانک تجارت", "610433" to "بانک ملت",
        "603769" to "بانک صادرات", "621986" to "بانک سامان", "502229" to "بانک پاسارگاد", "627412" to "بانک اقتصاد نوین",
    )[pan.take(6)] ?: "بانک"
    fun maskIban(iban: String) = iban.take(4) + "*".repeat(maxOf(0, iban.length - 8)) + iban.takeLast(4)
    /** IBAN check (ISO 13616, mod 97) for Iranian IBANs: IR + 24 digits. */
    fun ibanValid(iban: String): Boolean {
        val s = iban.replace(" ", "").uppercase()
        if (!Regex("IR\\d{24}").matches(s)) return false
        val moved = (s.drop(4) + s.take(4)).map { if (it.isLetter()) (it - 'A' + 10).toString() else it.toString() }.joinToString("")
        return moved.toBigInteger().mod(97.toBigInteger()).toInt() == 1
    }
}

fun AddressInput.toAddress(id: String, isDefault: Boolean) =
    Address(id, label, recipientName, recipientPhone, province, city, postalCode, fullAddress, notes, isDefault)

@Serializable class Seed(
    val categories: List<Category>, val users: List<SeedUser>, val stores: List<SeedStore>, val products: List<SeedProduct>,
    val lives: List<SeedLive>, val cardRegistry: List<SeedCard> = emptyList(),
)
@Serializable class SeedUser(
    val id: String, val phone: String, val firstName: String? = null, val lastName: String? = null, val nationalId: String? = null,
    val admin: Boolean = false, val walletIrr: Long = 0, val addresses: List<AddressInput> = emptyList(), val cards: List<String> = emptyList(),
)
@Serializable class SeedStore(
    val id: String, val ownerId: String, val name: String, val handle: String, val city: String? = null, val description: String? = null,
    val categoryIds: List<String> = emptyList(), val policies: String? = null, val verified: Boolean = false, val iban: String? = null,
)
@Serializable class SeedProduct(
    val id: String, val storeId: String, val title: String, val categoryId: String? = null, val condition: ItemCondition = ItemCondition.NEW,
    val brand: String? = null, val description: String? = null, val referencePriceIrr: Long, val totalStock: Int = 1,
    val packageWeightGrams: Int? = null, val sizeCategory: ProductSizeCategory? = null,
)
@Serializable class SeedLive(
    val id: String, val storeId: String, val title: String, val description: String? = null, val format: SaleType, val status: LiveStatus,
    val startsInMin: Int, val plannedDurationMin: Int, val categoryId: String? = null, val policyNotes: String? = null,
    val lots: List<LotInput> = emptyList(), val offers: List<OfferInput> = emptyList(), val activeLot: Int? = null,
)
@Serializable class SeedCard(val pan: String, val nationalId: String)
