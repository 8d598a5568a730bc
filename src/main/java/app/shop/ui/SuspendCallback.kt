package app.shop.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One piece of work a screen runs in a coroutine; what it returns is up to the job. */
interface SuspendCallback {
    suspend fun run(): Any?
}

/** Runs [job] in [scope] (how Java click actions start a job). */
fun launchJob(scope: CoroutineScope, job: SuspendCallback) = scope.launch { job.run() }
