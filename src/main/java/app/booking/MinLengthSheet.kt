/*
 * Builds a sheet column for entering text: an optional title, a text field bound to valueState, a
 * confirm button and a dismiss button. The instance is called as a composable content lambda that
 * receives the column scope, the composer and change flags. It reads valueState and isValidState
 * during composition, so changes to either state redraw it. Confirmation goes through a remembered
 * SubmitTrimmedTextAction built from isMinLengthCheck, onValueChange and both states, and the
 * second button calls onDismiss directly.
 */
package app.booking

import analytics.ui.StateUpdater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispute.SubmitTrimmedTextAction
import app.ui.components.AppButton
import app.ui.components.AppTextField as textField
import app.ui.util.runComposable
import app.ui.util.toPersianDigits
import app.ui.components.ButtonStyle
import app.ui.components.TextStyles
import app.ui.components.ThemeAccess

/**
 * The two MutableState fields come from the caller and are captured by the remembered callbacks,
 * so the caller must keep passing the same state objects across recompositions.
 */
class MinLengthSheet(
    val text: String?,
    val isMinLengthCheck: Boolean,
    val minLength: Int,
    val label: String,
    val onValueChange: (String) -> Unit,
    val isDanger: Boolean,
    val isConfirmEnabled: Boolean,
    val onDismiss: Function0<Unit>,
    val valueState: MutableState<String>,
    val isValidState: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val c = composer
        // Nothing changed since the last composition: skip the content
        if ((changed and 0x11) == 0x10 && c.skipping) {
            c.skipToGroupEnd()
        } else runComposable(c, 0) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // When text is null the title is left out entirely, so the text field becomes the
                // first child of the column.
                if (text != null) {
                    val baseStyle = TextStyles.headlineStyle
                    Text(
                        text = text,
                        style = baseStyle.copy(color = ThemeAccess.getTheme(c).text),
                    )
                }
                val value = valueState.value
                // isValid is read here, so a change to isValidState redraws the sheet and switches
                // the hint on or off.
                var isValid = isValidState.value!!
                // The hint is built only when isValid and isMinLengthCheck are both true. For
                // example, minLength 5 puts the Persian-digit form of 5 into the message; in every
                // other case error stays null and the field shows no hint.
                val error = if (isValid && isMinLengthCheck) {
                    "حداقل ${toPersianDigits(minLength)} نویسه بنویسید."
                } else {
                    null
                }
                // Remembered without keys, so the same updater, bound to the first valueState
                // seen, is reused on every recomposition.
                val callback: StateUpdater = remember {
                    StateUpdater(valueState, 1)
                }
                textField(
                    value,
                    callback,
                    label = label,
                    error = error,
                    required = true,
                )
                // Keyed on isMinLengthCheck and onValueChange, so a new action is built when
                // either changes. The states are not keys, so the action keeps the state objects
                // it was created with.
                val onConfirm: Function0<Unit> = remember(isMinLengthCheck, onValueChange) {
                    SubmitTrimmedTextAction(isMinLengthCheck, onValueChange, isValidState, valueState, 1) as () -> Unit
                }
                // The style is Danger when isDanger is true and Primary otherwise.
                AppButton(
                    text = "لغو لایو",
                    onClick = onConfirm,
                    style = if (isDanger) ButtonStyle.Danger else ButtonStyle.Primary,
                    fullWidth = true,
                    loading = isConfirmEnabled,
                )
                // onDismiss is passed through without remember, and this button is enabled only
                // while isConfirmEnabled (the confirm button's loading flag) is false.
                AppButton(
                    text = "انصراف",
                    onClick = onDismiss,
                    style = ButtonStyle.Ghost,
                    fullWidth = true,
                    enabled = !isConfirmEnabled,
                )
            }
        }
    }
}
