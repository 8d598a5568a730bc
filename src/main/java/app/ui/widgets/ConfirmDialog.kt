package app.ui.widgets

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.components.TextStyles
import app.ui.components.appColors

/**
 * Asks to confirm an action: [title], [message], a confirm button ([destructive] draws it as
 * Danger) that shows [loading], and a cancel button. Dismissing is refused while loading.
 */
@Composable
fun ConfirmDialog(
    title: String,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    message: String? = null,
    destructive: Boolean = false,
    loading: Boolean = false,
) {
    val theme = appColors()
    AlertDialog(
        onDismissRequest = { if (!loading) onDismiss() },
        containerColor = theme.bg,
        title = { Text(title, style = TextStyles.titleStyle, color = theme.text) },
        text = if (message != null) { { Text(message, style = TextStyles.subtitleStyle, color = theme.textSecondary) } } else null,
        confirmButton = {
            AppButton(confirmText, onConfirm, style = if (destructive) ButtonStyle.Danger else ButtonStyle.Primary, loading = loading)
        },
        dismissButton = {
            AppButton("انصراف", onDismiss, style = ButtonStyle.Ghost, enabled = !loading)
        },
    )
}
