/*
 * Adds and then deletes an address for a signed-in buyer on a 400×800 dp screen. type replaces the
 * text of the editable field whose text contains a given label. The test checks both the screen
 * and the u-buyer2 record from stubUser, whose addresses list reflects each save and delete.
 */
package shop.besarfeh.app.wallet

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.AddressLabel

/** Job 50: an address is added with the province picker, and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class AddressBookTest : AppTest() {
    @get:Rule val app = AppRule()

    private fun type(label: String, text: String) =
        app.compose.onNode(hasSetTextAction() and hasText(label, substring = true)).performTextReplacement(text)

    @Test
    fun addWithProvincePickerThenDelete() {
        TestBackend.signIn("09120000004")
        val buyer = stubUser("u-buyer2")
        app.open("profile/addresses")
        app.waitFor { app.shown("هنوز آدرسی ثبت نکرده‌اید.") }

        app.compose.onNodeWithText("افزودن آدرس").press()
        app.compose.onNodeWithText("محل کار").press()
        type("نام و نام خانوادگی گیرنده", "علی محمدی")
        type("موبایل گیرنده", "09121234567")
        app.compose.onNodeWithText("استان").press()
        app.dialogButton("فارس").press()
        type("شهر", "شیراز")
        // The postal code is typed in Persian digits and must be stored as ASCII digits.
        type("کد پستی", "۷۱۳۴۵۶۷۸۹۰")
        type("نشانی کامل", "خیابان زند، پلاک ۱۲")
        app.compose.onNodeWithText("ذخیره\u0654 آدرس").press()
        app.waitFor { app.shown("محل کار · علی محمدی") }
        val saved = buyer.addresses.single()
        assertEquals(AddressLabel.WORK, saved.label)
        assertEquals("فارس", saved.province)
        assertEquals("7134567890", saved.postalCode)
        // As the only address, it is saved as the default.
        assertEquals(true, saved.isDefault)

        app.compose.onNodeWithText("حذف").press()
        // The first press opens a confirmation; dialogButton picks the dialog's delete button, not
        // the list's.
        app.dialogButton("حذف").press()
        app.waitFor { app.shown("هنوز آدرسی ثبت نکرده‌اید.") }
        assertEquals(0, buyer.addresses.size)
    }
}
