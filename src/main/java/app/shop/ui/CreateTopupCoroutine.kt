/*
 * Starts a top-up through the API client and opens the returned redirect URL, with the intent id,
 * in a custom tab. Failures other than cancellation are logged, and the shared loading flag is
 * cleared on every exit.
 */
package app.shop.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.randomId
import app.dispute.ui.logException
import app.dispute.ui.openCustomTab
import app.api.ApiClientProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.TopupBody
import shop.besarfeh.core.network.model.TopupContext
import shop.besarfeh.core.network.model.TopupIntent

internal class CreateTopupCoroutine(
    private val amount: Long?,
    private val reference: String,
    private val context: TopupContext,
    private val returnUrl: String,
    private val appContext: Context,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null amount makes amount!! throw here, before any request is sent, and the
            // Throwable branch logs it.
            val intent: TopupIntent = ApiClientProvider.apiClient().createTopup(
                TopupBody(amount!!, reference, context, returnUrl),
                randomId(),
            )
            openCustomTab(appContext, intent.redirectUrl, intent.id)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates; the finally block clears
            // the loading flag either way.
            throw e
        } catch (e: Throwable) {
            logException(e)
        } finally {
            loadingState.value = false
        }
    }
}
