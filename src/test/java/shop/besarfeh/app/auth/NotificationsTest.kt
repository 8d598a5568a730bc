/*
 * Adds a notification for the signed-in user straight into backend state, opens the notifications
 * list and taps the new entry. It then checks both that the notification's link opened the order
 * route and that the stored notification got a readAt time.
 */
package shop.besarfeh.app.auth

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.components.SnackbarQueue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend

/** Job 51: the notifications list; opening one marks it read and opens its link. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun openingANotificationMarksItReadAndFollowsItsLink() {
        TestBackend.signIn("09120000004")
        // The snackbar queue is a process-wide value, so it is emptied before this test's screens
        // run.
        SnackbarQueue.queue.value = emptyList()
        val state = TestBackend.backend.state
        // nanoTime makes the title unique, so the lookups below find this notification and not one
        // added by an earlier test.
        val title = "ارسال شد " + System.nanoTime()
        // u-buyer2 is the user id that phone 09120000004 has in the backend, as SessionRestoreTest
        // also asserts.
        synchronized(state) { state.notify("u-buyer2", "ORDER_UPDATE", title, "بسته در راه است", "orders/o-42") }
        app.open("notifications")
        app.await { app.compose.onAllNodes(androidx.compose.ui.test.hasText(title)).fetchSemanticsNodes().isNotEmpty() }
        app.compose.onNodeWithText(title).performClick()
        // The link orders/o-42 matches the route pattern orders/{id}, which is what currentRoute
        // reports.
        app.await { app.currentRoute() == "orders/{id}" }
        // The read mark is polled separately, because it is written by a request that can finish
        // after the navigation.
        app.await { synchronized(state) { state.users.getValue("u-buyer2").notes.first { it.title == title }.readAt != null } }
    }
}
