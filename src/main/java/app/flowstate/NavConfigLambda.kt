package app.flowstate

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

/** Builders of the nav graph's arguments and options, picked by [kind]. */
class NavConfigLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // A tab switch keeps the state of the screens it pops.
            10 -> (arg as PopUpToBuilder).saveState = true
            // login?next={next}: optional.
            28 -> (arg as NavArgumentBuilder).apply { type = NavType.StringType; nullable = true; defaultValue = null }
            // login/verify/{phone}, admin/disputes/{id}: required text.
            else -> (arg as NavArgumentBuilder).type = NavType.StringType
        }
        return Unit
    }
}

/** The graph's argument and option builders are the app's (Any?) -> Any? lambda groups. */
fun navArgument(name: String, builder: (Any?) -> Any?): NamedNavArgument =
    androidx.navigation.navArgument(name) { builder(this) }

fun NavController.navigate(route: String, builder: (Any?) -> Any?) = navigate(route) { builder(this) }

fun NavOptionsBuilder.popUpTo(id: Int, builder: (Any?) -> Any?) = popUpTo(id) { builder(this) }
