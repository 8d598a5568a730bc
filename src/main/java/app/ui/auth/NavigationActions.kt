/*
 * Packs many small callbacks into one function object and picks the behavior by the integer kind.
 * The kinds set navigation argument types and defaults, single-top and pop-up options, an
 * accessibility description, list keys and integer mappings. Each branch casts the untyped
 * argument to the type it expects, so a mismatched argument throws ClassCastException. Pop-up
 * branches pass another instance with an inclusive kind as the builder block.
 */
package app.ui.auth

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.dispute.ui.logException
import app.shop.ui.NavigationLambda
import shop.besarfeh.core.network.model.Notification
import shop.besarfeh.core.network.model.OrderSummary

/** Callbacks for navigation builders, semantics and list keys, selected by [kind]. */
class NavigationActions(val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.IntType
                builder.defaultValue = 6
            }
            1 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.IntType
                builder.defaultValue = 0
            }
            // These kinds declare an optional string argument that may be absent and defaults to
            // null.
            2, 3, 7 -> {
                val builder = arg as NavArgumentBuilder
                val argument = builder
                argument.type = NavType.StringType
                argument.nullable = true
                builder.defaultValue = null
            }
            4, 25, 27 -> (arg as NavOptionsBuilder).launchSingleTop = true
            // The cast succeeds because a function type with a receiver is a one-argument function
            // at runtime, and kind 6 marks the pop inclusive.
            5 -> (arg as NavOptionsBuilder).popUpTo("login?next={next}", NavigationActions(6) as PopUpToBuilder.() -> Unit)
            // Inclusive also removes the pop-up target destination itself from the back stack.
            6, 16, 17, 19, 21, 28 -> (arg as PopUpToBuilder).inclusive = true
            8 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = NavType.StringType
            }
            // Kinds 9 and 11 return item ids, for use as list keys.
            9 -> return (arg as Notification).id
            10 -> logException(arg as Throwable)
            11 -> return (arg as OrderSummary).id
            // Any integer is accepted here and the result is always false.
            12 -> {
                arg as Int
                return false
            }
            // These kinds only check that the argument is a String, then fall through to return
            // Unit.
            13, 14 -> arg as String
            15 -> {
                val options = arg as NavOptionsBuilder
                options.popUpTo("profile/edit?next={next}", NavigationActions(16) as PopUpToBuilder.() -> Unit)
                options.launchSingleTop = true
            }
            18 -> (arg as NavOptionsBuilder).popUpTo("orders/{id}/report", NavigationActions(19) as PopUpToBuilder.() -> Unit)
            20 -> (arg as NavOptionsBuilder).popUpTo("lives/{id}/room", NavigationActions(21) as PopUpToBuilder.() -> Unit)
            22 -> (arg as SemanticsPropertyReceiver).contentDescription = "\u0627\u0631\u0633\u0627\u0644 \u062f\u06cc\u062f\u06af\u0627\u0647"
            23 -> return arg as Int
            // For example, 5 maps to -5, which gives a descending order where kind 23 gives an
            // ascending one.
            24 -> return -(arg as Int)
            26 -> {
                val options = arg as NavOptionsBuilder
                options.popUpTo("home", NavigationLambda(1) as PopUpToBuilder.() -> Unit)
                options.launchSingleTop = true
                options.restoreState = true
            }
            else -> {
                val options = arg as NavOptionsBuilder
                options.popUpTo("wallet/topup/return?intent={intent}", NavigationActions(28) as PopUpToBuilder.() -> Unit)
                options.launchSingleTop = true
            }
        }
        // Branches that configure a builder produce no value, so the call returns Unit.
        return Unit
    }
}
