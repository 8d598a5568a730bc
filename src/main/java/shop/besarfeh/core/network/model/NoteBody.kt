/*
 * Serializable wrapper carrying a single note string under the key note.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NoteBody(val note: String)
