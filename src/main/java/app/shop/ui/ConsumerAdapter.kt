package app.shop.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.deeplink.DeepLinkParser
import shop.besarfeh.core.network.model.DmMessage

/** Consumers that open a route, publish a DM message or set a toggle flag, chosen by [kind]. */
class ConsumerAdapter(
    var target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The no-argument form has a null target and kind 2, so invoking it only checks that the
     * argument is a Boolean.
     */
    constructor() : this(null, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 ->
                (target as NavController).navigate(
                    DeepLinkParser.returnTarget(p1 as String),
                )
            1 -> (target as MutableState<DmMessage?>).value = p1 as DmMessage
            else -> {
                // The cast runs before the null check, so a non-Boolean argument throws even when
                // target is null.
                val enabled = p1 as Boolean
                (target as ToggleHolder?)?.enabled = enabled
            }
        }
        return Unit
    }
}
