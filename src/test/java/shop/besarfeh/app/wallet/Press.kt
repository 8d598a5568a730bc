package shop.besarfeh.app.wallet

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction

/**
 * Presses a button or link through its click action: the toast host (its queue outlives a test)
 * lies over the top of the screen, where a touch would land on a toast.
 */
fun SemanticsNodeInteraction.press(): SemanticsNodeInteraction = performSemanticsAction(SemanticsActions.OnClick)
