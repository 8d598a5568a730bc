package app.actions

import app.navigation.NavBuilderCallback
import app.shop.ui.ItemContent
import app.ui.auth.FormState
import app.product.form.ProductForm
import io.livekit.android.renderer.TextureViewRenderer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import livekit.org.webrtc.RendererCommon
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyListScope
import app.dispute.ItemAccessor
import java.io.IOException
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import android.content.Context
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.ui.components.ColorPalette

// Kinds 0, 1, 2, 4, 5, 6, 8, 10, 19, 21, 22, 24, 25 and 27 of SwitchCallback.invoke (moved out of
// SwitchCallback.kt, held out): nothing in the build constructs SwitchCallback with these kinds
// (PlaceBidAction constructs kind 12), and they need names defined nowhere or shrunk ones
// (J0.u_2, Route.label, MarkReadCoroutine, P1.f_2, E1.l_2, NavBuilderCallback, Color.c,
// AnalyticsEvent.pattern, D0.a0_2, app.ui.auth.FormState, S.e0_2, u.c_2, j0.g_2, S.d0_2, k3.f0_2,
// i3.i_2, ProductForm, ItemContent) or LiveKit's TextureViewRenderer, which the stand-in lacks.
private fun SwitchCallback.kinds(p1: Any?): Any? = when (kind) {
        0 -> { J0.u_2.d(p1 as SemanticsPropertyReceiver, (target as Route).label); Unit }
        1 -> { val message = p1 as WsServerMsg
                // Only direct messages and read events trigger the mark-read launch.
                if (message is DmMessageMsg || message is DmRead) (target as CoroutineScope).launch(block = MarkReadCoroutine(2))
                Unit }
        2 -> { p1 as IOException; (target as P1.f_2).n = true; Unit }
        // The pop target falls back to "home" when the stored route is null.
        4 -> { (p1 as NavOptionsBuilder).popUpTo((target as E1.l_2).e.j ?: "home", NavBuilderCallback(9)); Unit }
        5 -> { val scope = p1 as DrawScope; val sz = scope.size.minDimension
                scope.drawCircle((target as ColorPalette).verified, radius = sz / 2f)
                // The check mark scales with the shorter side. At 100 px the stroke is 12 px wide
                // and starts at (27, 52).
                scope.drawPath(Path().apply { moveTo(sz*.27f, sz*.52f); lineTo(sz*.44f, sz*.68f); lineTo(sz*.74f, sz*.36f) },
                    Color.c, style = Stroke(width = sz * .12f, cap = StrokeCap.Round, join = StrokeJoin.Round))
                Unit }
        6 -> { (p1 as AnalyticsEvent).let { ev ->
                if (runCatching { Settings.Global.getFloat((target as Context).contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) }.getOrDefault(1f) != 0f)
                    // Any vibrator failure is swallowed, so a haptic never breaks the caller.
                    runCatching {
                        // API 31 and above take the default vibrator from VibratorManager. Older
                        // versions use the vibrator service.
                        val v = if (Build.VERSION.SDK_INT >= 31) (target as Context).getSystemService(VibratorManager::class.java)?.defaultVibrator
                                else (target as Context).getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                        if (v != null && v.hasVibrator()) {
                            val p = ev.pattern
                            if (Build.VERSION.SDK_INT >= 26) {
                                // A single value is a one-shot duration. Longer patterns get a
                                // leading 0 because the first entry is the initial delay, so [50,
                                // 30, 50] becomes [0, 50, 30, 50]. A repeat index of -1 plays the
                                // pattern once.
                                v.vibrate(if (p.size == 1) D0.a0_2.c(p[0]) else D0.a0_2.d(longArrayOf(0) + p))
                            } else {
                                @Suppress("DEPRECATION") if (p.size == 1) v.vibrate(p[0]) else v.vibrate(longArrayOf(0) + p, -1)
                            }
                        }
                    }
            }
                Unit }
        8 -> { (p1 as TextureViewRenderer).setScalingType(target as RendererCommon.ScalingType); Unit }
        // New text clears any earlier error.
        10 -> { (p1 as String).let { (target as FormState).text.value = it; (target as FormState).error.value = null } }
        19 -> { (target as S.e0_2).i(p1 as Int); Unit }
        // Alpha is one minus the read value, so 0 gives full opacity and 1 makes the layer
        // invisible.
        21 -> { (p1 as GraphicsLayerScope).alpha = 1f - ((target as u.c_2).d() as Number).toFloat(); Unit }
        22 -> { p1 as KeyboardActionScope; ((target as j0.g_2) as androidx.compose.ui.focus.b_2).a(8, false, true); Unit }
        24 -> { (p1 as GraphicsLayerScope).translationY = (target as S.d0_2).h(); Unit }
        25 -> { val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("type", k3.f0_2.b)
                builder.element("value", android.gov.nist.core.e_2.k("kotlinx.serialization.Polymorphic<" + (target as g3.c_2).a.b() + ">", i3.i_2.b, arrayOf<SerialDescriptor>()))
                builder.annotations = emptyList()
                Unit }
        27 -> { val scope = p1 as LazyListScope; val media = (target as ProductForm).media
                scope.items(media.size, null, ItemAccessor(12, media), a0.a_2(-632812321, ItemContent(1, media), true))
                Unit }
    else -> Unit
}
