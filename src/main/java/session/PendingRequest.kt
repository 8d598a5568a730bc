package session

import androidx.compose.runtime.mutableStateOf

/** The request a panel is running, named by its key ("lot", "offer"), or none. */
class PendingRequest {
    private val key = mutableStateOf<String?>(null)

    /** The key of the request that runs, null while none does. */
    fun activeKey(): String? = key.value

    /** Runs [block] as the request [key]: [activeKey] gives [key] until it ends. */
    fun run(key: String, block: () -> Unit) {
        this.key.value = key
        try {
            block()
        } finally {
            this.key.value = null
        }
    }
}
