package app.dispute.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.components.TextStyles
import app.ui.components.appColors

/**
 * Asks to confirm an action. While [loading] the confirm button spins and the dialog stays up;
 * nothing shows while [visible] is false.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    confirmLabel: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    description: String? = null,
    destructive: Boolean = false,
    loading: Boolean = false,
    visible: Boolean = true,
) {
    if (!visible) return
    val colors = appColors()
    AlertDialog(
        onDismissRequest = { if (!loading) onDismiss() },
        title = { Text(title, style = TextStyles.overlineStyle) },
        text = description?.let { { Text(it, style = TextStyles.bodyStyle.copy(color = colors.textSecondary)) } },
        confirmButton = {
            AppButton(confirmLabel, onConfirm, style = if (destructive) ButtonStyle.Danger else ButtonStyle.Primary, loading = loading)
        },
        dismissButton = {
            AppButton("\u0627\u0646\u0635\u0631\u0627\u0641", onDismiss, style = ButtonStyle.Ghost, enabled = !loading)
        },
        containerColor = colors.bgElevated,
    )
}
