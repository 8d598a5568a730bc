package app.ui.auth

import E1.N_2
import E1.W_2
import E1.a0_2
import E1.h_2
import J0.k_2
import J0.u_2
import app.dispute.ui.logException
import app.shop.ui.NavigationLambda
import shop.besarfeh.core.network.model.Notification
import shop.besarfeh.core.network.model.OrderSummary

/** Callbacks for navigation builders, semantics and list keys, selected by [kind]. */
class NavigationActions(val kind: Int) : (Any?) -> Any? {

    /**
     * Returns Unit, except kinds 9, 11, 12, 23 and 24, which return a value.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = arg as h_2
                builder.a.c = W_2.b
                builder.a(6)
            }
            1 -> {
                val builder = arg as h_2
                builder.a.c = W_2.b
                builder.a(0)
            }
            2, 3, 7 -> {
                val builder = arg as h_2
                val argument = builder.a
                argument.c = W_2.j
                argument.a = true
                builder.a(null)
            }
            4, 25, 27 -> (arg as N_2).b = true
            // Each registered route gets a new instance with its follow-up kind, here 6.
            5 -> (arg as N_2).b("login?next={next}", NavigationActions(6))
            6, 16, 17, 19, 21, 28 -> (arg as a0_2).a = true
            8 -> {
                val builder = arg as h_2
                builder.a.c = W_2.j
            }
            9 -> return (arg as Notification).id
            10 -> logException(arg as Throwable)
            11 -> return (arg as OrderSummary).id
            12 -> {
                // Only checks the type, then always answers false.
                arg as Int
                return false
            }
            // Only checks the cast, throwing if arg is not a String.
            13, 14 -> arg as String
            15 -> {
                val options = arg as N_2
                options.b("profile/edit?next={next}", NavigationActions(16))
                options.b = true
            }
            18 -> (arg as N_2).b("orders/{id}/report", NavigationActions(19))
            20 -> (arg as N_2).b("lives/{id}/room", NavigationActions(21))
            22 -> u_2.d(arg as k_2, "\u0627\u0631\u0633\u0627\u0644 \u062f\u06cc\u062f\u06af\u0627\u0647")
            23 -> return arg as Int
            // Negates, so 5 becomes -5.
            24 -> return -(arg as Int)
            26 -> {
                val options = arg as N_2
                options.b("home", NavigationLambda(1))
                options.b = true
                options.c = true
            }
            else -> {
                val options = arg as N_2
                options.b("wallet/topup/return?intent={intent}", NavigationActions(28))
                options.b = true
            }
        }
        return Unit
    }
}
