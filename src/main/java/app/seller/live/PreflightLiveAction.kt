/*
 * Runs a preflight check for one live. It stores the result for the UI or shows an error message,
 * and in every case it ends the loading state.
 */
package app.seller.live

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.api.toUserMessage
import app.ui.components.SnackbarQueue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.PreflightResult

public class PreflightLiveAction public constructor(
  private val liveId: String,
  private val resultState: MutableState<PreflightResult?>,
  private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    try {
      val result = ApiClientProvider.get().preflightLive(liveId)
      resultState.value = result
    } catch (e: CancellationException) {
      throw e
    } catch (t: Throwable) {
      SnackbarQueue.showError(t.toUserMessage())
    } finally {
      // Loading is cleared whether the check succeeded or failed.
      loadingState.value = false
    }
  }
}
