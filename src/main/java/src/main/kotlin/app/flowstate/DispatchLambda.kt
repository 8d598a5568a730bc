/*
 * Packs many one-argument functions into one class, and kind picks the branch each time invoke
 * runs. The branches configure navigation options and arguments, set accessibility descriptions,
 * read an id from a network model, format a byte, draw a scaled badge or release a video renderer.
 * Each branch casts its argument to its own type, so an instance must only be called with the type
 * its kind expects.
 */
package app.flowstate

import androidx.compose.ui.layout.Placeable.PlacementScope as Q_2
import coil.compose.AsyncImagePainter.State as h_2
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.theme.accentColor
import app.theme.primaryColor
import app.theme.secondaryColor
import io.livekit.android.renderer.TextureViewRenderer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import shop.besarfeh.core.network.model.AdminSellerApplication
import shop.besarfeh.core.network.model.AuthTokens
import shop.besarfeh.core.network.model.DisputeSummary
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.OrderSummary

/** One capture-less function, specialized by `kind`. */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
            // Pops back to the home route, with a kind-2 instance saving that route's state, keeps
            // a single top copy and restores saved state.
            1 -> (p1 as NavOptionsBuilder).let { it.popUpTo("home", DispatchLambda(2) as PopUpToBuilder.() -> Unit); it.launchSingleTop = true; it.restoreState = true; Unit }
            2 -> { (p1 as PopUpToBuilder).saveState = true; Unit }
            3 -> (p1 as NavOptionsBuilder).let { it.popUpTo("seller"); it.launchSingleTop = true; Unit }
            // Formats the byte as two lowercase hex digits: 10 gives 0a and -1 gives ff.
            4 -> "%02x".format(p1 as Byte)
            5 -> { p1 as Q_2; Unit }
            6 -> p1 as h_2
            // True when there are no tokens or when the access token is null.
            7 -> ((p1 as AuthTokens?)?.accessToken == null)
            // Returns the first capture group, so the regex must define at least one group.
            8 -> (p1 as MatchResult).groupValues[1]
            9 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
            10 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
            11 -> (p1 as kotlinx.serialization.json.JsonBuilder).let { it.ignoreUnknownKeys = true; it.encodeDefaults = false; it.coerceInputValues = true; it.isLenient = true; Unit }
            // Branches 12 to 16 each set one fixed description on the semantics node for screen
            // readers.
            12 -> { (p1 as SemanticsPropertyReceiver).contentDescription = "بدون تصویر"; Unit }
            13 -> { (p1 as SemanticsPropertyReceiver).contentDescription = "موجودی قابل استفاده کیف پول"; Unit }
            14 -> { (p1 as SemanticsPropertyReceiver).contentDescription = "در حال بارگذاری"; Unit }
            15 -> { (p1 as SemanticsPropertyReceiver).contentDescription = "کد تأیید"; Unit }
            16 -> { (p1 as SemanticsPropertyReceiver).contentDescription = "فروشگاه نمونه"; Unit }
            17 -> (p1 as DrawScope).let { scope ->
                val s = scope.size.width / 120f
                val corner = 28f * s
                scope.drawRoundRect(primaryColor, size = scope.size, cornerRadius = CornerRadius(corner, corner))
                val path = Path()
                val left = 30f * s
                val top = 42f * s
                path.moveTo(left, top)
                val bottom = 76f * s
                val middle = s * 60f
                // Two quadratic curves form a U in grid units, from (30,42) down to (60,76) and
                // back up to (90,42).
                path.quadraticBezierTo(left, bottom, middle, bottom)
                val right = 90f * s
                path.quadraticBezierTo(right, bottom, right, top)
                val strokeWidth = s * 11f
                scope.drawPath(path, secondaryColor, style = Stroke(width = strokeWidth, cap = StrokeCap.Round))
                val dotY = s * 97f
                // A translucent ring with a radius equal to the stroke width surrounds a solid dot
                // of radius 6.5 units, and both are centred at (60,97).
                scope.drawCircle(accentColor.copy(alpha = 0.45f), radius = strokeWidth, center = Offset(middle, dotY), style = Stroke(width = s * 2.5f))
                scope.drawCircle(accentColor, radius = s * 6.5f, center = Offset(middle, dotY))
                Unit
            }
            // Negates, then halves with truncation toward zero: 7 gives -3 and -7 gives 3.
            18 -> -(p1 as Int) / 2
            19 -> -(p1 as Int) / 2
            // Any failure during release is caught and dropped.
            20 -> { val renderer = p1 as TextureViewRenderer; runCatching { renderer.release() }; Unit }
            21 -> { val renderer = p1 as TextureViewRenderer; runCatching { renderer.release() }; Unit }
            22 -> (p1 as CoroutineContext.Element) as? CoroutineDispatcher
            23 -> { (p1 as NavArgumentBuilder).type = NavType.StringType; Unit }
            24 -> (p1 as AdminSellerApplication).userId
            25 -> (p1 as DisputeSummary).id
            26 -> (p1 as LiveCard).id
            27 -> (p1 as OrderSummary).id
            // Declares an optional string argument whose default is null.
            28 -> (p1 as NavArgumentBuilder).let { it.type = NavType.StringType; it.nullable = true; it.defaultValue = null; Unit }
            else -> { (p1 as NavArgumentBuilder).type = NavType.StringType; Unit }
        }
    }
}
