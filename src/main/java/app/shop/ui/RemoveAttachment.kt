/*
 * Two no-argument callbacks over attachment state: one drops an attachment from a list, the other
 * marks it as selected.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.Attachment

private class RemoveAttachment(
    private val listState: MutableState<List<Attachment>>,
    private val attachment: Attachment
) : () -> Unit {
    override fun invoke() {
        // Matching is by id, so every entry with that id is removed.
        listState.value = listState.value.filter { it.id != attachment.id }
    }
}

private class SelectAttachment(
    private val attachment: Attachment,
    private val selectedState: MutableState<Attachment?>
) : () -> Unit {
    override fun invoke() {
        selectedState.value = attachment
    }
}
