/*
 * Draws a short label in the accent colour that acts as a button. It shares the ChatComposablesKt
 * JVM class with its sibling files through the multifile annotations.
 */
@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.dispute.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.components.TextStyles
import app.ui.components.appColors

/** A text link in the accent colour, as a section header's "all" link. */
@Composable
fun renderClickableText(text: String, onClick: () -> Unit) {
    // Padding comes after clickable in the chain, so the tap area also covers the 4dp by 2dp
    // padding around the text.
    Text(
        text,
        Modifier.clickable(role = Role.Button, onClick = onClick).padding(horizontal = 4.dp, vertical = 2.dp),
        style = TextStyles.labelStyle,
        color = appColors().accent,
    )
}
