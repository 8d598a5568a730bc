/*
 * Asks the API client for changes to one seller application, sending the application's id and the
 * given note inside a NoteBody.
 */
package app.dispute

import app.api.ApiClientProvider
import shop.besarfeh.core.network.ApiClient
import shop.besarfeh.core.network.model.AdminSellerApplication
import shop.besarfeh.core.network.model.NoteBody

class SendSellerNoteCoroutine(
    val application: AdminSellerApplication,
    val note: String
) {
    /**
     * The client is fetched on every call, and its result is returned untyped.
     */
    suspend operator fun invoke(): Any? {
        val client: ApiClient = ApiClientProvider.get()
        return client.requestSellerChanges(application.userId, NoteBody(note))
    }
}
