package app.dispute

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavController
import app.ui.components.ColorPalette

/** Opens a dispute: selects it in place when [twoPane], otherwise navigates to its screen. */
internal fun openDisputeHandler(
    twoPane: Boolean,
    navController: NavController,
    selectedId: MutableState<String?>,
): (String) -> Unit = { id ->
    if (twoPane) {
        // In two-pane mode only the selection changes, and no navigation happens.
        selectedId.value = id
    } else {
        // In single-pane mode this navigates to the dispute's own route, built from its id.
        navController.navigate("admin/disputes/$id")
    }
}

/** Draws the highlight flash behind content while its animation is above zero. */
internal fun flashBackground(
    disabled: Boolean,
    flash: Animatable<Float, AnimationVector1D>,
    colors: ColorPalette,
): DrawScope.() -> Unit = {
    if (!disabled) {
        // Nothing is drawn at zero. Alpha follows the animation, so a value of 0.4 draws the
        // highlight at 40% opacity.
        if (flash.value > 0f) {
            drawRect(colors.accent.copy(alpha = flash.value))
        }
    }
}
