package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.components.appColors

/** Dialogs as the restart lambdas call them. */
object DialogComposables {
    /**
     * While [visible], a dialog around [content] with a confirm ([onConfirm]) and a cancel
     * ([onCancel]) button; a tap outside calls [onDismiss].
     */
    @Composable
    @JvmStatic
    fun ConfirmDialog(visible: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
        if (!visible) return
        AlertDialog(
            onDismissRequest = onDismiss,
            modifier = modifier,
            containerColor = appColors().bg,
            text = content,
            confirmButton = { AppButton("\u062a\u0623\u06cc\u06cc\u062f", onConfirm) },
            dismissButton = { AppButton("\u0627\u0646\u0635\u0631\u0627\u0641", onCancel, style = ButtonStyle.Ghost) },
        )
    }
}
