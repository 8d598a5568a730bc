/*
 * Holds the update manifest fields that are decoded from JSON, with defaults for the optional
 * ones.
 */
package shop.besarfeh.app.update

import kotlinx.serialization.Serializable

@Serializable
data class UpdateManifest(
    val versionCode: Int,
    val versionName: String = "",
    val url: String,
    val sha256: String? = null,
    val minSupported: Int = 0,
)
