package app.shop.ui

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import kotlinx.coroutines.CoroutineScope

/** SwitchAction 26's check of the connection: without one, [message] says so. */
internal class NetworkCheckCoroutine(private val message: MutableState<String?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!ApiClientProvider.networkMonitor().isOnline) message.value = "اتصال اینترنت برقرار نیست"
    }
}
