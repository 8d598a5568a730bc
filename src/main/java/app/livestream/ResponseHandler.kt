package app.livestream

import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.OrderStatus
import shop.besarfeh.core.network.model.AdminDecisionBody

internal class ResponseHandler(
    val first: MutableState<Any?>,
    val second: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The type arg is cast to, and which values go into first and second, depend on kind; every
     * branch returns Unit.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val results = arg as Map<*, *>
                // Granted only if every entry of requiredPermissions maps to true; a missing
                // result counts as denied.
                first.value = requiredPermissions.all { results[it] == true }
                // For kind 0, second is always the negation of first.
                second.value = !(first.value as Boolean)
                return Unit
            }

            1 -> {
                first.value = arg as AdminDecisionBody
                second.value = true
                return Unit
            }

            2 -> {
                first.value = arg as OrderStatus
                second.value = false
                return Unit
            }

            else -> {
                // Any unlisted kind expects a nullable Long; a null arg clears first.
                first.value = arg as Long?
                second.value = null
                return Unit
            }
        }
    }
}
