/*
 * Serializable category record; a missing icon field decodes as null, while the other fields are
 * required.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: String,
    val slug: String,
    val nameFa: String,
    val icon: String? = null
)
