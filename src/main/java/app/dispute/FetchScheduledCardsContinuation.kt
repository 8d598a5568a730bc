/*
 * Requests one page of lives with status SCHEDULED, filtered by the query and continued from the
 * cursor.
 */
package app.dispute

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.Page

internal suspend fun fetchScheduledCards(query: String, cursor: String?): Page<LiveCard> {
    return ApiClientProvider.client().lives(LiveListViewModel.makeLiveQuery(query, cursor, liveStatus = "SCHEDULED"))
}
