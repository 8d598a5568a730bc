package app.deeplink

/**
 * Routes of the app's nav graph (app.flowstate.NavRoutes): builders for the routes it registers,
 * and [parse] for links that point at one of them.
 */
object DeepLinkParser {
    /** Every route pattern the nav graph registers. */
    @JvmField
    val routes: List<String> = listOf(
        "login?next={next}", "login/verify/{phone}?len={len}&resend={resend}&dev={dev}&next={next}",
        "home", "search", "lives", "lives/{id}", "lives/{id}/room", "stores/{handle}", "products/{id}",
        "wallet", "wallet/topup?return={return}", "wallet/topup/return?intent={intent}", "wallet/withdraw",
        "wallet/tx", "orders", "orders/{id}", "orders/{id}/report", "disputes/{id}", "profile",
        "profile/edit?next={next}", "profile/saved", "profile/cards", "profile/addresses", "notifications",
        "help", "direct", "direct/{id}", "seller/direct", "seller/direct/{id}", "seller", "seller/onboarding",
        "seller/storefront", "seller/products", "seller/products/new", "seller/products/{id}", "seller/lives",
        "seller/lives/new", "seller/lives/{id}/edit", "seller/lives/{id}/studio", "seller/lives/{id}/results",
        "seller/orders?liveId={liveId}", "seller/orders/{id}", "seller/disputes", "seller/disputes/{id}", "seller/wallet",
        "seller/wallet/payout", "seller/analytics", "seller/settings", "admin", "admin/disputes/{id}",
    )

    private val argument = Regex("\\{[^}]+\\}")

    // The path part of each pattern, an argument standing for one path segment.
    private val paths: List<Regex> = routes.map { route ->
        Regex(route.substringBefore('?').split(argument).joinToString("[^/]+") { Regex.escape(it) })
    }

    /**
     * The route a link points at: besarfeh://<route>, an https link whose path is a route, or a
     * route with or without a leading slash. Null when it is no registered route.
     */
    @JvmStatic
    fun parse(link: String): String? {
        val rest = when {
            link.startsWith("besarfeh://") -> link.removePrefix("besarfeh://")
            link.startsWith("https://") -> link.removePrefix("https://").substringAfter('/', "")
            "://" in link -> return null
            else -> link
        }.trimStart('/')
        val path = rest.substringBefore('?').substringBefore('#').trimEnd('/')
        if (paths.none { it.matches(path) }) return null
        val query = rest.substringAfter('?', "").substringBefore('#')
        return if (query.isEmpty()) path else "$path?$query"
    }

    /** [pattern] with its {arguments} replaced by [args] in order. */
    @JvmStatic
    fun buildRoute(pattern: String, vararg args: String): String {
        val values = args.iterator()
        return argument.replace(pattern) { values.next() }
    }

    @JvmStatic fun productRoute(id: String) = buildRoute("products/{id}", id)

    /** The store page of [handle]. */
    @JvmStatic fun userRoute(handle: String) = buildRoute("stores/{handle}", handle)

    @JvmStatic fun liveRoute(id: String) = buildRoute("lives/{id}", id)

    @JvmStatic fun orderRoute(id: String) = buildRoute("orders/{id}", id)

    @JvmStatic fun disputeRoute(id: String) = buildRoute("disputes/{id}", id)

    @JvmStatic fun conversationRoute(id: String) = buildRoute("direct/{id}", id)

    /** The seller's studio for live [id]. */
    @JvmStatic fun liveLink(id: String) = buildRoute("seller/lives/{id}/studio", id)

    /** The editor of the seller's live [id]. */
    @JvmStatic fun draftLink(id: String) = buildRoute("seller/lives/{id}/edit", id)

    /** The results of the seller's live [id]: sold lots, revenue and the orders it made. */
    @JvmStatic fun ordersUrl(id: String) = buildRoute("seller/lives/{id}/results", id)

    /** The route to come back to (as a next= value): [route] when it is a registered route, else home. */
    @JvmStatic fun returnTarget(route: String?) = route?.let(::parse) ?: "home"
}
