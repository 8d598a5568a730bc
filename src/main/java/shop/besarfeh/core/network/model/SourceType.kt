/*
 * Serializable origin of a sale: auction, first N or direct offer.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class SourceType { AUCTION, FIRST_N, DIRECT_OFFER }
