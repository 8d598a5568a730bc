package app.dispute

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingState
import app.api.MediaUploader
import app.api.ValueProvider
import app.api.toUserMessage
import app.ui.components.SnackbarQueue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.AdminSellerApplication
import shop.besarfeh.core.network.model.ApplicationStatus

/** The admin's list of seller applications in one status, and the one review action that may run at a time. */
class SellerApplicationsViewModel : ViewModel() {
    val filter: MutableState<ApplicationStatus> = mutableStateOf(ApplicationStatus.SUBMITTED)
    val applications: MutableState<ValueProvider<List<AdminSellerApplication>>> = mutableStateOf(LoadingState)
    val isActing: MutableState<Boolean> = mutableStateOf(false)

    init {
        load()
    }

    fun setFilter(value: ApplicationStatus) {
        filter.value = value
        load()
    }

    @Suppress("UNCHECKED_CAST")
    fun load() {
        val loader = ApplicationsLoader(filter.value)
        applications.value = LoadingState
        viewModelScope.launch {
            applications.value = MediaUploader.runSuspendCatching { loader.invoke() as List<AdminSellerApplication> }
        }
    }

    fun setActing(value: Boolean) {
        isActing.value = value
    }

    /** Runs [action]; on success shows [successMessage] and reloads the list. [onDone] gets the outcome. */
    suspend fun runAction(action: suspend () -> Unit, successMessage: String, onDone: (Boolean) -> Unit) {
        try {
            action()
            SnackbarQueue.showSuccess(successMessage)
            load()
            onDone(true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            SnackbarQueue.showError(e.toUserMessage())
            onDone(false)
        } finally {
            setActing(false)
        }
    }
}
