package app.actions

import app.ui.components.AnalyticsEvent
import app.shop.ui.DemoItemGenerator
import app.shop.ui.PagedListState
import app.shop.ui.ProductSaveCache
import app.messaging.ConversationsViewModel
import shop.besarfeh.core.network.model.DisputeAction
import android.os.Bundle
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import shop.besarfeh.core.network.model.BidResp
import shop.besarfeh.core.network.model.ConfirmReservationResp
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.LiveComment
import shop.besarfeh.core.network.model.Message
import shop.besarfeh.core.network.model.ProductCard
import shop.besarfeh.core.network.model.Reservation
import shop.besarfeh.core.network.model.RoomSnapshot
import shop.besarfeh.core.network.model.WsServerMsg
import shop.besarfeh.core.network.model.WsServerMsg.DirectOfferUpdate
import shop.besarfeh.core.network.model.WsServerMsg.DmMessageMsg
import shop.besarfeh.core.network.model.WsServerMsg.DmRead
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Ref

/**
 * One-argument callback chosen by kind. Side-effect kinds return Unit, while mapping kinds return
 * the new snapshot, detail, flag or string.
 */
class SwitchCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> { val m = p1 as MatchResult
                (target as Bundle?)?.getString(m.groupValues[1]) ?: m.value
            }
        // Both axes take the same state value, so scaling stays uniform.
        7 -> { (p1 as GraphicsLayerScope).scaleX = (target as State<Float>).value; (p1 as GraphicsLayerScope).scaleY = (target as State<Float>).value
                Unit }
        9 -> (target as DisputeDetail).allowedActions.contains(p1 as DisputeAction)
        11 -> { p1 as KeyboardActionScope
                (target as () -> Any?).invoke()
                Unit }
        // A bid response replaces the lot with the same id in the list and makes it the current
        // and leading lot. The hold is its high bid, or 0 when there is none.
        12 -> { val s = p1 as RoomSnapshot; val resp = target as BidResp
                s.copy(
                    live = s.live.copy(lots = s.live.lots.map { if (it.id == resp.lot.id) resp.lot else it }),
                    currentLot = resp.lot,
                    myLeadingLotId = resp.lot.id,
                    myHoldIrr = resp.lot.highBidIrr ?: 0L,
                    wallet = resp.wallet,
                ) }
        13 -> (p1 as DisputeDetail).let { d -> val m = target as Message;
                // A message whose id is already present is not appended again, so repeated
                // deliveries do not duplicate it.
                if (d.messages.any { it.id == m.id }) d else d.copy(messages = d.messages + m) }
        14 -> (p1 as RoomSnapshot).copy(myReservation = target as Reservation)
        15 -> { val s = p1 as RoomSnapshot; val rr = target as ConfirmReservationResp;
                s.copy(myReservation = rr.reservation, wallet = rr.wallet) }
        // A cached saved state for the product wins over the card's own flag.
        16 -> ProductSaveCache.cache[((target as PagedListState<*>).items[p1 as Int] as ProductCard).id] ?: ((target as PagedListState<*>).items[p1 as Int] as ProductCard).saved
        17 -> (p1 as RoomSnapshot).let { s -> val c = target as LiveComment;
                if (s.comments.any { it.id == c.id }) s
                else s.copy(comments = (s.comments + c).takeLast(100)) }
        18 -> { (target as DemoItemGenerator).addRandomItems(p1 as Int); Unit }
        // The ref is reset to 0 whatever the argument holds.
        20 -> { p1 as androidx.compose.ui.geometry.Offset; (target as Ref.FloatRef).element = 0f; Unit }
        23 -> { val ev = p1 as WsServerMsg; val vm = target as ConversationsViewModel
                // Only these three event types mark the list as loading.
                if (ev is DmMessageMsg || ev is DmRead || ev is DirectOfferUpdate) vm.setLoading(true)
                Unit }
        26 -> { (target as SerialDescriptor).let { d -> "${d.getElementName(p1 as Int)}: ${d.getElementDescriptor(p1 as Int).serialName}" } }
        28 -> { (p1 as ClassSerialDescriptorBuilder).annotations = emptyList(); Unit }
        else -> { (target as SerialDescriptor).let { d -> "${d.getElementName(p1 as Int)}: ${d.getElementDescriptor(p1 as Int).serialName}" } }
    }
}
