/*
 * Suspending block that closes the given drawer when enabled is false and does nothing when
 * enabled is true. It ignores its scope argument.
 */
package app.flowstate

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

/** Closes the drawer when [enabled] is false. */
class FlowClosingCollector(
    @JvmField val enabled: Boolean,
    @JvmField val stateFlow: DrawerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (!enabled) {
            stateFlow.close()
        }
    }
}
