/*
 * Supplies the base view model with pages that merge live and scheduled cards, fetched
 * concurrently with one query and one cursor, and starts a load on creation. It also holds the
 * search text and a busy flag.
 */
package app.dispute

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.Page

internal class LiveListViewModel : AdminReviewViewModel() {

    override suspend fun fetchPage(cursor: String?): Page<LiveCard> {
        val trimmed = query.value.trim()
        val liveCards = viewModelScope.async {
            fetchLiveCards(trimmed, cursor)
        }
        val scheduledCards = viewModelScope.async {
            fetchScheduledCards(trimmed, cursor)
        }
        // Both requests are already running here; if either one fails, its await throws and the
        // whole page fails.
        val awaitedLives = liveCards.await()
        val awaitedItems = scheduledCards.await()
        // The scheduled list's cursor wins; fall back to the live list's
        val nextCursor = awaitedItems.nextCursor ?: awaitedLives.nextCursor
        return Page(
            awaitedLives.items + awaitedItems.items,
            nextCursor,
        )
    }

    companion object {
        /**
         * Example: ("", null, "LIVE") yields only status=LIVE, because an empty query and a null
         * cursor are left out.
         */
        fun makeLiveQuery(q: String, cursor: String?, liveStatus: String): Map<String, String> {
            return buildMap(8) {
                if (q.isNotEmpty()) {
                    put("q", q)
                }
                put("status", liveStatus)
                if (cursor != null) {
                    put("cursor", cursor)
                }
            }
        }
    }

    var cursor: Job? = null
    val query = mutableStateOf("")
    val loading2 = mutableStateOf(false)

    /**
     * This block is declared after query and loading2, so both are initialized before the first
     * load runs.
     */
    init {
        load(false)
    }

    fun setBusy(busy: Boolean) {
        loading2.value = busy
    }
}
