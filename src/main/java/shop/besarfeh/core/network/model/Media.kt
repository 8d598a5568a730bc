package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.MediaKind
import kotlinx.serialization.Serializable

/**
 * Uploaded media. Payloads that omit `kind` deserialize to
 * [MediaKind.IMAGE].
 */
@Serializable
data class Media(
  val id: String,
  val url: String,
  val kind: MediaKind = MediaKind.IMAGE,
) {
  /** Image media with the id "existing" for the given URL. */
  constructor(url: String) : this("existing", url)
}
