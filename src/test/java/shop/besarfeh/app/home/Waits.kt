package shop.besarfeh.app.home

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import shop.besarfeh.app.AppRule

/** Whether a node shows [text] (or has it as content description). */
fun AppRule.has(text: String, description: Boolean = false, substring: Boolean = false) =
    (if (description) compose.onAllNodesWithContentDescription(text) else compose.onAllNodesWithText(text, substring))
        .fetchSemanticsNodes().isNotEmpty()

/** Waits until a node shows [text]; the screens load from the stand-in. */
fun AppRule.waitFor(text: String, description: Boolean = false, substring: Boolean = false) =
    compose.waitUntil(10_000) { has(text, description, substring) }

/** Scrolls the screen's (first) lazy list to the node showing [text], once it has loaded, and returns it. */
fun AppRule.scrollTo(text: String, substring: Boolean = false): SemanticsNodeInteraction {
    compose.waitUntil(10_000) {
        runCatching { compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(text, substring)) }.isSuccess
    }
    return compose.onNodeWithText(text, substring)
}
