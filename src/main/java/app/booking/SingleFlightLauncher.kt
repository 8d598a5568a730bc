package app.booking

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import app.api.toUserMessage
import app.ui.components.SnackbarQueue

/**
 * Holds the tag of the running operation; null means idle.
 */
class SingleFlightLauncher internal constructor(private val scope: CoroutineScope){
    private val _tag = mutableStateOf<String?>(null)
    val tag: String? get() = _tag.value
    /**
     * Derived from Compose state, so UI reading isBusy or tag recomposes when an operation starts
     * or ends.
     */
    val isBusy: Boolean get() = _tag.value != null

    /**
     * Launch [block] as a guarded single-flight operation.
     * - Already running → no-op (ignored, not queued)
     * - Thrown exception → delivered to [onError]
     * - [CancellationException] → always propagated, never swallowed
     * - tag is cleared in finally, even if cancellation is in flight
     */
    fun launch(
        tag: String,
        onError: (Throwable) -> Unit = {},
        block: suspend () -> Unit
    ) {
        if (_tag.value != null) return  // already running — ignore duplicate event
        // Set before launching so a second call arriving before the coroutine starts is already
        // rejected.
        _tag.value = tag
        scope.launch {
            try {
                block()
            }catch (e: CancellationException){
                throw e   // never swallow cancellation
            } catch (e: Throwable) {
                onError(e)
            } finally {
                _tag.value = null
            }
        }
    }

    /** [launch] whose failure is shown to the user as an error message. */
    fun launchDefault(tag: String, block: suspend () -> Unit) =
        launch(tag, { SnackbarQueue.showError(it.toUserMessage()) }, block)

    companion object {
        @JvmStatic
        fun launchDefault(launcher: SingleFlightLauncher, tag: String, block: suspend () -> Unit) =
            launcher.launchDefault(tag, block)
    }
}
