package app.ui.auth

import kotlinx.coroutines.delay

/**
 * Never returns. It runs until its coroutine is cancelled at a delay.
 */
suspend fun pollCounter(viewModel: VerificationViewModel): Nothing {
    // Initial delay
    delay(1000)

    // Start polling
    while (true) {
        // Update counter if positive
        if (viewModel.counter.intValue > 0) {
            val counter = viewModel.counter
            // Counts down once per second and stops at zero.
            counter.intValue = counter.intValue - 1
        }
        // Wait and continue
        delay(1000)
    }
}
