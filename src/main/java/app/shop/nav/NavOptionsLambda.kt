package app.shop.nav

import androidx.navigation.NavOptionsBuilder

/** Options of a navigation, chosen by [kind]: 18 takes the problem report form off the back stack. */
class NavOptionsLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        if (kind == 18) options.popUpTo("orders/{id}/report") { inclusive = true }
    }
}
