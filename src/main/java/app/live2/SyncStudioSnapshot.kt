/*
 * Copies one studio snapshot into caller-owned Compose state: the lot and offer lists are replaced
 * outright, comments are merged by id, and the viewer counter is overwritten.
 */
package app.live2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.LiveComment
import shop.besarfeh.core.network.model.StudioSnapshot

/** Applies a fresh [StudioSnapshot] to the live panels and counters. */
class SyncStudioSnapshot(
    private val snapshot: StudioSnapshot,
    private val topItems: MutableState<List<AuctionLot>>,
    private val sideItems: MutableState<List<FirstNOffer>>,
    private val commentsState: MutableState<List<LiveComment>>,
    private val counter: MutableIntState,
) {
    suspend fun run() {
        topItems.value = snapshot.live.lots
        sideItems.value = snapshot.live.offers
        // Appends only the comments whose id is not already present.
        var nextComments = commentsState.value
        // Existing comments keep their order and unseen ones are appended in snapshot order; a
        // repeated id within the snapshot is added once.
        for (comment in snapshot.comments) {
            if (nextComments.none { it.id == comment.id }) {
                nextComments = nextComments + comment
            }
        }
        // A single write means observers see the merged list once, not each append.
        commentsState.value = nextComments
        counter.intValue = snapshot.viewerCount
    }
}
