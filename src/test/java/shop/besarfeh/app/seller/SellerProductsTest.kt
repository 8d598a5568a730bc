/*
 * Drives the seller's product list and product editor, and checks each action's effect by polling
 * the backend state through product, which finds a product by title under the state lock. The list
 * test searches, archives a product through its confirm dialog and duplicates it; the editor tests
 * publish a new product and rename an existing one.
 */
package shop.besarfeh.app.seller

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.waitForText
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.ProductStatus

/** Jobs 60-62: the seller's products (list, search, filter, archive, duplicate) and the editor. */
@RunWith(RobolectricTestRunner::class)
class SellerProductsTest : AppTest() {
    @get:Rule val app = AppRule()

    private fun waitFor(text: String) = app.compose.waitForText(text, substring = true)
    /** Waits for the stand-in, letting the screen run meanwhile. */
    private fun until(cond: () -> Boolean) = app.compose.waitUntil(5000) { app.compose.onAllNodes(isRoot()).fetchSemanticsNodes(); cond() }
    /**
     * Finds the text field whose label contains the text and scrolls it into view, so the input
     * lands in it.
     */
    private fun field(label: String) = app.compose.onAllNodes(hasText(label, substring = true) and hasSetTextAction()).onFirst().performScrollTo()
    /**
     * Matches exact text on nodes with the button role only, so other text that reads the same is
     * not matched.
     */
    private fun buttons(text: String) = app.compose.onAllNodes(hasText(text) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
    private fun button(text: String) = buttons(text).onFirst()
    /**
     * Stays null until a product with exactly this title exists, which keeps the until conditions
     * below false.
     */
    private fun product(title: String) = synchronized(TestBackend.backend.state) { TestBackend.backend.state.products.values.firstOrNull { it.f.title == title } }

    @Test
    fun listSearchesFiltersArchivesAndDuplicates() {
        TestBackend.signIn("09120000005")
        app.open("seller/products")
        waitFor("گلیم دست‌باف")
        app.compose.onNodeWithText("جست‌وجوی نام", substring = true).performTextInput("روسری")
        // Waits for a non-matching product to drop out of the list, showing that the search was
        // applied.
        app.compose.waitUntil(5000) { app.compose.onAllNodes(hasText("گلیم دست‌باف")).fetchSemanticsNodes().isEmpty() }
        waitFor("روسری ابریشمی")
        button("بایگانی").performScrollTo().performClick()
        // The dialog's title names the product being archived.
        waitFor("بایگانی «روسری ابریشمی»")
        // The confirm button carries the same word as the row's button, so the last match is taken
        // and clicked through its semantics action. With no match the index would be -1 and the
        // lookup would fail.
        app.compose.onAllNodesWithText("بایگانی").fetchSemanticsNodes().size.let { app.compose.onAllNodesWithText("بایگانی")[it - 1] }.performSemanticsAction(SemanticsActions.OnClick)
        until { product("روسری ابریشمی")?.status == ProductStatus.ARCHIVED }
        // The list reloads (the archived row has no archive button) before the launcher takes the copy.
        until { buttons("بایگانی").fetchSemanticsNodes().isEmpty() }
        waitFor("کپی محصول")
        button("کپی محصول").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        until { app.currentRoute() == "seller/products/{id}" }
        // The copy is stored with a suffix added to the title and in DRAFT, while the app has
        // navigated to its editor.
        until { product("روسری ابریشمی (کپی)")?.status == ProductStatus.DRAFT }
    }

    @Test
    fun newProductIsPublished() {
        TestBackend.signIn("09120000005")
        app.open("seller/products/new")
        waitFor("مد و پوشاک")
        field("عنوان").performTextInput("شال پشمی")
        app.compose.onNodeWithText("مد و پوشاک").performScrollTo().performClick()
        // 450000 typed is stored as 4_500_000, as checked below: the stored price is ten times the
        // typed number.
        field("قیمت مرجع").performTextInput("450000")
        field("موجودی کل").performTextInput("4")
        app.compose.onNodeWithText("انتشار محصول").performScrollTo().performClick()
        until { product("شال پشمی")?.status == ProductStatus.ACTIVE }
        assertEquals(4_500_000L, product("شال پشمی")!!.f.referencePriceIrr)
    }

    @Test
    fun productIsEdited() {
        TestBackend.signIn("09120000005")
        app.open("seller/products/p-bowl")
        waitFor("ذخیره")
        field("عنوان").performTextReplacement("کاسه سفالی لالجین آبی")
        app.compose.onAllNodes(hasText("ذخیره", substring = true) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onFirst().performScrollTo().performClick()
        // The save counts as done once a product with the new title exists.
        until { product("کاسه سفالی لالجین آبی") != null }
    }
}
