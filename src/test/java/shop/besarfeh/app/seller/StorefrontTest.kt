/*
 * Edits the s-maryam storefront through the UI and checks that the save reaches the TestBackend
 * store. Once the store handle appears, it replaces the description, toggles one category and
 * saves. It then polls the backend store under its lock until both changes are there.
 */
package shop.besarfeh.app.seller

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend

/** Job 59: the storefront editor loads the store and saves its changes. */
@RunWith(RobolectricTestRunner::class)
class StorefrontTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun storefrontIsEditedAndSaved() {
        TestBackend.signIn("09120000005")
        app.open("seller/storefront")
        app.compose.waitUntil(5000) { app.compose.onAllNodes(hasText("@maryam.craft", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // onFirst keeps the lookup from failing when more than one editable node contains the
        // description label.
        app.compose.onAllNodes(hasText("توضیحات", substring = true) and hasSetTextAction()).onFirst().performScrollTo().performTextReplacement("سفال لالجین و گلیم دست‌باف")
        // Clicking this category chip is what must put cat-fashion into categoryIds, as the final
        // wait checks.
        app.compose.onNodeWithText("مد و پوشاک").performScrollTo().performClick()
        app.compose.onNodeWithText("ذخیره تغییرات").performScrollTo().performClick()
        app.compose.waitUntil(5000) {
            app.compose.onAllNodes(isRoot()).fetchSemanticsNodes()
            synchronized(TestBackend.backend.state) { TestBackend.backend.state.stores.getValue("s-maryam").run { description == "سفال لالجین و گلیم دست‌باف" && "cat-fashion" in categoryIds } }
        }
    }
}
