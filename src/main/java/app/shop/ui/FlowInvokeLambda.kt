package app.shop.ui

import androidx.compose.runtime.MutableState

// Forwards each input to whichever suspend handler the state currently holds.
class FlowInvokeLambda(
    private val sourceState: MutableState<suspend (String?) -> Any?>
) : suspend (String?) -> Any? {

    override suspend fun invoke(input: String?): Any? {
        // The handler is read on every call, not at construction, so a handler swapped into
        // sourceState applies to the next input.
        val handler = sourceState.value
        return handler(input)
    }
}
