package app.dispute

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.navigation.NavBackStackEntry
import app.ui.components.ColorPalette
import app.ui.components.TextStyles

/**
 * The guarded content of a route (NavComposableContent hands it to RequireAuth): [content] drawn
 * for [entry]. [lambdaId] 3 is the only one the app makes.
 */
class OrderScreens(
    private val lambdaId: Int,
    private val content: ComposableLambda,
    private val entry: NavBackStackEntry,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.invoke(entry, composer, 0)
        }
    }
}

/** The link at the end of a section header (SectionItemRenderer): "see all" in [palette]'s accent, running [onClick]. */
@Composable
fun OrderScreens(palette: ColorPalette, onClick: () -> Unit) {
    Text(
        "\u0645\u0634\u0627\u0647\u062f\u0647\u0654 \u0647\u0645\u0647",
        Modifier.clickable(role = Role.Button, onClick = onClick),
        color = palette.accent,
        style = TextStyles.labelStyle,
    )
}
