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
