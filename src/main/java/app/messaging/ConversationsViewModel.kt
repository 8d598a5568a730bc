package app.messaging

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingState
import app.api.ValueProvider
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.ChatState
import shop.besarfeh.core.network.model.ConversationSummary

/** The DM inbox of one role (buyer or seller): the loaded pages and the paging cursor. */
class ConversationsViewModel(val role: ChatState) : ViewModel() {
    var cursor: String? = null
    val hasMore: MutableState<Boolean> = mutableStateOf(false)
    val pages: MutableState<ValueProvider<List<ConversationSummary>>> = mutableStateOf(LoadingState)
    val loadingMore: MutableState<Boolean> = mutableStateOf(false)

    init {
        refresh(false)
    }

    fun setLoading(value: Boolean) {
        loadingMore.value = value
    }

    /** Reloads the first page; a [force]d refresh keeps a loaded list on failure. */
    fun refresh(force: Boolean) {
        viewModelScope.launch { pageRefresher(force) }
    }

    /** Appends the next page, once at a time and only when the server said there is one. */
    fun loadMore() {
        val loaded = pages.value.get() ?: return
        if (loadingMore.value || !hasMore.value) return
        setLoading(true)
        viewModelScope.launch { conversationPageLoader(cursor, loaded) }
    }
}
