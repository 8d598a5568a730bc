/*
 * Serializable body carrying an optional list of string ids, null by default.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class MarkReadBody(
    val ids: List<String>? = null
)
