package android.gov.nist.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.booking.FetchController
import app.booking.PageResult
import app.booking.PagingState
import app.booking.SingleFlightLauncher

/**
 * Screen state holders remembered in the composition: each runs its loads in the screen's
 * coroutine scope, so they stop when the screen leaves.
 */
object ComposeHelpers {
    /** A paged list; new [objs] give a new list that loads its first page. */
    @Composable
    fun rememberPagingState(vararg objs: Any?, loadPage: suspend (String?) -> PageResult): PagingState {
        val scope = rememberCoroutineScope()
        val state = remember(*objs) { PagingState(scope, loadPage) }
        LaunchedEffect(state) { state.refresh() }
        return state
    }

    /** One fetch, run when it enters the composition and again when [key] changes. */
    @Composable
    fun rememberFetchController(key: Any?, fetch: suspend () -> Any?): FetchController {
        val scope = rememberCoroutineScope()
        val controller = remember(key) { FetchController(scope, fetch) }
        LaunchedEffect(controller) { controller.load(false) }
        return controller
    }

    @Composable
    fun rememberSingleFlightLauncher(): SingleFlightLauncher {
        val scope = rememberCoroutineScope()
        return remember(scope) { SingleFlightLauncher(scope) }
    }
}
