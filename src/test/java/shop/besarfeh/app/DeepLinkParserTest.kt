/*
 * Tests DeepLinkParser without Robolectric. parse maps a custom-scheme link, an https link or a
 * bare path to a route string, and gives null when no registered pattern matches. The builders
 * must produce the same route strings the nav graph registers.
 */
package shop.besarfeh.app

import app.deeplink.DeepLinkParser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeepLinkParserTest {
    @Test
    fun linksToRegisteredRoutesBecomeThoseRoutes() {
        assertEquals("orders/42", DeepLinkParser.parse("besarfeh://orders/42"))
        assertEquals("lives/7/room", DeepLinkParser.parse("https://besarfeh.example/lives/7/room"))
        // The query string stays on the route.
        assertEquals("wallet/topup/return?intent=t1", DeepLinkParser.parse("besarfeh://wallet/topup/return?intent=t1"))
        // Leading and trailing slashes are trimmed.
        assertEquals("stores/shop_1", DeepLinkParser.parse("/stores/shop_1/"))
        assertEquals("seller/lives/9/results", DeepLinkParser.parse("seller/lives/9/results"))
        assertEquals("home", DeepLinkParser.parse("besarfeh://home"))
    }

    @Test
    fun linksToNoRegisteredRouteGiveNull() {
        // An extra path segment after a known route matches no pattern.
        assertNull(DeepLinkParser.parse("besarfeh://orders/42/unknown"))
        assertNull(DeepLinkParser.parse("besarfeh://checkout"))
        // An unsupported scheme gives null even though its path would match.
        assertNull(DeepLinkParser.parse("ftp://host/orders/42"))
        // A host with no path has no route.
        assertNull(DeepLinkParser.parse("https://besarfeh.example"))
    }

    @Test
    fun buildersGiveTheRoutesTheGraphRegisters() {
        assertEquals("products/p1", DeepLinkParser.productRoute("p1"))
        assertEquals("stores/shop", DeepLinkParser.userRoute("shop"))
        assertEquals("lives/l1", DeepLinkParser.liveRoute("l1"))
        assertEquals("orders/o1", DeepLinkParser.orderRoute("o1"))
        assertEquals("disputes/d1", DeepLinkParser.disputeRoute("d1"))
        assertEquals("direct/c1", DeepLinkParser.conversationRoute("c1"))
        assertEquals("seller/lives/l1/studio", DeepLinkParser.liveLink("l1"))
        assertEquals("seller/lives/l1/edit", DeepLinkParser.draftLink("l1"))
        assertEquals("seller/lives/l1/results", DeepLinkParser.ordersUrl("l1"))
        assertEquals("home", DeepLinkParser.buildRoute("home"))
        assertEquals("orders/o1", DeepLinkParser.returnTarget("orders/o1"))
        // With no target, returnTarget falls back to home.
        assertEquals("home", DeepLinkParser.returnTarget(null))
    }
}
