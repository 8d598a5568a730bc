package shop.besarfeh.app.home

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import shop.besarfeh.app.AppRule

/** Whether a node shows [text] (or has it as content description). */
fun AppRule.has(text: String, description: Boolean = false) =
    (if (description) compose.onAllNodesWithContentDescription(text) else compose.onAllNodesWithText(text))
        .fetchSemanticsNodes().isNotEmpty()

/** Waits until a node shows [text]; the screens load from the stand-in. */
fun AppRule.waitFor(text: String, description: Boolean = false) = compose.waitUntil(5000) { has(text, description) }
