package app.livestream

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import app.common.RendererDisposableEffect
import app.flowstate.DispatchLambda
import app.feed.FeedEmpty
import app.feed.FeedError
import app.feed.FeedFooter
import app.feed.FeedHeader
import app.feed.FeedItemRow
import app.feed.FeedLoading
import app.feed.FeedUiState
import app.listing.IndexedItemContent
import app.messaging.ChatListItem
import app.messaging.MessageItem
import app.navigation.Navigator
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.Room
import io.livekit.android.room.track.LocalVideoTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import livekit.org.webrtc.RendererCommon
import androidx.compose.runtime.MutableState
import app.shop.ui.NavigationLambda

// Kinds 0, 1, 3, 5 and 6 of SellerScreenLambda (moved out of SellerScreenLambda.kt, held out):
// nothing in the build constructs SellerScreenLambda with them, and they need names of other
// areas defined nowhere (the WebRTC renderer's setMirror/setScalingType, RendererDisposableEffect,
// DispatchLambda (held out), app.listing.IndexedItemContent, the app.feed items and FeedUiState,
// app.navigation.Navigator, app.messaging.ChatListItem).
internal fun SellerScreenLambda.heldOutKinds(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as DisposableEffectScope
                val track = (third as MutableState<*>).value as LocalVideoTrack?
                val renderer = (second as MutableState<*>).value as TextureViewRenderer?
                if (track != null && renderer != null) {
                    // Mirroring is set before the track is attached, and only when both track and
                    // renderer exist; the disposable effect receives them even if null.
                    renderer.setMirror((first as RoomViewState).cameraFacing.value == CameraFacing.Front)
                    track.addRenderer(renderer)
                }
                return RendererDisposableEffect(track, renderer, scope)
            }

            1 -> {
                val ctx = arg as Context
                // The renderer is initialized against the room before its scaling type is set,
                // then stored in third before being returned.
                val renderer = TextureViewRenderer(ctx)
                (first as Room).initVideoRenderer(renderer)
                renderer.setScalingType(second as RendererCommon.ScalingType)
                (third as MutableState<Any?>).value = renderer
                return renderer
            }

            3 -> {
                val scope = arg as LazyListScope
                val entries = first as List<Any?>
                val selectedId = third as String
                val onSelect = second as (Any?) -> Any?
                scope.items(entries, key = DispatchLambda(24)) { item ->
                    IndexedItemContent(item, selectedId, onSelect)
                }
                return Unit
            }

            5 -> {
                val lazyListScope = arg as LazyListScope
                val headerState = third as MutableState<*>
                lazyListScope.item { FeedHeader(headerState) }
                val feed = first as FeedUiState
                // Exactly one block follows the header: loading wins over error, error over empty,
                // and the footer appears only after real items.
                if (feed.isLoading) {
                    lazyListScope.item { FeedLoading() }
                } else if (feed.error != null) {
                    lazyListScope.item { FeedError(feed) }
                } else if (feed.items.isEmpty()) {
                    lazyListScope.item { FeedEmpty() }
                } else {
                    val navigator = second as Navigator
                    lazyListScope.items(feed.items, key = NavigationLambda(11)) { item ->
                        FeedItemRow(item, navigator)
                    }
                    lazyListScope.item { FeedFooter(feed) }
                }
                return Unit
            }

            6 -> {
                val id = arg as String
                // Only MessageItem rows match; an unknown id leaves the scroll position unchanged.
                val index = (first as List<ChatListItem>).indexOfFirst { it is MessageItem && it.message.id == id }
                if (index >= 0) {
                    val listState = second as LazyListState
                    (third as CoroutineScope).launch {
                        listState.animateScrollToItem(index)
                    }
                }
                return Unit
            }

        }
        return Unit
}
