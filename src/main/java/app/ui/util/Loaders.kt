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

/**
 * Runs the onboarding's saves one at a time; a failure is shown to the user. A submit asked for
 * while a save runs follows that save in the same run.
 */
class ActionRunner(private val launcher: SingleFlightLauncher) {
    private var next: (suspend () -> Unit)? = null

    val running: Boolean get() = launcher.isBusy

    /** Saves [update] into the application's draft, then hands the saved application to [onSaved]. */
    fun save(update: SellerApplicationUpdate, onSaved: (SellerApplication) -> Unit) =
        launcher.launchDefault("save") {
            onSaved(SellerRepository.saveApplication(update))
            next?.let { next = null; it() }
        }

    /** Sends the application for review, then hands the sent application to [onSubmitted]. */
    fun submit(onSubmitted: (SellerApplication) -> Unit) {
        val send: suspend () -> Unit = { onSubmitted(SellerRepository.submitApplication()) }
        if (launcher.isBusy) next = send else launcher.launchDefault("submit", send)
    }
}

@Composable
fun rememberActionRunner(): ActionRunner {
    val launcher = ComposeHelpers.rememberSingleFlightLauncher()
    return remember(launcher) { ActionRunner(launcher) }
}
