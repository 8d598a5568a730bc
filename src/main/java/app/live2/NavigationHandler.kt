package app.live2

import S.Z_2
import app.booking.SingleFlightLauncher

class NavigationHandler(
    private val navigator: SingleFlightLauncher,
    private val target: Z_2<List<Any?>>,
    private val kind: Int,
) {
    operator fun invoke(id: String) {
        // Kind 0 starts a lot; every other value starts an offer.
        when (kind) {
            0 -> navigator.launchDefault("lot") { StartLotCoroutine(id, target)() }
            else -> navigator.launchDefault("offer") { StartOfferCoroutine(id, target)() }
        }
    }
}
