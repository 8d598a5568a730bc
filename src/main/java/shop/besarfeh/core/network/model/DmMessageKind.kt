/*
 * Serializable content kind of a direct message: text, image, product or offer.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class DmMessageKind { TEXT, IMAGE, PRODUCT, OFFER }
