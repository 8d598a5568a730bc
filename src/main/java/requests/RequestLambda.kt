package requests

import androidx.compose.runtime.MutableState
import session.PendingRequest

/**
 * A sale panel's submit: kind 0 places a bid on the lot, kind 1 a claim on the offer. The submitted
 * value joins the panel's list while [request] runs under the panel's key.
 */
class RequestLambda(
    private val request: PendingRequest,
    private val entries: MutableState<List<Any?>>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        request.run(if (kind == 0) "lot" else "offer") { entries.value = entries.value + value }
    }
}
