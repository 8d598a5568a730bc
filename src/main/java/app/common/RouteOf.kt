package app.common

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDestination

private val routeArgument = Regex("\\{([^}]+)\\}")

/**
 * The route that opens [destination] again: its pattern with each {argument} filled from
 * [arguments]; query arguments without a value are left out.
 */
fun routeOf(destination: NavDestination, arguments: Bundle? = null): String {
    val pattern = destination.route ?: return "home"
    @Suppress("DEPRECATION")
    fun value(name: String): String? = arguments?.get(name)?.toString()
    val path = routeArgument.replace(pattern.substringBefore('?')) { m -> value(m.groupValues[1])?.let(Uri::encode) ?: m.value }
    val query = pattern.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.mapNotNull { part ->
        val name = part.substringBefore('=')
        value(name)?.let { "$name=" + Uri.encode(it) }
    }
    return if (query.isEmpty()) path else path + "?" + query.joinToString("&")
}
