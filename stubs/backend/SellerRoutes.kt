// Stand-in for the app's backend: the seller side (application, dashboard, storefront, products,
// lives and running them, analytics) and the admin reviews of applications and stuck lives.
package stubs

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import shop.besarfeh.core.network.model.*

private val editable = setOf(LiveStatus.DRAFT, LiveStatus.SCHEDULED)

fun StubState.preflight(l: Live): PreflightResult {
    val items = l.lots.map { it.productId to 1 } + l.offers.map { it.productId to it.qty }
    val owner = user(store(l.storeId).ownerId)
    val checks = listOf(
        PreflightCheck("TITLE", "عنوان لایو", l.f.title.isNotBlank(), "عنوان را بنویسید.".takeIf { l.f.title.isBlank() }),
        PreflightCheck("SCHEDULE", "زمان شروع", Instant.parse(l.f.scheduledAt).isAfter(now()), "زمان شروع باید در آینده باشد."),
        PreflightCheck("ITEMS", "آیتم‌های فروش", items.isNotEmpty() && (if (l.f.format == SaleType.AUCTION) l.offers.isEmpty() else l.lots.isEmpty()),
            "دست‌کم یک آیتم متناسب با نوع فروش اضافه کنید."),
        PreflightCheck("STOCK", "موجودی کالاها", items.all { (pid, n) -> products[pid]?.let { it.status == ProductStatus.ACTIVE && availableStock(it) >= n } == true },
            "بعضی کالاها فعال نیستند یا موجودی کافی ندارند."),
        PreflightCheck("SELLER", "وضعیت فروشنده", owner.application.status == ApplicationStatus.APPROVED, "حساب فروشندگی فعال نیست."),
    ).map { if (it.ok) it.copy(message = null) else it }
    return PreflightResult(checks.all { it.ok }, checks)
}

fun StubState.sellerLive(l: Live): SellerLive {
    val c = liveCard(l, null)
    return SellerLive(
        l.id, c.title, c.coverUrl, c.format, c.status, c.scheduledAt, c.startedAt, c.plannedDurationMin, c.viewerCount, c.store, c.mainProduct,
        c.priceLabelKind, c.priceIrr, c.referencePriceIrr, c.category, false, c.likeCount, false, l.f.description, l.lots.map(::lotModel),
        l.offers.map(::offerModel), orders.values.count { it.liveId == l.id }, if (preflight(l).ok) Readiness.READY else Readiness.INCOMPLETE, l.cancelReason,
    )
}
fun StubState.studio(l: Live): StudioSnapshot {
    if (l.video.isEmpty()) l.video = secret("vt_")
    return StudioSnapshot(sellerLive(l), currentLot(l)?.let(::lotModel), currentOffer(l)?.let(::offerModel),
        VideoCreds(baseUrl.replaceFirst("http", "ws") + "v1/video/${l.id}", l.video), viewerCount(l), l.comments.takeLast(50), ts())
}
fun StubState.results(l: Live): LiveResults {
    val os = orders.values.filter { it.liveId == l.id }
    val revenue = os.sumOf { it.price }; val fee = revenue * COMMISSION_BPS / 10000
    return LiveResults(
        sellerLive(l), l.viewers.size, l.peak, os.size,
        l.lots.count { it.status == AuctionStatus.CLOSED_UNSOLD || it.status == AuctionStatus.CANCELED } + l.offers.sumOf { offerModel(it).availableCount },
        revenue, fee, os.filter { it.completedAt == null && !it.refundedAll }.sumOf { it.price - it.price * COMMISSION_BPS / 10000 - it.refunded },
        l.lots.sumOf { it.bids } + l.offers.sumOf { o -> reservations.values.count { it.r.offerId == o.id } }, os.map { orderSummary(it, true) },
    )
}
fun StubState.myLive(c: Ctx) = live(c.arg()).takeIf { it.storeId == sellerStore(c.me()).id } ?: notFound("لایو")
fun StubState.myProduct(c: Ctx) = prod(c.arg()).takeIf { it.storeId == sellerStore(c.me()).id } ?: notFound("کالا")

/** Ends a live: the running lot is decided, lots not started and open offers are closed. */
fun StubState.stopLive(l: Live, status: LiveStatus, reason: String?) {
    l.lots.filter { it.status == AuctionStatus.ACTIVE }.forEach { closeLot(it, if (status == LiveStatus.CANCELED) AuctionStatus.CANCELED else null) }
    l.lots.filter { it.status == AuctionStatus.PENDING }.forEach { it.status = AuctionStatus.CANCELED; pushLot(it) }
    l.offers.filter { it.status == OfferStatus.ACTIVE || it.status == OfferStatus.PENDING }.forEach { it.status = OfferStatus.CLOSED; it.closedAt = ts(); pushOffer(it) }
    if (status == LiveStatus.CANCELED) reservations.values.filter { r -> r.r.status == ReservationStatus.PENDING_PAYMENT && l.offers.any { it.id == r.r.offerId } }
        .forEach { expireReservation(it, ReservationStatus.CANCELED) }
    l.status = status; l.cancelReason = reason
    if (l.startedAt != null) l.endedAt = ts()
    pushState(l)
    if (status == LiveStatus.CANCELED) (l.reminders + store(l.storeId).ownerId).forEach { notify(it, "LIVE_CANCELED", "لایو لغو شد", l.f.title, "lives/${l.id}") }
}

/** Checks a live's fields; returns them with scheduledAt in the server's time format. */
fun StubState.checkLive(b: LiveInput): LiveInput {
    if (b.title.isBlank()) invalid("عنوان را بنویسید.", "title")
    if (b.plannedDurationMin !in 10..240) invalid("مدت لایو باید بین ۱۰ تا ۲۴۰ دقیقه باشد.", "plannedDurationMin")
    val at = instantOf(b.scheduledAt) ?: invalid("زمان شروع معتبر نیست.", "scheduledAt")
    if (b.categoryId != null && category(b.categoryId) == null) invalid("دسته‌بندی یافت نشد.", "categoryId")
    return b.copy(title = b.title.trim(), scheduledAt = iso(at))
}

fun merge(o: ProductInput, n: ProductInput) = ProductInput(
    n.title ?: o.title, n.brand ?: o.brand, n.model ?: o.model, n.sku ?: o.sku, n.condition ?: o.condition, n.defectDisclosure ?: o.defectDisclosure,
    n.description ?: o.description, n.specs ?: o.specs, n.includedAccessories ?: o.includedAccessories, n.totalStock ?: o.totalStock,
    n.maxPerBuyer ?: o.maxPerBuyer, n.referencePriceIrr ?: o.referencePriceIrr, n.weightGrams ?: o.weightGrams,
    n.packageWeightGrams ?: o.packageWeightGrams, n.sizeCategory ?: o.sizeCategory, n.fragile ?: o.fragile, n.categoryId ?: o.categoryId, n.mediaIds ?: o.mediaIds,
)
fun StubState.checkProduct(p: Prod, n: ProductInput) {
    if (n.categoryId != null && category(n.categoryId) == null) invalid("دسته‌بندی یافت نشد.", "categoryId")
    if (n.mediaIds.orEmpty().any { it !in media }) invalid("تصویر یافت نشد.", "mediaIds")
    if ((n.totalStock ?: 0) < 0 || (n.referencePriceIrr ?: 0) < 0) invalid("مقدار منفی پذیرفته نیست.", "totalStock")
    n.totalStock?.let { if (it < p.sold + reservedStock(p)) conflict("موجودی نمی‌تواند از فروخته‌ها و رزروها کمتر باشد.") }
}

fun StubState.adminApp(u: User) = u.application.let { a ->
    AdminSellerApplication(u.id, u.phone, u.name, a.status, a.sellerType, a.legalName, a.companyName, a.companyRegNo, a.representativeName,
        u.kyc == KycStatus.VERIFIED, a.ibanMasked, a.ibanVerified, a.store, a.dispatchAddress, a.returnAddress, a.sameReturnAddress,
        a.termsAccepted, a.reviewNote, a.submittedAt, a.currentStep)
}

fun day(s: String?): LocalDate? = s?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }
fun dayOf(iso: String): LocalDate = Instant.parse(iso).atZone(ZoneOffset.UTC).toLocalDate()

fun Routes.sellerRoutes() {
    // ---- application ----
    get("seller/application") { ok(me().application.copy(identityVerified = me().kyc == KycStatus.VERIFIED)) }
    put("seller/application") {
        val u = me(); val a = u.application; val b = body<SellerApplicationUpdate>()
        if (a.status !in setOf(ApplicationStatus.NOT_STARTED, ApplicationStatus.DRAFT, ApplicationStatus.NEEDS_CHANGES)) conflict("درخواست در حال بررسی یا تأییدشده است.")
        b.iban?.let { if (!st.ibanValid(it)) invalid("شماره شبا معتبر نیست.", "iban") }
        b.store?.let { s ->
            if (!Regex("[a-z0-9_.]{3,30}").matches(s.handle)) invalid("شناسه فروشگاه فقط حروف کوچک لاتین، عدد، نقطه و زیرخط (۳ تا ۳۰).", "store.handle")
            if (st.stores.values.any { it.handle == s.handle && it.ownerId != u.id }) fail(409, "CONFLICT", "این شناسه قبلاً گرفته شده است.", "fields" to listOf("store.handle"))
        }
        val dispatch = b.dispatchAddress?.toAddress(a.dispatchAddress?.id ?: st.newId("addr"), false) ?: a.dispatchAddress
        val same = b.sameReturnAddress ?: a.sameReturnAddress
        u.application = a.copy(
            status = if (a.status == ApplicationStatus.NEEDS_CHANGES) a.status else ApplicationStatus.DRAFT,
            sellerType = b.sellerType ?: a.sellerType, legalName = b.legalName ?: a.legalName, companyName = b.companyName ?: a.companyName,
            companyRegNo = b.companyRegNo ?: a.companyRegNo, representativeName = b.representativeName ?: a.representativeName,
            ibanMasked = b.iban?.let(st::maskIban) ?: a.ibanMasked, ibanVerified = b.iban?.let(st::ibanValid) ?: a.ibanVerified,
            store = b.store?.let { SellerApplicationStore(it.name, it.handle, it.avatarUrl, it.description, it.categoryIds, it.city) } ?: a.store,
            dispatchAddress = dispatch, sameReturnAddress = same,
            returnAddress = if (same) dispatch else b.returnAddress?.toAddress(a.returnAddress?.id ?: st.newId("addr"), false) ?: a.returnAddress,
            termsAccepted = b.termsAccepted ?: a.termsAccepted, currentStep = b.currentStep ?: a.currentStep, identityVerified = u.kyc == KycStatus.VERIFIED,
        )
        ok(u.application)
    }
    post("seller/application/submit") {
        val u = me(); val a = u.application
        if (a.status !in setOf(ApplicationStatus.DRAFT, ApplicationStatus.NEEDS_CHANGES)) conflict("درخواستی برای ارسال نیست.")
        st.requireReady(u)
        val missing = listOfNotNull(
            "sellerType".takeIf { a.sellerType == null },
            "legalName".takeIf { a.sellerType == SellerType.INDIVIDUAL && a.legalName.isNullOrBlank() },
            "companyName".takeIf { a.sellerType == SellerType.BUSINESS && (a.companyName.isNullOrBlank() || a.companyRegNo.isNullOrBlank() || a.representativeName.isNullOrBlank()) },
            "iban".takeIf { !a.ibanVerified }, "store".takeIf { a.store?.name.isNullOrBlank() },
            "dispatchAddress".takeIf { a.dispatchAddress == null }, "termsAccepted".takeIf { !a.termsAccepted },
        )
        if (missing.isNotEmpty()) invalid("بخش‌هایی از درخواست کامل نیست.", *missing.toTypedArray())
        u.application = a.copy(status = ApplicationStatus.SUBMITTED, submittedAt = st.ts(), reviewNote = null)
        st.users.values.filter { it.admin }.forEach { st.notify(it.id, "SELLER_APPLICATION", "درخواست فروشندگی تازه", u.name, "admin") }
        ok(u.application)
    }
    get("admin/seller-applications") {
        admin()
        ok(st.users.values.filter { it.application.status != ApplicationStatus.NOT_STARTED && (q("status") == null || it.application.status.name == q("status")) }
            .sortedBy { it.application.submittedAt ?: "~" }.map(st::adminApp))
    }
    post("admin/seller-applications/{userId}/approve") {
        admin()
        val u = st.user(arg()); val a = u.application
        if (a.status != ApplicationStatus.SUBMITTED && a.status != ApplicationStatus.UNDER_REVIEW) conflict("این درخواست در انتظار بررسی نیست.")
        val info = a.store ?: conflict("اطلاعات فروشگاه در درخواست نیست.")
        val s = StoreE(st.newId("s"), u.id, info.name, info.handle, st.ts())
        s.description = info.description; s.city = info.city; s.categoryIds = info.categoryIds; s.avatarUrl = info.avatarUrl
        st.stores[s.id] = s; u.storeId = s.id
        u.application = a.copy(status = ApplicationStatus.APPROVED, reviewNote = null)
        st.notify(u.id, "SELLER_APPROVED", "درخواست فروشندگی تأیید شد", s.name, "seller")
        ok(st.adminApp(u))
    }
    post("admin/seller-applications/{userId}/request-changes") {
        admin()
        val u = st.user(arg()); val note = body<NoteBody>().note.trim()
        if (note.isEmpty()) invalid("توضیح اصلاحات را بنویسید.", "note")
        if (u.application.status != ApplicationStatus.SUBMITTED && u.application.status != ApplicationStatus.UNDER_REVIEW) conflict("این درخواست در انتظار بررسی نیست.")
        u.application = u.application.copy(status = ApplicationStatus.NEEDS_CHANGES, reviewNote = note)
        st.notify(u.id, "SELLER_CHANGES", "درخواست فروشندگی نیاز به اصلاح دارد", note, "seller/onboarding")
        ok(st.adminApp(u))
    }

    // ---- dashboard, store ----
    get("seller/dashboard") {
        val u = me(); val s = u.storeId?.let { st.store(it) } ?: return@get ok(SellerDashboard(u.application.status))
        val ls = st.lives.values.filter { it.storeId == s.id }; val os = st.orders.values.filter { it.storeId == s.id }
        val kept = os.filter { !it.refundedAll }
        val gmv = kept.sumOf { it.price - it.refunded }; val fees = kept.sumOf { it.price } * COMMISSION_BPS / 10000
        val count = { f: (Order) -> Boolean -> os.count(f) }
        val prepare = count { st.display(it) in setOf(DisplayStatus.PREPARING, DisplayStatus.REPLACEMENT_PREPARING) }
        val toShip = count { st.display(it) == DisplayStatus.AWAITING_COURIER }
        val failed = count { st.display(it) == DisplayStatus.DELIVERY_FAILED }
        val reply = st.disputes.values.count { d -> d.status == DisputeStatus.AWAITING_SELLER && os.any { it.id == d.orderId } }
        val payouts = s.payouts.count { it.status == PayoutStatus.REQUESTED || it.status == PayoutStatus.PROCESSING }
        ok(SellerDashboard(
            u.application.status,
            listOf(
                ChecklistItem(ChecklistKey.STOREFRONT, !s.description.isNullOrBlank() && s.avatarUrl != null),
                ChecklistItem(ChecklistKey.FIRST_PRODUCT, st.products.values.any { it.storeId == s.id && it.status == ProductStatus.ACTIVE }),
                ChecklistItem(ChecklistKey.FIRST_LIVE, ls.any { it.status != LiveStatus.DRAFT && it.status != LiveStatus.CANCELED }),
                ChecklistItem(ChecklistKey.FIRST_SALE, os.isNotEmpty()),
            ),
            ls.filter { it.status == LiveStatus.LIVE || it.status == LiveStatus.SCHEDULED }.minByOrNull { it.f.scheduledAt }?.let { st.liveCard(it, u) },
            SellerKpis(
                ls.count { it.status == LiveStatus.ENDED || it.status == LiveStatus.LIVE }, ls.count { it.status == LiveStatus.SCHEDULED },
                ls.sumOf { it.viewers.size }, kept.map { it.buyerId }.distinct().size, kept.size, gmv, fees, gmv - fees - kept.sumOf { it.sellerFee },
                count { !st.closed(it) }, prepare + toShip, count { st.dispute(it)?.open == true }, payouts,
            ),
            listOfNotNull(
                DashboardAction(ChecklistStep.PREPARE, prepare, "seller/orders").takeIf { prepare > 0 },
                DashboardAction(ChecklistStep.ENTER_SHIPPING, toShip, "seller/orders").takeIf { toShip > 0 },
                DashboardAction(ChecklistStep.DELIVERY_FAILED, failed, "seller/orders").takeIf { failed > 0 },
                DashboardAction(ChecklistStep.REPLY_DISPUTE, reply, "seller/disputes").takeIf { reply > 0 },
                DashboardAction(ChecklistStep.PAYOUT_PENDING, payouts, "seller/wallet").takeIf { payouts > 0 },
            ),
        ))
    }
    get("seller/store") { ok(st.storeModel(st.sellerStore(me()), me())) }
    put("seller/store") {
        val s = st.sellerStore(me()); val b = body<SellerStoreUpdate>()
        if (b.name != null && b.name.isBlank()) invalid("نام فروشگاه خالی است.", "name")
        if (b.categoryIds.orEmpty().any { st.category(it) == null }) invalid("دسته‌بندی یافت نشد.", "categoryIds")
        b.name?.let { s.name = it.trim() }; b.description?.let { s.description = it }; b.city?.let { s.city = it }; b.policies?.let { s.policies = it }
        b.categoryIds?.let { s.categoryIds = it }
        b.avatarMediaId?.let { s.avatarUrl = st.mediaUrl(it) ?: invalid("تصویر یافت نشد.", "avatarMediaId") }
        ok(st.storeModel(s, me()))
    }

    // ---- products ----
    get("seller/products") {
        val s = st.sellerStore(me())
        ok(page(st.products.values.filter { p -> p.storeId == s.id && (q("status") == null || st.productStatus(p).name == q("status")) && st.matches(p.f.title, q("q")) }
            .sortedByDescending { it.updatedAt }.map { st.productModel(it, me()) }, q("cursor")))
    }
    get("seller/products/{id}") { ok(st.productModel(st.myProduct(this), me())) }
    post("seller/products") {
        val s = st.sellerStore(me()); val b = body<ProductInput>()
        val p = Prod(st.newId("p"), s.id, st.ts())
        st.checkProduct(p, b)
        p.f = b; st.products[p.id] = p
        ok(st.productModel(p, me()))
    }
    put("seller/products/{id}") {
        val p = st.myProduct(this); val b = body<ProductInput>()
        st.checkProduct(p, b)
        val next = merge(p.f, b)
        val locked = st.lockedFields(p).filter { f ->
            when (f) { "referencePriceIrr" -> next.referencePriceIrr != p.f.referencePriceIrr; "totalStock" -> next.totalStock != p.f.totalStock; else -> next.condition != p.f.condition }
        }
        if (locked.isNotEmpty()) fail(409, "CONFLICT", "این کالا در لایو یا رزرو است و این بخش‌ها قفل‌اند.", "fields" to locked)
        p.f = next; p.updatedAt = st.ts()
        ok(st.productModel(p, me()))
    }
    post("seller/products/{id}/publish") {
        val p = st.myProduct(this)
        val missing = listOfNotNull(
            "title".takeIf { p.f.title.isNullOrBlank() }, "categoryId".takeIf { p.f.categoryId == null }, "condition".takeIf { p.f.condition == null },
            "referencePriceIrr".takeIf { (p.f.referencePriceIrr ?: 0) <= 0 }, "totalStock".takeIf { (p.f.totalStock ?: 0) <= 0 },
            "defectDisclosure".takeIf { p.f.condition == ItemCondition.USED && p.f.defectDisclosure.isNullOrBlank() },
        )
        if (missing.isNotEmpty()) invalid("برای انتشار، این بخش‌ها را کامل کنید.", *missing.toTypedArray())
        p.status = ProductStatus.ACTIVE; p.updatedAt = st.ts()
        ok(st.productModel(p, me()))
    }
    post("seller/products/{id}/archive") {
        val p = st.myProduct(this)
        if (st.reservedStock(p) > 0 || st.activeLives(p).any { it.status != LiveStatus.DRAFT }) conflict("این کالا در لایو یا رزرو است.")
        p.status = ProductStatus.ARCHIVED; p.updatedAt = st.ts()
        ok(st.productModel(p, me()))
    }
    post("seller/products/{id}/duplicate") {
        val src = st.myProduct(this)
        val p = Prod(st.newId("p"), src.storeId, st.ts())
        p.f = src.f.copy(title = (src.f.title ?: "") + " (کپی)"); st.products[p.id] = p
        ok(st.productModel(p, me()))
    }

    // ---- lives ----
    get("seller/lives") {
        val s = st.sellerStore(me())
        ok(page(st.lives.values.filter { it.storeId == s.id && (q("status") == null || it.status.name == q("status")) }
            .sortedByDescending { it.f.scheduledAt }.map(st::sellerLive), q("cursor")))
    }
    get("seller/lives/{id}") { ok(st.sellerLive(st.myLive(this))) }
    post("seller/lives") {
        val s = st.sellerStore(me()); val b = body<LiveInput>()
        if (b.coverMediaId != null && b.coverMediaId !in st.media) invalid("تصویر یافت نشد.", "coverMediaId")
        val l = Live(st.newId("l"), s.id, st.checkLive(b), st.ts()); st.lives[l.id] = l
        ok(st.sellerLive(l))
    }
    put("seller/lives/{id}") {
        val l = st.myLive(this); val b = body<LiveInput>()
        if (l.status !in editable) conflict("این لایو دیگر قابل ویرایش نیست.")
        l.f = st.checkLive(b)
        ok(st.sellerLive(l))
    }
    put("seller/lives/{id}/items") {
        val l = st.myLive(this); val b = body<LiveItemsInput>()
        if (l.status !in editable) conflict("این لایو دیگر قابل ویرایش نیست.")
        if (l.f.format == SaleType.AUCTION && !b.offers.isNullOrEmpty() || l.f.format == SaleType.FIRST_N && !b.lots.isNullOrEmpty())
            invalid("آیتم‌ها با نوع فروش لایو هم‌خوان نیستند.", "format")
        val pids = b.lots.orEmpty().map { it.productId } + b.offers.orEmpty().map { it.productId }
        if (pids.any { st.products[it]?.storeId != l.storeId || st.products[it]?.status != ProductStatus.ACTIVE }) invalid("کالا باید از فروشگاه شما و فعال باشد.", "productId")
        if (b.lots.orEmpty().any { it.startPriceIrr <= 0 || it.minIncrementIrr <= 0 || it.durationSec !in 15..3600 }) invalid("قیمت، گام یا مدت حراج معتبر نیست.", "lots")
        b.offers.orEmpty().forEach { o ->
            val ranks = o.tiers.sortedBy { it.rankFrom }
            val contiguous = ranks.isNotEmpty() && ranks.first().rankFrom == 1 && ranks.last().rankTo == o.quantity &&
                ranks.zipWithNext().all { (a, c) -> c.rankFrom == a.rankTo + 1 } && ranks.all { it.rankTo >= it.rankFrom && it.discountBps in 0..9000 }
            if (o.quantity < 1 || o.perBuyerLimit < 1 || o.referencePriceIrr <= 0 || !contiguous) invalid("تعداد، سقف خرید یا پلکان تخفیف معتبر نیست.", "offers")
        }
        st.setItems(l, b)
        ok(st.sellerLive(l))
    }
    post("seller/lives/{id}/preflight") { ok(st.preflight(st.myLive(this))) }
    post("seller/lives/{id}/publish") {
        val l = st.myLive(this)
        if (l.status != LiveStatus.DRAFT) conflict("فقط پیش‌نویس منتشر می‌شود.")
        val pf = st.preflight(l)
        if (!pf.ok) fail(422, "VALIDATION", "لایو آماده انتشار نیست.", "checks" to json.encodeToJsonElement(PreflightResult.serializer(), pf))
        l.status = LiveStatus.SCHEDULED
        st.store(l.storeId).followers.forEach { st.notify(it, "NEW_LIVE", "لایو تازه", l.f.title, "lives/${l.id}") }
        ok(st.sellerLive(l))
    }
    post("seller/lives/{id}/cancel") {
        val l = st.myLive(this); val reason = body<ReasonBody>().reason.trim()
        if (l.status !in editable) conflict("لایو شروع‌شده یا پایان‌یافته لغو نمی‌شود.")
        if (reason.isEmpty()) invalid("دلیل لغو را بنویسید.", "reason")
        st.stopLive(l, LiveStatus.CANCELED, reason)
        ok(st.sellerLive(l))
    }
    get("seller/lives/{id}/studio") { ok(st.studio(st.myLive(this))) }
    post("seller/lives/{id}/start") {
        val l = st.myLive(this)
        if (l.status != LiveStatus.SCHEDULED) conflict("فقط لایو زمان‌بندی‌شده شروع می‌شود.")
        if (st.store(l.storeId).let { s -> st.lives.values.any { it.storeId == s.id && it.status == LiveStatus.LIVE } }) conflict("لایو دیگری از شما در حال پخش است.")
        l.status = LiveStatus.LIVE; l.startedAt = st.ts(); l.video = st.secret("vt_")
        st.pushState(l)
        (l.reminders + st.store(l.storeId).followers).forEach { st.notify(it, "LIVE_STARTED", "لایو شروع شد", l.f.title, "lives/${l.id}/room") }
        ok(st.studio(l))
    }
    post("seller/lives/{id}/end") {
        val l = st.myLive(this)
        if (l.status != LiveStatus.LIVE) conflict("این لایو در حال پخش نیست.")
        st.stopLive(l, LiveStatus.ENDED, null)
        ok(st.results(l))
    }
    get("seller/lives/{id}/results") { ok(st.results(st.myLive(this))) }
    post("seller/lots/{id}/start") {
        val lot = st.lot(arg()); if (st.live(lot.liveId).storeId != st.sellerStore(me()).id) notFound("آیتم حراج")
        st.startLot(lot); ok(st.lotModel(lot))
    }
    post("seller/lots/{id}/end-early") {
        val lot = st.lot(arg()); if (st.live(lot.liveId).storeId != st.sellerStore(me()).id) notFound("آیتم حراج")
        if (lot.status != AuctionStatus.ACTIVE) conflict("این آیتم در حال حراج نیست.")
        st.closeLot(lot); ok(st.lotModel(lot))
    }
    post("seller/offers/{id}/start") {
        val o = st.offer(arg()); val l = st.live(o.liveId)
        if (l.storeId != st.sellerStore(me()).id) notFound("پیشنهاد")
        if (l.status != LiveStatus.LIVE) conflict("لایو هنوز شروع نشده است.")
        if (o.status != OfferStatus.PENDING) conflict("این پیشنهاد قبلاً شروع شده است.")
        if (l.offers.any { it.status == OfferStatus.ACTIVE }) conflict("یک پیشنهاد دیگر فعال است.")
        o.status = OfferStatus.ACTIVE; o.startedAt = st.ts()
        st.pushOffer(o); ok(st.offerModel(o))
    }
    post("seller/offers/{id}/close") {
        val o = st.offer(arg()); if (st.live(o.liveId).storeId != st.sellerStore(me()).id) notFound("پیشنهاد")
        if (o.status != OfferStatus.ACTIVE) conflict("این پیشنهاد فعال نیست.")
        o.status = OfferStatus.CLOSED; o.closedAt = st.ts()
        st.pushOffer(o); ok(st.offerModel(o))
    }
    post("admin/lives/{id}/cancel") {
        admin()
        val l = st.live(arg()); val reason = body<ReasonBody>().reason.trim()
        if (l.status != LiveStatus.LIVE && l.status != LiveStatus.SCHEDULED) conflict("فقط لایو زنده یا زمان‌بندی‌شده لغو می‌شود.")
        if (reason.isEmpty()) invalid("دلیل لغو را بنویسید.", "reason")
        st.stopLive(l, LiveStatus.CANCELED, reason)
        done()
    }

    // ---- analytics ----
    get("seller/analytics") {
        val s = st.sellerStore(me())
        val to = day(q("to")) ?: dayOf(st.ts()); val from = day(q("from")) ?: to.minusDays(29)
        if (from.isAfter(to) || from.plusDays(366).isBefore(to)) invalid("بازه تاریخ معتبر نیست.", "from")
        val inRange = { iso: String -> dayOf(iso).let { !it.isBefore(from) && !it.isAfter(to) } }
        val os = st.orders.values.filter { it.storeId == s.id && inRange(it.createdAt) }
        val ls = st.lives.values.filter { it.storeId == s.id && it.startedAt != null && inRange(it.startedAt!!) }
        val w = st.sellerWallet(s)
        ok(SellerAnalytics(
            AnalyticsRange(from.toString(), to.toString()),
            generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.map { d ->
                val dos = os.filter { dayOf(it.createdAt) == d }
                AnalyticsDay(d.toString(), dos.sumOf { it.price }, dos.size, ls.filter { dayOf(it.startedAt!!) == d }.sumOf { it.viewers.size })
            }.toList(),
            ls.map { l ->
                val lo = st.orders.values.filter { it.liveId == l.id }
                val mins = (Instant.parse(l.endedAt ?: st.ts()).epochSecond - Instant.parse(l.startedAt!!).epochSecond) / 60
                AnalyticsSession(l.id, l.f.title, l.f.format, dayOf(l.startedAt!!).toString(), mins.toInt(), l.viewers.size, l.peak,
                    l.lots.sumOf { it.bids } + l.offers.sumOf { o -> st.reservations.values.count { it.r.offerId == o.id } }, lo.size, lo.sumOf { it.price })
            },
            os.groupBy { it.productId }.map { (pid, po) ->
                val p = st.prod(pid)
                AnalyticsProduct(pid, p.f.title ?: "", po.size, po.sumOf { it.price } / po.size, st.availableStock(p), po.count { it.refundedAll }.toDouble() / po.size)
            },
            AnalyticsFinance(os.sumOf { it.price }, os.sumOf { it.price } * COMMISSION_BPS / 10000, os.sumOf { it.refunded }, w.pendingIrr, w.onHoldDisputedIrr,
                w.availableIrr, s.payouts.filter { it.status != PayoutStatus.FAILED }.sumOf { it.amountIrr }),
        ))
    }
}
