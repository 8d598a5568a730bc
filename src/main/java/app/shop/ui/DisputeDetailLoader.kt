/*
 * Runs a suspending load of a dispute detail, passes the result to the state holder, optionally
 * queues a snackbar with the message, and then calls onDone. On any failure other than
 * cancellation, it logs the error and still calls onDone.
 */
package app.shop.ui

import kotlinx.coroutines.CancellationException
import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.DisputeDetail
import app.dispute.ui.logException
import app.ui.components.SnackbarQueue

class DisputeDetailLoader(
    private val block: suspend () -> DisputeDetail,
    private val holder: AsyncStateHolder<DisputeDetail>,
    private val message: String?,
    private val isError: Boolean,
    private val onDone: () -> Unit,
    private val loading: MutableState<Boolean>,
) {
  suspend fun run() {
    try {
      val it = this.block()
      this.holder.onSuccess(data = it)
      val message = this.message
      if (message != null) {
        if (this.isError) {
          SnackbarQueue.showInfo(message)
        } else {
          SnackbarQueue.showSuccess(message)
        }
      }
      this.onDone()
    } catch (error: CancellationException) {
      throw error
    } catch (error: Throwable) {
      logException(error)
      this.onDone()
    } finally {
      // This runs on every exit, cancellation included, so the loading flag is always cleared. A
      // rethrown cancellation skips onDone.
      this.loading.value = false
    }
  }
}
