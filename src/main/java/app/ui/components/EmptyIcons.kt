/*
 * Renders a controlled text field as an object of the (Composer, Int) -> Unit function type, so it
 * can be handed where a composable lambda is taken. invoke passes the composer and change flags to
 * runComposable, with the field as its body. The field never holds the text itself: each edit goes
 * out through onValueChange and shows only once the caller builds the next instance with the new
 * value. Focus changes are written into the caller's focused state.
 */
package app.ui.components

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.livestream.ResultState
import app.ui.util.runComposable

/**
 * The text inside [OverlayContentLambda]'s field frame (app.dispute.ui.ChatLayout): [value] typed
 * through [onValueChange] in [textStyle] with [keyboardOptions] (done hides [keyboard]),
 * [placeholder] while it is empty, one line unless [expanded]; [focused] follows the focus of
 * [focusRequester]'s field. The ints, [checked] and [state] are handed on unread.
 */
class EmptyIcons(
    private val value: String?,
    private val state: ResultState?,
    private val padding: Int,
    private val spacing: Int,
    private val focusRequester: FocusRequester,
    private val visualTransformation: VisualTransformation,
    private val onValueChange: (String) -> Unit,
    private val expanded: Boolean,
    private val checked: Boolean,
    private val textStyle: TextStyle,
    private val keyboardOptions: KeyboardOptions,
    private val enabled: Boolean,
    private val elevation: Int,
    private val keyboard: SoftwareKeyboardController?,
    private val focused: MutableState<Boolean>,
    private val placeholder: String?,
) : (Composer, Int) -> Unit {
    /**
     * Every property is a fixed constructor value, so any change to the text, style or flags needs
     * a new instance.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        // A null value is shown as empty. The placeholder checks the passed value, not the field's
        // buffer. The done action fires only when keyboardOptions asks for ImeAction.Done.
        BasicTextField(
            value.orEmpty(),
            onValueChange,
            Modifier.focusRequester(focusRequester).onFocusChanged { focused.value = it.isFocused },
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = { keyboard?.hide() }),
            singleLine = !expanded,
            visualTransformation = visualTransformation,
            decorationBox = { inner ->
                if (value.isNullOrEmpty() && placeholder != null) Text(placeholder, style = textStyle.copy(color = appColors().textSecondary))
                inner()
            },
        )
    }
}
