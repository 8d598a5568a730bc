/*
 * Holds an update manifest together with a flag that marks the update as forced.
 */
package app.state

import shop.besarfeh.app.update.UpdateManifest

/**
 * When forced is true, the update dialog shows no "later" button.
 */
data class UpdateInfo(@JvmField val manifest: UpdateManifest, @JvmField val forced: Boolean)
