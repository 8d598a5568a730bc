package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** material3 Text in one [style], under a JVM name Java can call (Text's own is value-class mangled). */
@Composable
fun StyledText(text: String, style: TextStyle) = Text(text, style = style)
