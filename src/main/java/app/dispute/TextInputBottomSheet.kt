/*
 * Lays out a bottom-sheet body as one column: an optional headline title, a required multi-line
 * text field bound to textState, confirm and cancel buttons, and a bottom spacer. The column node
 * is built by hand: its policy, locals, key hash and modifier are applied before any child, and
 * endNode closes it after the last. Edits flow through a remembered setter into textState. The
 * confirm click goes to a remembered SubmitTrimmedTextAction holding requiresText, onConfirm,
 * validState and textState. validState and requiresText together decide whether the field shows
 * its minimum-length error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.dispute

import app.ui.components.ButtonStyle
import app.ui.components.TextStyles
import app.ui.components.ThemeAccess
import app.ui.components.ValueSetter
import app.ui.util.toPersianDigits
import app.ui.util.runComposable
import app.ui.components.AppButton as actionRow
import app.ui.components.AppTextField as labeledValue
import app.dispute.SubmitTrimmedTextAction as TextInputConfirmAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

class TextInputBottomSheet(
    val title: String?,
    val requiresText: Boolean,
    val minLength: Int,
    val hint: String,
    val isDanger: Boolean,
    val confirmLabel: String,
    val onConfirm: (String) -> Unit,
    val loading: Boolean,
    val onDismiss: () -> Unit,
    val textState: MutableState<String>,
    val validState: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Recomposition may be skipped when the inputs are unchanged
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Children are spaced 12dp apart and aligned to the start edge.
            val columnPolicy = ColumnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // On insertion a node is created from ComposeUiNode.Constructor; otherwise the
            // existing node is reused. That is why the setters below run in both cases.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered and applied only when inserting or when it differs from
            // the stored value, so an unchanged hash is not reapplied on recomposition.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
            // The group's start and end run whether or not title is null, so a null title only
            // drops the headline text.
            composer.startReplaceableGroup(1960269023)
            val segment = title
            if (segment != null) {
                val secondary = ThemeAccess.getTheme(composer).textSecondary
                runComposable(composer, 0) { Text(segment,
                        style = TextStyles.headlineStyle.copy(color = secondary)) }
            }
            composer.endReplaceableGroup()
            val text = textState.value
            val bottomSheetState = validState.value
            // The length hint is shown only after a submit attempt
            val value = if (bottomSheetState && requiresText) "حداقل ${toPersianDigits(minLength)} نویسه بنویسید." else null
            composer.startReplaceableGroup(1960274691)
            var onValueChange = composer.rememberedValue()
            val emptySlot = Composer.Empty
            // The setter is built once, while the slot is still Composer.Empty, and is then reused
            // on later recompositions without comparing textState.
            if (onValueChange == emptySlot) {
                onValueChange = ValueSetter(textState as MutableState<Any?>, 13)
                composer.updateRememberedValue(onValueChange)
            }
            @Suppress("UNCHECKED_CAST")
            val textChange = onValueChange as (String) -> Unit
            composer.endReplaceableGroup()
            runComposable(composer, 0) { labeledValue(text, textChange, label = hint, error = value, required = true, minLines = 3) }
            // isDanger true gives the confirm button the Danger style; false gives Primary.
            val activeStyles = (if (isDanger) ButtonStyle.Danger else ButtonStyle.Primary)
            composer.startReplaceableGroup(1960282153)
            // The two changed calls are joined with a non-short-circuit or, so both always run.
            // Each records its argument in the slot table, keeping later slots aligned.
            val confirmChanged = composer.changed(requiresText) or composer.changed(onConfirm)
            var onClick = composer.rememberedValue()
            // The click action is rebuilt on first composition or when requiresText or onConfirm
            // changes; otherwise the remembered action is reused.
            if (confirmChanged || onClick == emptySlot) {
                val confirmAction = TextInputConfirmAction(requiresText, onConfirm, validState, textState, 0)
                composer.updateRememberedValue(confirmAction)
                onClick = confirmAction
            }
            @Suppress("UNCHECKED_CAST")
            val confirmClick = onClick as () -> Unit
            composer.endReplaceableGroup()
            runComposable(composer, 0) { actionRow(confirmLabel, confirmClick, style = activeStyles, fullWidth = true, loading = loading) }
            // The cancel button is disabled while loading, whereas the confirm button receives
            // loading itself.
            runComposable(composer, 0) { actionRow("انصراف", onDismiss, style = ButtonStyle.Ghost, fullWidth = true, enabled = !loading) }
            runComposable(composer, 0) { Spacer(modifier.height(8.dp)) }
            // endNode closes the column opened by startReusableNode, so every child must be
            // emitted before it.
            composer.endNode()
        }
    }
}
