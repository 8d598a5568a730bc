/*
 * Builds an ActiveSession from the session, options and source while holding one permit of the
 * shared semaphore. runInterruptible lets cancellation interrupt a blocking construction.
 */
package repository

import config.FetchOptions
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class SessionFetcher(
    private val session: SessionBase,
    private val api: FetchOptions,
    private val lock: Semaphore,
    private val source: SessionSource,
) {

    suspend fun fetchSession(): ActiveSession {
        return lock.withPermit {
            runInterruptible {
                ActiveSession(session, api, source)
            }
        }
    }
}
