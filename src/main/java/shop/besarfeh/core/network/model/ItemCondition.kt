/*
 * Serializable condition of a listed item: new, used or refurbished.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class ItemCondition { NEW, USED, REFURBISHED }
