/*
 * Serializable id-and-url record for an attachment; an omitted kind decodes as IMAGE.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.AttachmentType
import kotlinx.serialization.Serializable

@Serializable
data class Attachment(
    val id: String,
    val url: String,
    val kind: AttachmentType = AttachmentType.IMAGE,
)
