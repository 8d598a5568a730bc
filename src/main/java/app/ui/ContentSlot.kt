package app.ui

import androidx.compose.runtime.Composable

/** The content the nav graph gives its destinations by default. */
object ContentSlot {
    var content: @Composable () -> Unit = {}
}
