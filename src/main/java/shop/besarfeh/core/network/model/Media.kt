package shop.besarfeh.core.network.model

import enums.MediaKindSerializers
import kotlinx.serialization.Serializable

/**
 * Uploaded media. Payloads that omit `kind` deserialize to
 * [MediaKindSerializers.IMAGE].
 */
@Serializable
data class Media(
  val id: String,
  val url: String,
  val kind: MediaKindSerializers = MediaKindSerializers.IMAGE,
) {
  /** Image media with the id "existing" for the given URL. */
  constructor(url: String) : this("existing", url)
}
