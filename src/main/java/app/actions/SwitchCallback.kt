/*
 * Holds many one-argument lambdas behind a single class: each instance stores a captured target
 * and a kind code, and invoke casts the incoming p1 and the target per kind before acting. Some
 * branches change Compose, graphics or device state and return Unit, for example drawing a check
 * badge, setting layer scale, alpha or offset, or vibrating. Others are pure reducers that return
 * a new RoomSnapshot or DisputeDetail built with copy, or return a Boolean or String answer.
 * Kotlinx serialization descriptor building and element formatting also go through here. Kind 2
 * has no branch of its own and reaches the else case, like any unlisted kind.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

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
import app.flowstate.DispatchLambda
import app.shop.ui.syncDmRead
import app.shop.ui.ItemContent
import app.dispute.ItemAccessor
import app.product.form.ProductFormState
import app.ui.auth.VerificationState
import app.ui.components.ColorPalette
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import io.livekit.android.renderer.TextureViewRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import livekit.org.webrtc.RendererCommon

class SwitchCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { (p1 as SemanticsPropertyReceiver).contentDescription = (target as NavItem).label; Unit }
        1 -> { val message = p1 as WsServerMsg
                // Only direct-message and read events start the coroutine; every other server
                // message is ignored.
                if (message is DmMessageMsg || message is DmRead) (target as CoroutineScope).launch { syncDmRead() }
                Unit }
        // Replaces a placeholder match: group 1 is looked up as a Bundle key. If the match is {id}
        // and the bundle holds id as 42, the result is 42; a null bundle or a missing key keeps
        // the matched text unchanged.
        3 -> { val m = p1 as MatchResult
                (target as Bundle?)?.getString(m.groupValues[1]) ?: m.value
            }
        // Pops back to the current entry's route, or to home when that route is null.
        4 -> { (p1 as NavOptionsBuilder).popUpTo((target as NavBackStackEntry).destination.route ?: "home", DispatchLambda(9) as PopUpToBuilder.() -> Unit); Unit }
        5 -> { val scope = p1 as DrawScope; val sz = scope.size.minDimension
                scope.drawCircle((target as ColorPalette).verified, radius = sz / 2f)
                // Draws a white tick inside a filled circle whose diameter is the smaller canvas
                // side. At size 100 the points are (27,52), (44,68) and (74,36), with a stroke
                // width of 12.
                scope.drawPath(Path().apply { moveTo(sz*.27f, sz*.52f); lineTo(sz*.44f, sz*.68f); lineTo(sz*.74f, sz*.36f) },
                    Color.White, style = Stroke(width = sz * .12f, cap = StrokeCap.Round, join = StrokeJoin.Round))
                Unit }
        6 -> { (p1 as AnalyticsEvent).let { ev ->
                if (runCatching { Settings.Global.getFloat((target as Context).contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) }.getOrDefault(1f) != 0f)
                    // Any failure while getting or driving the vibrator is swallowed, so a tick
                    // event never crashes the caller.
                    runCatching {
                        // API 31 and newer get the default vibrator from VibratorManager; older
                        // versions use the legacy vibrator service.
                        val v = if (Build.VERSION.SDK_INT >= 31) (target as Context).getSystemService(VibratorManager::class.java)?.defaultVibrator
                                else (target as Context).getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                        if (v != null && v.hasVibrator()) {
                            val p = ev.pattern
                            if (Build.VERSION.SDK_INT >= 26) {
                                // A one-entry pattern becomes a one-shot of that many
                                // milliseconds. A longer one gets a leading 0 delay and no repeat
                                // (-1): the pattern 30,50,30 becomes 0,30,50,30, which vibrates
                                // 30, pauses 50, then vibrates 30.
                                v.vibrate(if (p.size == 1) VibrationEffect.createOneShot(p[0], VibrationEffect.DEFAULT_AMPLITUDE) else VibrationEffect.createWaveform(longArrayOf(0) + p, -1))
                            } else {
                                @Suppress("DEPRECATION") if (p.size == 1) v.vibrate(p[0]) else v.vibrate(longArrayOf(0) + p, -1)
                            }
                        }
                    }
            }
                Unit }
        7 -> { (p1 as GraphicsLayerScope).scaleX = (target as State<Float>).value; (p1 as GraphicsLayerScope).scaleY = (target as State<Float>).value
                Unit }
        8 -> { (p1 as TextureViewRenderer).setScalingType(target as RendererCommon.ScalingType); Unit }
        // Returns a Boolean: whether the dispute lists this action as allowed.
        9 -> (target as DisputeDetail).allowedActions.contains(p1 as DisputeAction)
        // Editing the phone number also clears any shown error.
        10 -> { (p1 as String).let { (target as VerificationState).phoneState.value = it; (target as VerificationState).error.value = null } }
        11 -> { p1 as KeyboardActionScope
                (target as () -> Any?).invoke()
                Unit }
        // Applies a bid reply: the lot with the same id is swapped into the live lot list, becomes
        // the current lot and the lot the user leads. The hold is the lot's high bid, or 0 when
        // that is null, and the wallet comes from the reply.
        12 -> { val s = p1 as RoomSnapshot; val resp = target as BidResp
                s.copy(
                    live = s.live.copy(lots = s.live.lots.map { if (it.id == resp.lot.id) resp.lot else it }),
                    currentLot = resp.lot,
                    myLeadingLotId = resp.lot.id,
                    myHoldIrr = resp.lot.highBidIrr ?: 0L,
                    wallet = resp.wallet,
                ) }
        13 -> (p1 as DisputeDetail).let { d -> val m = target as Message;
                // A message whose id is already present returns the same detail, so repeated
                // deliveries add nothing; a new one is appended at the end.
                if (d.messages.any { it.id == m.id }) d else d.copy(messages = d.messages + m) }
        14 -> (p1 as RoomSnapshot).copy(myReservation = target as Reservation)
        15 -> { val s = p1 as RoomSnapshot; val rr = target as ConfirmReservationResp;
                s.copy(myReservation = rr.reservation, wallet = rr.wallet) }
        // A cached saved flag for the product id wins over the card's own value; p1 must be a
        // valid index into the current items.
        16 -> ProductSaveCache.cache[((target as PagedListState<*>).items[p1 as Int] as ProductCard).id] ?: ((target as PagedListState<*>).items[p1 as Int] as ProductCard).saved
        17 -> (p1 as RoomSnapshot).let { s -> val c = target as LiveComment;
                if (s.comments.any { it.id == c.id }) s
                else s.copy(comments = (s.comments + c).takeLast(100)) }
        18 -> { (target as DemoItemGenerator).addRandomItems(p1 as Int); Unit }
        19 -> { (target as MutableIntState).intValue = p1 as Int; Unit }
        // The offset is ignored; every call resets the float to 0.
        20 -> { p1 as androidx.compose.ui.geometry.Offset; (target as Ref.FloatRef).element = 0f; Unit }
        // Alpha runs opposite to the animation value: a value of 0.25 gives an alpha of 0.75.
        21 -> { (p1 as GraphicsLayerScope).alpha = 1f - ((target as Animatable<*, *>).value as Number).toFloat(); Unit }
        22 -> { p1 as KeyboardActionScope; (target as FocusManager).clearFocus(); Unit }
        23 -> { val ev = p1 as WsServerMsg; val vm = target as ConversationsViewModel
                // Message, read and direct-offer events mark the list as loading; other events
                // leave it unchanged.
                if (ev is DmMessageMsg || ev is DmRead || ev is DirectOfferUpdate) vm.setLoading(true)
                Unit }
        24 -> { (p1 as GraphicsLayerScope).translationY = (target as MutableFloatState).floatValue; Unit }
        25 -> { val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                // The descriptor has two elements: a type string, and a contextual value
                // descriptor named after the base class's simple name, with no element descriptors
                // of its own.
                builder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + (target as PolymorphicSerializer<*>).baseClass.simpleName + ">", SerialKind.CONTEXTUAL, *arrayOf<SerialDescriptor>()))
                builder.annotations = emptyList()
                Unit }
        // Formats one element as its name, a colon, then the serial name of its descriptor; the
        // else case below does the same.
        26 -> { (target as SerialDescriptor).let { d -> "${d.getElementName(p1 as Int)}: ${d.getElementDescriptor(p1 as Int).serialName}" } }
        27 -> { val scope = p1 as LazyListScope; val media = (target as ProductFormState).media
                // Emits one lazy item per media entry, with no keys, each drawn by the shared item
                // content.
                scope.items(media.size, null, ItemAccessor(12, media)) { ItemContent(1, media)(this, it) }
                Unit }

        28 -> { (p1 as ClassSerialDescriptorBuilder).annotations = emptyList(); Unit }
        else -> { (target as SerialDescriptor).let { d -> "${d.getElementName(p1 as Int)}: ${d.getElementDescriptor(p1 as Int).serialName}" } }
    }
}
