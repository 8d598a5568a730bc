/*
 * Submits the trimmed text and attached media through onSubmit, which reports whether sending
 * succeeded; on success it clears the text, media list and flag, and on failure the input stays
 * for another attempt.
 */
package app.dispute2

import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.Media

internal class SubmitDisputeForm(
    private val onSubmit: suspend (String, List<Media>) -> Boolean,
    private val textState: MutableState<String>,
    private val listState: MutableState<List<Media>>,
    private val flagState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val text = textState.value.trim()
        val list_ = listState.value
        val succeeded = onSubmit(text, list_)
        // Reset the form only when the message was sent
        if (succeeded) {
            textState.value = ""
            listState.value = emptyList()
            flagState.value = false
        }
    }
}
