/*
 * One Function1 class whose id picks among unrelated small bodies. These are navigation option
 * setters, popUpTo configurations that chain to another instance for the inner PopUpToBuilder
 * block, id selectors for keyed lists, a radial-gradient background drawn on a DrawScope, a
 * reaction label formatter, a semantics setter, Float extractors for AnalyticsDay values, and an
 * error snackbar. Each branch casts value to the type it expects, so a caller that pairs an id
 * with the wrong argument gets a ClassCastException. Branches that only configure something return
 * Unit.
 */
package app.shop.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.dispute.ui2.Formatting
import app.messaging.KeyedEntry
import app.messaging.reactionLabels
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.AnalyticsDay
import shop.besarfeh.core.network.model.ConversationSummary
import shop.besarfeh.core.network.model.DmReaction
import shop.besarfeh.core.network.model.WalletHold
import shop.besarfeh.core.network.model.WalletTx
import shop.besarfeh.core.network.model.Withdrawal
import kotlin.math.hypot
import kotlin.math.max
import app.api.toUserMessage
import app.ui.util.formatWithSeparators

// Several small lambdas sharing one class; the body is chosen by id.
class NavigationLambda(
    val id: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> (value as NavOptionsBuilder).launchSingleTop = true

            1 -> (value as PopUpToBuilder).saveState = true

            // Ids 2 to 5 pop up to the same top-up return route and chain to ids 6, 9, 7 and 8.
            // All four of those set inclusive, so the four outer ids have the same effect.
            2 -> {
                (value as NavOptionsBuilder).popUpTo(
                    "wallet/topup/return?intent={intent}",
                    NavigationLambda(6) as (PopUpToBuilder) -> Unit,
                )
            }

            3 -> {
                (value as NavOptionsBuilder).popUpTo(
                    "wallet/topup/return?intent={intent}",
                    NavigationLambda(9) as (PopUpToBuilder) -> Unit,
                )
            }

            4 -> {
                (value as NavOptionsBuilder).popUpTo(
                    "wallet/topup/return?intent={intent}",
                    NavigationLambda(7) as (PopUpToBuilder) -> Unit,
                )
            }

            5 -> {
                (value as NavOptionsBuilder).popUpTo(
                    "wallet/topup/return?intent={intent}",
                    NavigationLambda(8) as (PopUpToBuilder) -> Unit,
                )
            }

            6 -> (value as PopUpToBuilder).inclusive = true

            7 -> (value as PopUpToBuilder).inclusive = true

            8 -> (value as PopUpToBuilder).inclusive = true

            9 -> (value as PopUpToBuilder).inclusive = true

            10 -> return (value as Withdrawal).id

            11 -> return (value as WalletTx).id

            12 -> return (value as WalletHold).id

            13 -> return (value as WalletTx).id

            14 -> {
                with(value as DrawScope) {
                    // The centre lies below the bottom edge. For a 100×100 area it is (30, 107),
                    // and the radius is hypot(max(30, 70), 107) = hypot(70, 107) ≈ 127.9, which is
                    // the distance to the top-right corner.
                    val center = Offset(size.width * 0.3f, size.height * 1.07f)
                    // Radius reaching the farthest corner from the gradient centre.
                    val radius = hypot(max(center.x, size.width - center.x), center.y)
                    // drawRect with no size fills the whole draw area. The first two stops share
                    // one colour, so the innermost 5% of the radius is solid.
                    drawRect(
                        Brush.radialGradient(
                            0.0f to Color(0xFFFDF497),
                            0.05f to Color(0xFFFDF497),
                            0.45f to Color(0xFFFD5949),
                            0.6f to Color(0xFFD6249F),
                            0.9f to Color(0xFF285AEB),
                            center = center,
                            radius = radius,
                        ),
                    )
                }
            }

            // Id 15 is the identity and returns its argument unchanged.
            15 -> return value

            16 -> return (value as ConversationSummary).id

            17 -> {
                val reaction = value as DmReaction
                // An emoji missing from reactionLabels falls back to the raw emoji. The result is
                // that text, a space, and the count as formatted by formatWithSeparators.
                val label = reactionLabels[reaction.emoji]
                return "${label ?: reaction.emoji} ${formatWithSeparators(reaction.count)}"
            }

            // Gives the typing indicator a spoken description for accessibility services.
            18 -> (value as SemanticsPropertyReceiver).contentDescription = "در حال نوشتن"

            19 -> return (value as KeyedEntry).key

            20 -> (value as NavOptionsBuilder).launchSingleTop = true

            // Ids 21 and 22 turn an AnalyticsDay into a Float. gmvIrr first goes through
            // Formatting.toNumber, while orders is converted directly.
            21 -> return Formatting.toNumber((value as AnalyticsDay).gmvIrr).toFloat()

            22 -> return (value as AnalyticsDay).orders.toFloat()

            // Converts the throwable into a user-facing message and queues it as an error
            // snackbar. The branch then returns Unit.
            23 -> SnackbarQueue.showError((value as Throwable).toUserMessage())

            // Ids 24, 26 and 28 each pop back to a seller route inclusively. They chain to 25, 27
            // and 29 respectively.
            24 -> {
                (value as NavOptionsBuilder).popUpTo(
                    "seller/lives",
                    NavigationLambda(25) as (PopUpToBuilder) -> Unit,
                )
            }

            25 -> (value as PopUpToBuilder).inclusive = true

            26 -> {
                (value as NavOptionsBuilder).popUpTo(
                    "seller/onboarding",
                    NavigationLambda(27) as (PopUpToBuilder) -> Unit,
                )
            }

            27 -> (value as PopUpToBuilder).inclusive = true

            // Id 29 has no branch of its own and lands in else, which also sets inclusive.
            28 -> {
                (value as NavOptionsBuilder).popUpTo(
                    "seller",
                    NavigationLambda(29) as (PopUpToBuilder) -> Unit,
                )
            }

            else -> (value as PopUpToBuilder).inclusive = true
        }
        // Configuring branches fall through to this line. Branches that return a value exit
        // earlier.
        return Unit
    }
}
