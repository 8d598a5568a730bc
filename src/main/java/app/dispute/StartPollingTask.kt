/*
 * Calls load(false) once and returns, with no repeated refresh afterward.
 */
package app.dispute

internal suspend fun DisputeViewModel.StartPollingTask() {
    load(false)
}
