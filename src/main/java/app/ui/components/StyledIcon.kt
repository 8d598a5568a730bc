package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * material3 Icon in the content colour, [size] dp square (0: the icon's own size), under a JVM
 * name Java can call (Icon's own is value-class mangled).
 */
@Composable
fun StyledIcon(imageVector: ImageVector, contentDescription: String?, size: Float) =
    Icon(imageVector, contentDescription, if (size > 0f) Modifier.size(size.dp) else Modifier)
