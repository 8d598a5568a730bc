/*
 * Packs many small zero-argument UI callbacks into one class. A caller builds a SwitchAction with
 * a kind code plus a target and an argument, and invoke picks the branch by kind, casts both
 * objects to the types that branch expects, and runs it. Branches forward a value taken from
 * argument to a function held in target, navigate a NavController, set a Compose MutableState, or
 * start work on a view model or coroutine scope. Nothing is kept between calls beyond the three
 * fields, so pairing each kind with matching target and argument types is the whole contract. A
 * mismatch throws ClassCastException when the callback runs, not when it is built.
 */
package app.actions

import app.livestream.CameraFacing
import app.livestream.RoomViewState
import app.shop.ui.LiveTab
import app.shop.ui.NetworkCheckCoroutine
import app.shop.ui.ConnectionErrorState
import app.shop.ui.ListViewModel
import app.dispute.PlatformReviewViewModel
import app.dispute.model.AppBackgroundHolder
import app.flowstate.DispatchLambda
import app.flowstate.navigate
import app.state.UpdateInfo
import app.ui.auth.SendCodeCoroutine
import app.ui.auth.VerificationViewModel
import app.ui.components.AnalyticsEvent
import app.ui.components.TabItem
import app.dispute.ui.addParsedItem
import app.dispute.ui.shareLink
import app.deeplink.DeepLinkParser
import session.SessionStore
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import shop.besarfeh.core.network.model.AdminDecisionBody
import shop.besarfeh.core.network.model.BankCard
import shop.besarfeh.core.network.model.Category
import shop.besarfeh.core.network.model.DisputeSummary
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.LiveDetail
import shop.besarfeh.core.network.model.Notification
import shop.besarfeh.core.network.model.OrderDetail
import shop.besarfeh.core.network.model.Reservation
import shop.besarfeh.core.network.model.SearchStore
import shop.besarfeh.core.network.model.StoreSummary
import shop.besarfeh.core.network.model.WalletTx
import shop.besarfeh.core.network.model.AuctionLot
import androidx.compose.runtime.MutableState

/**
 * Both payload fields are untyped and each branch decides what they must be. Branches 12, 15 and
 * 16 accept a null NavController and then do nothing.
 */
class SwitchAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : () -> Unit {
    /**
     * Builds the camera-flip callback with kind fixed at 5, the local participant as target and
     * the room state as argument.
     */
    constructor(target: LocalParticipant, argument: RoomViewState, scope: CoroutineScope) :
            this(kind = 5, target = target, argument = argument)
    override fun invoke() {
        // One class serves several callbacks, selected by kind.
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> (target as NavController).navigate((argument as NavItem).route, DispatchLambda(1))
            // A forced update leaves the flag untouched; only a non-forced one sets it to true.
            1 -> { val ev = target as UpdateInfo; if (!ev.forced) (argument as MutableState<Boolean>).value = true }
            2 -> (target as (Any?) -> Unit).invoke((argument as StoreSummary))
            3 -> (target as (Any?) -> Unit).invoke((argument as TabItem<*>).value)
            4 -> (target as (Any?) -> Unit).invoke((argument as TabItem<*>).value)
            5 -> {
                val me = target as LocalParticipant
                val room = argument as RoomViewState
                // The tap is ignored when there is no camera publication or when its track is not
                // a LocalVideoTrack.
                val pub = me.getTrackPublication(Track.Source.CAMERA)?.track as? LocalVideoTrack ?: return
                // Toggles the facing: Front becomes Back, and any other value, Back included,
                // becomes Front.
                val next = if (room.cameraFacing.value == CameraFacing.Front) CameraFacing.Back else CameraFacing.Front
                // Only a successful switch updates the facing state.
                runCatching { pub.switchCamera(null, if (next == CameraFacing.Front) CameraPosition.FRONT else CameraPosition.BACK) }
                    .onSuccess { room.cameraFacing.value = next }
            }
            6 -> (target as (Any?) -> Unit).invoke(argument as DisputeSummary)
            7 -> (target as (Any?) -> Unit).invoke(argument)
            8 -> (target as (Any?) -> Unit).invoke((argument as AdminDecisionBody))
            9 -> { (argument as MutableState<Any?>).value = null; (target as PlatformReviewViewModel).load(true) }
            10 -> { val popupIndex = target as VerificationViewModel; val code = argument as String;
                // The sending flag is set before the coroutine launches, so a second tap while a
                // send is pending skips this block instead of sending the code twice.
                if (!popupIndex.sending.value) { popupIndex.setSending(true); popupIndex.viewModelScope.launch(block = SendCodeCoroutine(code, popupIndex)) }
            }
            11 -> { (target as (Any?) -> Unit).invoke(AnalyticsEvent.Tick); (argument as (Any?) -> Unit).invoke("ده ثانیه تا پایان حراج") }
            12 -> { (target as NavController?)?.navigate(DeepLinkParser.productRoute((argument as AuctionLot).product.id)) }
            13 -> (target as (Any?) -> Unit).invoke((argument as BankCard).id)
            // The !! throws NullPointerException for a transaction that has no order id; branch 15
            // does the same for a reservation without one.
            14 -> (target as (Any?) -> Unit).invoke((argument as WalletTx).orderId!!)
            15 -> { (target as NavController?)?.navigate(DeepLinkParser.orderRoute((argument as Reservation).orderId!!)) }
            16 -> { (target as NavController?)?.navigate(DeepLinkParser.productRoute((argument as FirstNOffer).product.id)) }
            17 -> (target as (Any?) -> Unit).invoke(argument as LiveTab)
            18 -> ((target as SessionStore).workspaceKey as (Any?) -> Unit).invoke((argument as LiveCard).id)
            19 -> ((target as SessionStore).tokens as (Any?) -> Unit).invoke((argument as Category).id)
            // The flag is raised only when checkConnected reports a connection, and it is never
            // lowered here.
            20 -> { if ((target as ConnectionErrorState).checkConnected()) (argument as MutableState<Boolean>).value = true }
            21 -> { val h = argument as LiveDetail; (target as Context).shareLink(h.title, "/lives/${h.id}") }
            22 -> (target as NavController).addParsedItem((argument as Notification).link)
            23 -> (argument as MutableState<BankCard?>).value = target as BankCard
            // The boolean state is cleared before navigating. Uri.encode turns the slash in
            // profile/cards into %2F, so the whole value stays a single next query parameter.
            24 -> { (argument as MutableState<Boolean>).value = false
                    (target as NavController).navigate("profile/edit?next=${Uri.encode("profile/cards")}") }
            25 -> (target as (Any?) -> Unit).invoke((argument as OrderDetail).conversationId)
            // The string state is reset to null first, and the same state object is then handed to
            // the network-check coroutine.
            26 -> { val s = argument as MutableState<String?>; s.value = null; (target as CoroutineScope).launch(block = NetworkCheckCoroutine(s)) }
            27 -> (argument as MutableState<AppBackgroundHolder?>).value = target as AppBackgroundHolder
            28 -> { val k = argument as MutableState<Boolean>;
                // When the flag is true, this call only clears it; otherwise the list refreshes,
                // unless it is already loading.
                if (k.value) k.value = false else { val popupIndex = target as ListViewModel; if (!popupIndex.isLoading) popupIndex.refresh() } }
            else -> (target as (Any?) -> Unit).invoke((argument as SearchStore).handle)
        }
    }
}
