/*
 * Requests the first page by calling fetchPage with a null cursor.
 */
package app.dispute

internal suspend fun fetchPageContinuation(adminReviewViewModel: AdminReviewViewModel): Any? {
    return adminReviewViewModel.fetchPage(null)
}
