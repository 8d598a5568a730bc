package app.api

import android.content.Context
import android.net.Uri
import shop.besarfeh.core.network.model.Attachment
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.MediaKind
import shop.besarfeh.core.network.model.Message
import shop.besarfeh.core.network.model.MessageBody

/** The calls of a dispute's page. */
object DisputeRepository {
    suspend fun getDispute(id: String): DisputeDetail = ApiClientProvider.get().dispute(id)

    /** Uploads [uri] as evidence and returns it as an attachment of a message to come. */
    suspend fun uploadImage(context: Context, uri: Uri): Attachment {
        val media = MediaUploader.upload(ApiClientProvider.get(), context.applicationContext, uri, MediaKind.EVIDENCE)
        return Attachment(media.id, media.url)
    }

    /** Sends [text] with [files] attached; a message may be text only or attachments only. */
    suspend fun sendMessage(id: String, text: String, files: List<Attachment>): Message =
        ApiClientProvider.get().sendDisputeMessage(id, MessageBody(text.trim(), files.map { it.id }.ifEmpty { null }))
}
