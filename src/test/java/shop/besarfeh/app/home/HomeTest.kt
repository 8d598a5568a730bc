/*
 * Tests the home feed, the all-products tab with paging, browsing by category, and store search.
 * The paging test adds 20 products to backend state under its lock and removes them in finally,
 * because the state is shared by later tests.
 */
package shop.besarfeh.app.home

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.ProductInput
import shop.besarfeh.core.network.model.ProductStatus
import stubs.Prod

/** Jobs 6-9: the home feed, the products tab with paging, search, and browsing by category. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    @get:Rule val app = AppRule()
    /**
     * A getter, so each use reads the backend's current state object.
     */
    private val state get() = TestBackend.backend.state

    private fun openHome() = app.open("home")

    @Test
    fun feedShowsStoresLivesAndCategories() {
        openHome()
        app.waitFor("حراج گوشی و ساعت")
        app.compose.onNodeWithText("کارگاه مریم").assertExists()
        app.scrollTo("صنایع دستی")
        app.scrollTo("فروش ویژه هدفون: نفرات اول ارزان‌تر").performClick()
        assertEquals("lives/{id}", app.currentRoute())
    }

    @Test
    fun productsTabPagesThroughAllProducts() {
        synchronized(state) {
            // Adds 20 active products to an existing store, p-x0 to p-x19, so the product list
            // runs past one page.
            repeat(20) { i ->
                state.products["p-x$i"] = Prod("p-x$i", "s-maryam", state.ts()).apply {
                    f = ProductInput("کالای نمونه $i", totalStock = 1); status = ProductStatus.ACTIVE
                }
            }
        }
        try {
            openHome()
            app.waitFor("همه کالاها")
            app.compose.onNodeWithText("همه کالاها").performClick()
            app.waitFor("کالای نمونه", substring = true)
            app.scrollTo("نمایش بیشتر")
            // With the 20 products added, the seeded item must not be on the first page before
            // more are loaded.
            assertFalse(app.has("روسری ابریشمی"))
            app.compose.onNodeWithText("نمایش بیشتر").performClick()
            // scrollTo throws while the item is absent, so runCatching turns each attempt into a
            // retry until the next page arrives.
            app.compose.waitUntil(10_000) { runCatching { app.scrollTo("روسری ابریشمی") }.isSuccess }
        } finally {
            // Runs even if an assertion fails, so other tests never see the extra products.
            synchronized(state) { repeat(20) { i -> state.products.remove("p-x$i") } }
        }
    }

    @Test
    fun categoryOpensItsProducts() {
        openHome()
        app.scrollTo("صنایع دستی").performClick()
        app.waitFor("کاسه سفالی لالجین")
        // The category view must leave out a product from another category.
        assertFalse(app.has("گوشی سامسونگ Galaxy A54"))
    }

    @Test
    fun searchFindsStoresAndOpensThem() {
        app.open("search")
        app.waitFor("جستجوی لایو، فروشگاه یا کالا")
        app.compose.onNodeWithText("جستجوی لایو، فروشگاه یا کالا").performTextInput("مریم")
        app.waitFor("کارگاه مریم")
        app.scrollTo("حراج گلیم")
        // Tapping the follower count on a store result opens that store's page.
        app.compose.onNodeWithText("دنبال‌کننده", substring = true).performClick()
        app.compose.waitUntil(10_000) { app.currentRoute() == "stores/{handle}" }
    }
}
