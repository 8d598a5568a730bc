/*
 * Applies chat-screen callbacks to a DmViewModel, with the action chosen by a fixed kind code.
 * Kind 0 records a message as the latest one, kind 1 queues a picked image and launches
 * sendEvidence for it, and any other kind applies a live WsServerMsg. Server events whose
 * conversation id differs from the view model's are dropped. Each event type that is handled
 * updates one part of the view model's state.
 */
package app.messaging

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.dispute.ui.DisputeComposables.getMessagePreview
import app.dispute.ui.DisputeComposables.upsertMessage
import java.util.UUID
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.ConversationSummary
import shop.besarfeh.core.network.model.DmLastMessage
import shop.besarfeh.core.network.model.DmMessage
import shop.besarfeh.core.network.model.WsServerMsg

class ChatEventHandler(
    private val viewModel: DmViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val msg = p1 as DmMessage
                viewModel.lastMessage.value = msg
                Unit
            }
            1 -> {
                // The pending image is shown at once; the launched job handles it afterwards.
                val uri1 = (p1 as List<Uri>).firstOrNull()
                if (uri1 != null) {
                    val v1 = viewModel
                    // A fresh random key lets several pending images coexist, and it gives each
                    // one its own PendingMsg key.
                    val key1 = UUID.randomUUID().toString()
                    v1.attachments.value = v1.attachments.value + PendingImage(key1, uri1)
                    viewModel.viewModelScope.launch { sendEvidence(uri1, v1, key1) }
                }
                Unit
            }
            else -> {
                val event = p1 as WsServerMsg
                val v1 = viewModel
                val flag1 = v1.flagged
                val string1 = v1.conversationId
                // Event types other than the five matched here fall through and are ignored.
                when {
                    event is WsServerMsg.DmTyping -> {
                        // A typing event from the view model's own role is skipped, so only the
                        // peer's typing sets the flag.
                        if (event.conversationId == string1 && v1.conversation?.role != event.role) {
                            flag1.value = true
                            v1.offerState?.cancel()
                            // The previous job is cancelled first, so each typing event restarts
                            // the delay instead of stacking timers.
                            v1.offerState = v1.viewModelScope.launch { clearFlagAfterDelay(v1) }
                        }
                    }
                    event is WsServerMsg.DmReactionMsg -> {
                        if (event.conversationId == string1) {
                            v1.setMessageAttachments(event.messageId, event.reactions)
                        }
                    }
                    event is WsServerMsg.DmMessageMsg -> {
                        if (event.conversationId == string1) {
                            val msg1 = event.message
                            // A message from the peer ends their typing, so the flag is cleared
                            // and its timer is stopped.
                            if (!msg1.fromMe) {
                                flag1.value = false
                                v1.offerState?.cancel()
                            }
                            v1.setMessages(upsertMessage(v1.messages, msg1))
                            // If no conversation is loaded, setConversation receives null.
                            // Otherwise the summary is copied with the new message as its last
                            // message and its updatedAt.
                            val c6 = v1.conversation
                            var summary1: ConversationSummary? = null
                            if (c6 != null) {
                                // The preview uses the body and falls back to getMessagePreview
                                // when the body is null.
                                val summary2 = c6.copy(
                                    lastMessage =
                                        DmLastMessage(
                                            kind = msg1.kind,
                                            preview = msg1.body ?: getMessagePreview(msg1),
                                            fromMe = msg1.fromMe,
                                            createdAt = msg1.createdAt,
                                        ),
                                    updatedAt = msg1.createdAt,
                                )
                                summary1 = summary2
                            }
                            v1.setConversation(summary1)
                        }
                    }
                    event is WsServerMsg.DmRead -> {
                        // A read receipt counts only when the reader is the peer, and it moves
                        // peerLastReadAt to readAt.
                        if (event.conversationId == string1 && v1.conversation?.role != event.readerRole) {
                            val summary3 = v1.conversation
                            val summary1 = summary3?.copy(peerLastReadAt = event.readAt)
                            v1.setConversation(summary1)
                        }
                    }
                    // Offer updates are matched by the offer's own conversation id.
                    event is WsServerMsg.DirectOfferUpdate -> {
                        if (event.offer.conversationId == string1) {
                            v1.updateMessageOffer(event.offer)
                        }
                    }
                }
                Unit
            }
        }
}
