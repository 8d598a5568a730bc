package shop.besarfeh.app.wallet

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.TestBackend

/**
 * Presses a button or link through its click action: the toast host (its queue outlives a test)
 * lies over the top of the screen, where a touch would land on a toast.
 */
fun SemanticsNodeInteraction.press(): SemanticsNodeInteraction = performSemanticsAction(SemanticsActions.OnClick)

fun AppRule.shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

fun AppRule.waitFor(condition: () -> Boolean) = compose.waitUntil(10_000, condition)

/** A button of the open dialog. */
fun AppRule.dialogButton(text: String) = compose.onNode(hasText(text) and hasAnyAncestor(isDialog()))

/** The stand-in's record of user [id]. */
fun stubUser(id: String) = TestBackend.backend.state.let { synchronized(it) { it.users[id]!! } }
