/*
 * Packs many small UI callbacks into one class: three untyped slots plus a kind code decide what
 * invoke does with its argument. Depending on kind it attaches or builds a video renderer,
 * forwards a note or reason to a stored three-argument function, fills a lazy list, scrolls a chat
 * list to a message, launches a dispute proposal, or saves a notification preference. Each branch
 * casts the slots to the types it needs, so the constructor used must place values in the slots
 * that branch reads.
 */
package app.livestream

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.booking.SingleFlightLauncher
import androidx.compose.foundation.layout.ColumnScope as ContentScope
import app.common.RendererDisposableEffect
import app.flowstate.DispatchLambda
import app.dispute2.ProposeDisputeAction
import app.feed.FeedEmpty
import app.feed.FeedError
import app.feed.FeedFooter
import app.feed.FeedHeader
import app.feed.FeedItemRow
import app.feed.FeedLoading
import app.booking.PagingState as FeedUiState
import app.shop.ui.NavigationLambda
import app.listing.IndexedItemContent
import app.messaging.ChatItem as ChatListItem
import app.messaging.MessageItem
import androidx.navigation.NavController as Navigator
import app.ui.components.ValueSetter
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.Room
import io.livekit.android.room.track.LocalVideoTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import livekit.org.webrtc.RendererCommon
import shop.besarfeh.core.network.model.AdminSellerApplication
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.ProposalBody

internal class SellerScreenLambda : (Any?) -> Any? {
    /**
     * kind selects the invoke branch; 8 and any value outside 0 to 7 reach the preference-saving
     * branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: MutableState<*>, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // Here the second argument is stored as [third] and the third as [second].
    constructor(first: Any?, third: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Fixes kind to 8, storing the key in first, the context in second and the prefs state in
     * third.
     */
    constructor(key: String, scope: ContentScope, prefs: MutableState<*>, context: Context) {
        kind = 8
        first = key
        third = prefs
        second = context
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as DisposableEffectScope
                val track = (third as MutableState<*>).value as LocalVideoTrack?
                val renderer = (second as MutableState<*>).value as TextureViewRenderer?
                if (track != null && renderer != null) {
                    // Mirroring is on only while cameraFacing is Front.
                    renderer.setMirror((first as RoomViewState).cameraFacing.value == CameraFacing.Front)
                    track.addRenderer(renderer)
                }
                return RendererDisposableEffect(track, renderer, scope)
            }

            1 -> {
                val ctx = arg as Context
                // The room initialises the new renderer, which is stored in the third state as
                // well as returned.
                val renderer = TextureViewRenderer(ctx)
                (first as Room).initVideoRenderer(renderer)
                renderer.setScalingType(second as RendererCommon.ScalingType)
                (third as MutableState<Any?>).value = renderer
                return renderer
            }

            2 -> {
                val note = arg as String
                // The note, the stored application and a setter over the third state are passed to
                // the function held in first.
                val setter = ValueSetter(third as MutableState<Any?>, 4)
                (first as (Any?, Any?, Any?) -> Any?).invoke(second as AdminSellerApplication, note, setter)
                return Unit
            }

            3 -> {
                val scope = arg as LazyListScope
                val entries = first as List<Any?>
                val selectedId = third as String
                val onSelect = second as (Any?) -> Any?
                scope.items(entries, key = DispatchLambda(24) as (Any?) -> Any) { item ->
                    IndexedItemContent(item, selectedId, onSelect)
                }
                return Unit
            }

            4 -> {
                val reason = arg as String
                val setter = ValueSetter(third as MutableState<Any?>, 12)
                val card = second as LiveCard
                (first as (Any?, Any?, Any?) -> Any?).invoke(card, reason, setter)
                return Unit
            }

            5 -> {
                val lazyListScope = arg as LazyListScope
                val headerState = third as MutableState<*>
                lazyListScope.item { FeedHeader(headerState) }
                val feed = first as FeedUiState
                // Exactly one state row follows the header: loading wins over an error, an error
                // over an empty list, and only a non-empty loaded feed shows item rows and a
                // footer.
                if (feed.isRefreshing) {
                    lazyListScope.item { FeedLoading() }
                } else if (feed.error != null) {
                    lazyListScope.item { FeedError(feed) }
                } else if (feed.items.isEmpty()) {
                    lazyListScope.item { FeedEmpty() }
                } else {
                    val navigator = second as Navigator
                    lazyListScope.items(feed.items, key = NavigationLambda(11) as (Any?) -> Any) { item ->
                        FeedItemRow(item, navigator)
                    }
                    lazyListScope.item { FeedFooter(feed) }
                }
                return Unit
            }

            6 -> {
                val id = arg as String
                // Only MessageItem entries can match; an unknown id gives -1, and no scroll
                // happens.
                val index = (first as List<ChatListItem>).indexOfFirst { it is MessageItem && it.message.id == id }
                if (index >= 0) {
                    val listState = second as LazyListState
                    (third as CoroutineScope).launch {
                        listState.animateScrollToItem(index)
                    }
                }
                return Unit
            }

            7 -> {
                val body = arg as ProposalBody
                val action = ProposeDisputeAction(
                    third as (DisputeDetail) -> Unit,
                    second as DisputeDetail,
                    body,
                )
                (first as SingleFlightLauncher).launch(
                    "prop",
                    NavigationLambda(23) as (Throwable) -> Unit,
                    { action() },
                )
                return Unit
            }

            else -> {
                val context = second as Context
                val enabled = arg as Boolean
                val prefsState = third as MutableState<Map<String, Boolean>>
                val key = first as String
                // The map is replaced rather than mutated, so the state sees a new value; for
                // example, {a=true} with key b and false gives {a=true, b=false}.
                prefsState.value = prefsState.value + (key to enabled)
                // The in-memory state is updated first, so a failure while writing
                // SharedPreferences is swallowed and leaves the state changed; apply writes
                // asynchronously.
                runCatching {
                    context.getSharedPreferences("besarfeh.seller.notifPrefs", 0)
                        .edit()
                        .putBoolean(key, enabled)
                        .apply()
                }
                return Unit
            }
        }
    }
}
