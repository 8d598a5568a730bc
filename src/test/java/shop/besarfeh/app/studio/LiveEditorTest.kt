/*
 * Walks the seller through the step-by-step live editor against TestBackend. next presses
 * save-and-continue and then waits for the following step's title, so each step is saved before
 * the test acts on the next. The tests create an auction draft: the start date is moved in the
 * picker, and a validation error is shown first. They also publish a prepared live after passing
 * every step, and save a two-tier first-N ladder. Each test reads the saved live from the backend
 * state under its lock.
 */
package shop.besarfeh.app.studio

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.Instant
import app.ui.components.SnackbarQueue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.waitForText
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.LiveInput
import shop.besarfeh.core.network.model.LiveItemsInput
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.LotInput
import shop.besarfeh.core.network.model.SaleType
import stubs.Live
import stubs.iso

/** Jobs 66-67: the six-step live editor (its start picked in the date sheet, save a draft), then preflight and publish. */
@RunWith(RobolectricTestRunner::class)
class LiveEditorTest : AppTest() {
    @get:Rule val app = AppRule()
    /**
     * A getter, so every use reads TestBackend's current state object.
     */
    private val state get() = TestBackend.backend.state

    private fun waitFor(text: String) = app.compose.waitForText(text)

    private fun click(text: String) = app.compose.onNodeWithText(text).performScrollTo().performClick()

    private fun next(stepTitle: String) {
        app.compose.onNodeWithText("ذخیره و ادامه").performClick()
        waitFor(stepTitle)
    }

    @Test
    fun createAnAuctionLiveAndSaveTheDraft() {
        TestBackend.signIn("09120000005")
        app.open("seller/lives/new")
        waitFor("عنوان لایو *")
        app.compose.onAllNodes(hasSetTextAction())[0].performTextInput("حراج سفال‌های تازه")
        // The start is picked in the Persian calendar: a year later than now.
        click("تغییر زمان شروع")
        waitFor("سال")
        // The first plus button raises the year; the last assertion checks this as a start more
        // than 300 days ahead.
        app.compose.onAllNodesWithText("+")[0].performClick()
        app.compose.onNodeWithText("تأیید").performClick()
        next("قالب فروش")
        click("حراج زمان‌دار")
        next("انتخاب محصولات")
        // The draft already exists once the format step is saved; single fails if no live, or more
        // than one, has this title.
        val id = synchronized(state) { state.lives.values.single { it.f.title == "حراج سفال‌های تازه" }.id }
        waitFor("کاسه سفالی لالجین")
        click("کاسه سفالی لالجین")
        next("تنظیم فروش")
        // Saving the sale settings with no prices must fail, showing a snackbar message and a
        // field error for the missing start price.
        app.compose.onNodeWithText("ذخیره و ادامه").performClick()
        app.compose.waitUntil(5000) { SnackbarQueue.queue.value.any { it.message == "لطفاً خطاهای تنظیمات فروش را اصلاح کنید." } }
        app.compose.onNodeWithText("قیمت شروع را وارد کنید.").assertExists()
        SnackbarQueue.queue.value = emptyList()
        // Start price 500000 tomans, which the lot stores as 5,000,000 rials; the second field
        // gets 50000.
        app.compose.onAllNodes(hasSetTextAction())[0].performTextInput("500000")
        app.compose.onAllNodes(hasSetTextAction())[1].performTextInput("50000")
        app.compose.onNodeWithText("ذخیره پیش‌نویس").performClick()
        // Polls until the draft has its lot, letting Compose go idle on each try.
        app.compose.waitUntil(5000) { app.compose.waitForIdle(); synchronized(state) { state.lives[id]!!.lots.isNotEmpty() } }
        synchronized(state) {
            val live = state.lives[id]!!
            assertEquals(LiveStatus.DRAFT, live.status)
            assertEquals(SaleType.AUCTION, live.f.format)
            assertEquals("p-bowl", live.lots.single().productId)
            assertEquals(5_000_000L, live.lots.single().startPrice)
            // 300 × 86,400 = 25,920,000 seconds, a bound the one-year shift clears.
            assertTrue(Instant.parse(live.f.scheduledAt).isAfter(state.now().plusSeconds(300L * 86_400)))
        }
    }

    @Test
    fun preflightThenPublish() {
        TestBackend.signIn("09120000005")
        val id = synchronized(state) {
            // Built straight in the state: an auction 7200 s (two hours) ahead with one scarf lot,
            // so the editor opens a complete live.
            val l = Live(state.newId("l"), "s-maryam", LiveInput("حراج روسری", format = SaleType.AUCTION, scheduledAt = iso(state.now().plusSeconds(7200)), plannedDurationMin = 30), state.ts())
            state.setItems(l, LiveItemsInput(lots = listOf(LotInput("p-scarf", 2_000_000, 200_000, 120))))
            state.lives[l.id] = l
            l.id
        }
        app.open("seller/lives/$id/edit")
        waitFor("عنوان لایو *")
        // Every step is passed unchanged to reach the review-and-publish step.
        next("قالب فروش")
        next("انتخاب محصولات")
        next("تنظیم فروش")
        next("پیش\u200cنمایش خریدار")
        next("بررسی و انتشار")
        waitFor("آیتم‌های فروش")
        click("قوانین فروش در لایو را خواندم و می‌پذیرم.")
        app.compose.onNodeWithText("انتشار لایو").performClick()
        // Publishing makes the live SCHEDULED, and the editor then returns to seller/lives.
        app.compose.waitUntil(5000) { synchronized(state) { state.lives[id]!!.status == LiveStatus.SCHEDULED } }
        app.compose.waitUntil(5000) { app.compose.waitForIdle(); app.currentRoute() == "seller/lives" }
    }

    @Test
    fun aFirstNLadderOfTwoTiersIsSaved() {
        TestBackend.signIn("09120000005")
        app.open("seller/lives/new")
        waitFor("عنوان لایو *")
        app.compose.onAllNodes(hasSetTextAction())[0].performTextInput("نفرات اول کاسه")
        next("قالب فروش")
        click("تخفیف نفرات اول")
        next("انتخاب محصولات")
        val id = synchronized(state) { state.lives.values.single { it.f.title == "نفرات اول کاسه" }.id }
        waitFor("کاسه سفالی لالجین")
        click("کاسه سفالی لالجین")
        next("تنظیم فروش")
        // Each field is cleared before typing, so only the new value remains: up to rank 5, 20
        // percent off.
        for ((label, text) in listOf("تا نفر" to "5", "٪ تخفیف" to "20")) {
            app.compose.onNode(hasSetTextAction() and hasText(label)).run { performTextClearance(); performTextInput(text) }
        }
        // The added tier starts right after the first, so the saved ladder is ranks 1 to 5 and 6
        // to 6.
        click("افزودن پله")
        next("پیش\u200cنمایش خریدار")
        assertEquals(listOf(1 to 5, 6 to 6), synchronized(state) { state.lives[id]!!.offers.single().tiers.map { it.rankFrom to it.rankTo } })
    }
}
