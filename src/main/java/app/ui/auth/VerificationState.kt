package app.ui.auth

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * The phone step of signing in: the number typed, whether send was pressed (the field then shows
 * its check), the last request's error and whether a request runs.
 */
class VerificationState : ViewModel() {
    val phoneState = mutableStateOf("")
    val submitting = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)
    val loading = mutableStateOf(false)

    fun setLoading(value: Boolean) {
        loading.value = value
    }
}
