/*
 * Serializable pairing of one ChecklistKey with a boolean telling whether it is done.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.ChecklistKey
import kotlinx.serialization.Serializable

@Serializable
data class ChecklistItem(val key: ChecklistKey, val done: Boolean)
