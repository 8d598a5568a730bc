/*
 * Generic cursor page whose absent fields decode as an empty list and a null cursor.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Page<T>(
    val items: List<T> = emptyList(),
    val nextCursor: String? = null
)
