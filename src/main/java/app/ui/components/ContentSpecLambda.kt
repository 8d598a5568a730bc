/*
 * Packs several unrelated one-argument callbacks into one function object. The constructor's kind
 * chooses which branch invoke runs, and enabled feeds that branch. Callers hand it to Compose
 * wherever a semantics block, a sheet-value check or a content-transition spec is expected, and
 * must treat the returned Any as the type that branch produces.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected

/**
 * kind picks the branch in invoke. enabled is the one flag every branch reads: as the selected
 * state, as permission to hide, as a switch between descriptions, or as a switch to skip
 * animation.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ContentSpecLambda(
    private val kind: Int,
    private val enabled: Boolean
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                // For kinds 0, 1, 3 and 4, p1 must be a SemanticsPropertyReceiver, or the cast
                // throws ClassCastException. These branches return Unit.
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.role = Role.RadioButton
                semantics.selected = enabled
                Unit
            }
            // Kinds 1 and 3 set the same Tab role and selection.
            1 -> {
                val semantics2 = p1 as SemanticsPropertyReceiver
                semantics2.role = Role.Tab
                semantics2.selected = enabled
                Unit
            }
            2 -> {
                val it = p1 as SheetValue
                // This is false only for Hidden while enabled is false. For example, Hidden with
                // enabled true gives true, and any other sheet value gives true.
                it != SheetValue.Hidden || enabled
            }
            3 -> {
                val semantics3 = p1 as SemanticsPropertyReceiver
                semantics3.role = Role.Tab
                semantics3.selected = enabled
                Unit
            }
            4 -> {
                val semantics4 = p1 as SemanticsPropertyReceiver
                // Picks one of two fixed descriptions, depending on enabled.
                semantics4.contentDescription = if (enabled) {
                    "\u062c\u0645\u0639 \u06a9\u0631\u062f\u0646 \u067e\u0646\u0644 \u062e\u0631\u06cc\u062f"
                } else {
                    "\u0646\u0645\u0627\u06cc\u0634 \u0647\u0645\u0647\u0654 \u062c\u0632\u0626\u06cc\u0627\u062a \u0648 \u06af\u0632\u06cc\u0646\u0647\u200c\u0647\u0627\u06cc \u062e\u0631\u06cc\u062f"
                }
                Unit
            }
            else -> {
                // Every kind outside 0 to 4 lands here, negatives included. The cast only checks
                // the receiver type.
                p1 as AnimatedContentTransitionScope<*>
                if (enabled) {
                    // When enabled is true, content swaps instantly. Otherwise new content slides
                    // in from one full width to the right while old content slides one full width
                    // left, and the old content's 150 ms fade ends before its 250 ms slide.
                    EnterTransition.None togetherWith ExitTransition.None
                } else {
                    (slideInHorizontally(tween(250)) { it } + fadeIn(tween(250))) togetherWith
                        (slideOutHorizontally(tween(250)) { -it } + fadeOut(tween(150)))
                }
            }
        }
    }
}
