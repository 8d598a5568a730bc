package app.dispute

import kotlinx.coroutines.delay

/** Refreshes the dispute once, then again every 20 seconds. */
internal suspend fun DisputePollingLoop(
    viewModel: DisputeViewModel
) {
    // The first load passes false; every later refresh passes true.
    viewModel.load(false)

    while (true) {

        // 20000 ms is 20 seconds; the loop ends only when the coroutine is cancelled.
        delay(20000L)

        viewModel.load(true)
    }
}
