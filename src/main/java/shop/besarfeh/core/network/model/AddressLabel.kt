/*
 * Serializable tag of a saved address: home, work or other.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class AddressLabel { HOME, WORK, OTHER }
