package app.ui.util

import android.gov.nist.core.ComposeHelpers
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.booking.FetchController
import app.booking.SingleFlightLauncher
import app.seller.data.SellerRepository
import shop.besarfeh.core.network.model.SellerApplication
import shop.besarfeh.core.network.model.SellerApplicationUpdate

/** One load of a [T], as the screen shows it. */
class Loader<T>(val controller: FetchController) {
    /** The loaded value; null while loading and after a failure. */
    @Suppress("UNCHECKED_CAST")
    val data: T? get() = controller.data as T?
}

/** Loads [fetch] once when the screen opens. */
@Composable
fun <T> rememberLoader(fetch: suspend () -> T): Loader<T> {
    val controller = ComposeHelpers.rememberFetchController(null, fetch)
    return remember(controller) { Loader(controller) }
}

/** The onboarding wizard's launcher: its saves and sending run one at a time. */
class ActionRunner(val launcher: SingleFlightLauncher)

@Composable
fun rememberActionRunner(): ActionRunner {
    val launcher = ComposeHelpers.rememberSingleFlightLauncher()
    return remember(launcher) { ActionRunner(launcher) }
}
