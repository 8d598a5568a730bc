/*
 * Launches a start call for the given id through navigator: kind 0 starts a lot labelled "lot",
 * any other kind starts an offer labelled "offer", both updating target.
 */
package app.live2

import androidx.compose.runtime.MutableState
import app.booking.SingleFlightLauncher

class NavigationHandler(
    private val navigator: SingleFlightLauncher,
    private val target: MutableState<List<Any?>>,
    private val kind: Int,
) {
    operator fun invoke(id: String) {
        when (kind) {
            0 -> navigator.launchDefault("lot") { StartLotCoroutine(id, target)() }
            else -> navigator.launchDefault("offer") { StartOfferCoroutine(id, target)() }
        }
    }
}
