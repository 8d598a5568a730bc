/*
 * Suspending block that opens the given drawer and ignores its scope argument.
 */
package app.flowstate

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

/** Opens the drawer. */
class FlowCollectSuspend(
    @JvmField val source: DrawerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        source.open()
    }
}
