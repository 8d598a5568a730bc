package app.live2

import androidx.compose.runtime.MutableState

/** Runs [step] with [key] while [loadingState] is set, clearing [errorState] when it returns true. */
class RunWithLoadingFlag(
    private val step: suspend (String) -> Boolean,
    private val key: String,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String>,
) {
    suspend fun run() {
        // Set before the step so the loading flag covers its whole run.
        loadingState.value = true
        val failed = step(key)
        if (failed) {
            // Only a true result clears the error; false leaves it unchanged.
            errorState.value = ""
        }
        loadingState.value = false
    }
}
