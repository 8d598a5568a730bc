/*
 * Small chat building blocks that draw in the palette appColors() returns: icon aliases, an icon
 * button that labels itself for screen readers and tints what it holds, a modal sheet with a title
 * header, a themed divider and a remembered haptic callback. The sheet stays up while it is
 * composed, so the caller stops composing it after onDismiss.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Icons of the chat screens. */
object BypassIcons {
    val More = Icons.Filled.MoreVert
    val Close = Icons.Filled.Close
}

/** An icon button that reads [contentDescription] to screen readers and tints its icon. */
@Composable
fun AccessibleIconButton(
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    content: @Composable () -> Unit,
) {
    // The description goes on the button's own semantics node, so the icon drawn by content can
    // pass a null description.
    IconButton(onClick = onClick, modifier = modifier.semantics { this.contentDescription = contentDescription }) {
        // Color.Unspecified means no tint was given, so the palette's text colour is used instead.
        // The chosen colour is provided as LocalContentColor, which material3 Icon uses as its
        // default tint.
        CompositionLocalProvider(LocalContentColor provides if (tint == Color.Unspecified) appColors().text else tint) {
            content()
        }
    }
}

/** A modal bottom sheet with a title (and a subtitle under it) above [content]; [expanded] opens it at full height. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    onDismiss: () -> Unit,
    subtitle: String?,
    title: String?,
    expanded: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    val theme = appColors()
    // With expanded true the sheet state skips the partly expanded stop, so the sheet opens
    // straight to full height.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = expanded),
        containerColor = theme.bg,
    ) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 24.dp)) {
            // Title and subtitle show only when they are non-null; with both null, content starts
            // at the top of the padded column.
            if (title != null) Text(title, style = TextStyles.titleStyle, color = theme.text)
            if (subtitle != null) Text(subtitle, style = TextStyles.subtitleStyle, color = theme.textSecondary)
            content()
        }
    }
}

/** A full-width separator line in the theme's separator colour. */
@Composable
fun StyledDivider(thickness: Dp = 1.dp, modifier: Modifier = Modifier) {
    HorizontalDivider(modifier, thickness = thickness, color = appColors().separator)
}

/** Performs a haptic feedback of the given type on the current view. */
@Composable
fun rememberHaptic(): (HapticFeedbackType) -> Unit {
    val haptic = LocalHapticFeedback.current
    // Keyed on the feedback instance, the same lambda comes back on every recomposition, so it
    // compares equal when passed down. A new feedback instance yields a new lambda.
    return remember(haptic) { { type: HapticFeedbackType -> haptic.performHapticFeedback(type) } }
}
