package app.forms

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/** A form's values, as the restart lambdas hand them on (no caller reads a member). */
class FormState

/** What holds a form screen's state, as the restart lambdas hand it on (no caller reads a member). */
class FormViewModel

/** The fields of [state]; an edit goes to [onChange]. */
@Composable
fun FormContent(state: FormState, onChange: (FormState) -> Unit) = Column {}

/** A form's section: [title] with a save button ([onAction]) at its end, and [content] under it. */
@Composable
fun FormSection(title: String, onAction: () -> Unit, content: @Composable () -> Unit) =
    app.dispute.ui2.DisputeUi.renderTitledSection(
        title, content = content,
        actionContent = { app.ui.components.AppButton("\u062b\u0628\u062a", onAction, style = app.ui.components.ButtonStyle.Ghost, size = app.ui.components.ButtonSize.Sm) },
    )
