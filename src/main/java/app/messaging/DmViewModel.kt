/*
 * Holds Compose state for one direct-message conversation: its summary, messages, paging, loading
 * and error flags, pending images and offers. Construction starts loading at once through
 * LoadConversationJob. Message edits in this class replace the whole list rather than changing it
 * in place. The companion's appendMessage also updates the summary's last-message preview, and the
 * package's send functions call it after a successful request.
 */
package app.messaging

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispute.ui.DisputeComposables
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.ChatState
import shop.besarfeh.core.network.model.ConversationSummary
import shop.besarfeh.core.network.model.DirectOffer
import shop.besarfeh.core.network.model.DmLastMessage
import shop.besarfeh.core.network.model.DmMessage
import shop.besarfeh.core.network.model.DmReaction

class DmViewModel(val conversationId: String, chatState: ChatState) : ViewModel() {
    val conversationSummary: MutableState<ConversationSummary?> = mutableStateOf(null)
    @JvmField var draftText: String? = null
    val messagesState: MutableState<List<DmMessage>> = mutableStateOf<List<DmMessage>>(emptyList())
    var lastReadAt: Long = 0L
    @JvmField val hasMore: MutableState<Boolean> = mutableStateOf(false)
    val loading: MutableState<Boolean> = mutableStateOf(true)
    val error: MutableState<Any?> = mutableStateOf(null)
    @JvmField val loadingOlder: MutableState<Boolean> = mutableStateOf(false)
    /**
     * sendDm lowers this by one when each send finishes, whether it succeeds, fails or is
     * cancelled.
     */
    val retryCounter: MutableIntState = mutableIntStateOf(0)
    /**
     * sendEvidence removes an entry by its key once that upload ends.
     */
    val attachments: MutableState<List<PendingImage>> = mutableStateOf<List<PendingImage>>(emptyList())
    val selectedOffer: MutableState<DirectOffer?> = mutableStateOf(null)
    val pendingOffer: MutableState<DirectOffer?> = mutableStateOf(null)
    /**
     * sendDm puts the reply target back here after a failed send, only when nothing is set.
     */
    @JvmField val lastMessage: MutableState<DmMessage?> = mutableStateOf(null)
    val flagged: MutableState<Boolean> = mutableStateOf(false)
    val cache = HashMap<Any?, Any?>()
    var offerState: Job? = null
    @JvmField var isOffline = false
    @JvmField var isRefreshing = false

    /** The loaded conversation; Java reads it through getConversation(). */
    var conversation: ConversationSummary?
        @JvmName("currentConversation") get() = conversationSummary.value
        @JvmName("storeConversation") set(value) { conversationSummary.value = value }

    /** The loaded messages, oldest first. */
    var messages: List<DmMessage>
        get() = messagesState.value
        /**
         * The setter is renamed to avoid clashing with setMessages, while the getter keeps the
         * plain name getMessages.
         */
        @JvmName("storeMessages") set(value) { messagesState.value = value }

    init {
        loadConversation(false)
    }

    fun getConversation(): ConversationSummary? {
        return conversationSummary.value
    }

    fun currentMessages(): List<DmMessage> {
        return messagesState.value
    }

    fun loadConversation(refreshing: Boolean) {
        // A refresh leaves loading and error untouched; otherwise loading is raised and any old
        // error cleared before the job starts.
        if (!refreshing) {
            loading.value = true
            error.value = null
        }
        viewModelScope.launch(block = LoadConversationJob(this))
    }

    fun setConversation(summary: ConversationSummary?) {
        conversationSummary.value = summary
    }

    fun setLoadingOlder(value: Boolean) {
        loadingOlder.value = value
    }

    fun setMessages(list: List<DmMessage>) {
        messagesState.value = list
    }

    fun updateMessageOffer(offer: DirectOffer) {
        setMessages(messagesState.value.map { message ->
            val offer2 = message.offer
            // Only messages whose attached offer has the same id get the new offer, and every
            // other message is kept as the same instance.
            if (offer2?.id == offer.id) message.copy(offer = offer) else message
        })
    }

    fun setMessageAttachments(messageId: String, attachments: List<DmReaction>) {
        setMessages(messagesState.value.map { message ->
            if (message.id == messageId) message.copy(reactions = attachments) else message
        })
    }

    companion object {
        fun appendMessage(viewModel: DmViewModel, message: DmMessage) {
            val updatedMessages = DisputeComposables.upsertMessage(viewModel.messagesState.value, message)
            viewModel.setMessages(updatedMessages)
            var conversation = viewModel.conversationSummary.value
            // With no loaded summary, nothing is created. Otherwise the preview uses the body,
            // falling back to getMessagePreview when the body is null, and updatedAt takes the
            // message's createdAt.
            viewModel.setConversation(if (conversation != null) conversation.copy(lastMessage = DmLastMessage(message.kind, message.body ?: DisputeComposables.getMessagePreview(message), true, message.createdAt), updatedAt = message.createdAt) else null)
        }
    }
}
