// Stand-in for the app's backend: the catalogue (home, categories, products, search), stores and
// follows, and the public list and detail of lives with reminders and likes.
package stubs

import java.time.Instant
import java.time.OffsetDateTime
import shop.besarfeh.core.network.model.*

private val publicLive = setOf(LiveStatus.SCHEDULED, LiveStatus.LIVE, LiveStatus.ENDED)

fun StubState.visibleProduct(id: String, v: User?): Prod {
    val p = prod(id)
    if (p.status != ProductStatus.ACTIVE && store(p.storeId).ownerId != v?.id) notFound("کالا")
    return p
}
fun StubState.visibleLive(id: String, v: User?): Live {
    val l = live(id)
    if (l.status == LiveStatus.DRAFT && store(l.storeId).ownerId != v?.id) notFound("لایو")
    return l
}
fun StubState.matches(text: String?, q: String?) = q == null || text?.contains(q.trim(), ignoreCase = true) == true
fun StubState.shopProducts(q: String?, categoryId: String?) = products.values
    .filter { it.status == ProductStatus.ACTIVE && (categoryId == null || it.f.categoryId == categoryId) }
    .filter { p -> matches(p.f.title, q) || matches(p.f.brand, q) || matches(p.f.description, q) || matches(store(p.storeId).name, q) }
    .sortedByDescending { it.createdAt }

/** A time bound given as epoch millis or ISO-8601. */
fun instantOf(s: String?): Instant? = s?.toLongOrNull()?.let(Instant::ofEpochMilli)
    ?: s?.let { runCatching { Instant.parse(it) }.recoverCatching { _ -> OffsetDateTime.parse(it).toInstant() }.getOrNull() }

fun Routes.catalogRoutes() {
    get("home", auth = false) {
        val v = user; val shown = st.lives.values.filter { it.status == LiveStatus.LIVE || it.status == LiveStatus.SCHEDULED }
        ok(HomeResp(
            shown.filter { it.status == LiveStatus.LIVE }.sortedByDescending { st.viewerCount(it) }.map { st.liveCard(it, v) },
            shown.filter { it.status == LiveStatus.SCHEDULED }.sortedBy { it.f.scheduledAt }.take(10).map { st.liveCard(it, v) },
            shown.sortedByDescending { it.createdAt }.take(10).map { st.liveCard(it, v) },
            st.categories.toList(),
            st.stores.values.sortedByDescending { it.followers.size }.map(st::summary),
        ))
    }
    get("categories", auth = false) { ok(st.categories.toList()) }
    get("products", auth = false) { ok(page(st.shopProducts(q("q"), q("categoryId")).map { st.card(it, user) }, q("cursor"))) }
    get("products/{id}", auth = false) { ok(st.productModel(st.visibleProduct(arg(), user), user)) }
    post("products/{id}/like") { val p = st.visibleProduct(arg(), me()); p.likes += me().id; ok(ProductLikeResp(true, p.likes.size)) }
    delete("products/{id}/like") { val p = st.prod(arg()); p.likes -= me().id; ok(ProductLikeResp(false, p.likes.size)) }
    post("products/{id}/save") { st.visibleProduct(arg(), me()).saves += me().id; ok(ProductSaveResp(true)) }
    delete("products/{id}/save") { st.prod(arg()).saves -= me().id; ok(ProductSaveResp(false)) }

    get("search", auth = false) {
        val q = q("q") ?: return@get ok(SearchResp())
        val v = user
        ok(SearchResp(
            st.lives.values.filter { it.status in publicLive && (st.matches(it.f.title, q) || st.matches(st.store(it.storeId).name, q)) }
                .sortedBy { it.status != LiveStatus.LIVE }.take(20).map { st.liveCard(it, v) },
            st.stores.values.filter { st.matches(it.name, q) || st.matches(it.handle, q) }.take(20).map {
                val s = st.summary(it); SearchStore(s.id, s.name, s.handle, s.avatarUrl, s.city, s.verified, s.isLive, it.followers.size)
            },
            st.shopProducts(q, null).take(20).map { p ->
                SearchProduct(p.id, p.f.title ?: "", st.image(p), st.summary(st.store(p.storeId)),
                    st.activeLives(p).firstOrNull { it.status != LiveStatus.DRAFT }?.id)
            },
        ))
    }

    get("stores/{handle}", auth = false) {
        val s = st.storeByHandle(arg()); val v = user
        if (v?.id != s.ownerId) s.views++
        ok(StoreDetailResp(
            st.storeModel(s, v),
            st.lives.values.filter { it.storeId == s.id && it.status in publicLive }.sortedByDescending { it.f.scheduledAt }.map { st.liveCard(it, v) },
            st.products.values.filter { it.storeId == s.id && it.status == ProductStatus.ACTIVE }.map { st.productModel(it, v) },
        ))
    }
    post("stores/{handle}/follow") {
        val s = st.storeByHandle(arg())
        if (s.ownerId == me().id) conflict("نمی‌توانید فروشگاه خودتان را دنبال کنید.")
        s.followers += me().id; ok(FollowResp(true, s.followers.size))
    }
    delete("stores/{handle}/follow") { val s = st.storeByHandle(arg()); s.followers -= me().id; ok(FollowResp(false, s.followers.size)) }

    /**
     * Filters (each optional): q (or keyword), status (one or comma-separated; LIVE and SCHEDULED
     * when absent; live=true means LIVE), format (or saleType), categoryId (or category),
     * following=true, from/to (or startTime/endTime: epoch millis or ISO) on scheduledAt,
     * sort=newest|soonest, cursor, limit.
     */
    get("lives", auth = false) {
        val v = user
        val statuses = (q("status") ?: if (q("live") == "true") "LIVE" else null)?.split(',')?.mapNotNull { s -> LiveStatus.entries.firstOrNull { it.name == s.trim() } }
            ?: listOf(LiveStatus.LIVE, LiveStatus.SCHEDULED)
        val format = (q("format") ?: q("saleType"))?.let { f -> SaleType.entries.firstOrNull { it.name == f } }
        val category = q("categoryId") ?: q("category")
        val from = instantOf(q("from") ?: q("startTime")); val to = instantOf(q("to") ?: q("endTime"))
        val text = q("q") ?: q("keyword")
        if (q("following") == "true" && v == null) fail(401, "UNAUTHORIZED", "ابتدا وارد شوید.")
        val list = st.lives.values.filter { l ->
            val at = Instant.parse(l.f.scheduledAt)
            l.status in statuses && (format == null || l.f.format == format) && (category == null || l.f.categoryId == category) &&
                (q("following") != "true" || v!!.id in st.store(l.storeId).followers) &&
                (from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to)) &&
                (st.matches(l.f.title, text) || st.matches(st.store(l.storeId).name, text) || st.matches(st.mainProduct(l)?.f?.title, text))
        }.let { ls ->
            if (q("sort") == "newest") ls.sortedByDescending { it.f.scheduledAt }
            else ls.sortedWith(compareBy<Live> { it.status != LiveStatus.LIVE }.thenBy { it.f.scheduledAt })
        }
        ok(page(list.map { st.liveCard(it, v) }, q("cursor"), q("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 20))
    }
    get("lives/{id}", auth = false) { ok(st.liveDetail(st.visibleLive(arg(), user), user)) }
    post("lives/{id}/reminder") {
        val l = st.visibleLive(arg(), me())
        if (l.status != LiveStatus.SCHEDULED) conflict("یادآوری فقط برای لایوهای زمان‌بندی‌شده است.")
        l.reminders += me().id; done()
    }
    delete("lives/{id}/reminder") { st.live(arg()).reminders -= me().id; done() }
    post("lives/{id}/like") { likeLive(true) }
    delete("lives/{id}/like") { likeLive(false) }
}

fun Ctx.likeLive(on: Boolean): Out {
    val l = st.visibleLive(arg(), me())
    if (on) l.likes += me().id else l.likes -= me().id
    st.hub.toChannel("live:${l.id}", WsServerMsg.Likes(l.id, l.likes.size))
    return ok(LikeResp(on, l.likes.size))
}
