package app.dispute

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry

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
