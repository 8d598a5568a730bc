@file:JvmName("SizedIcons")

package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** material3 Icon, [size] dp square in the content colour, under a JVM name Java can call (Icon's own is value-class mangled). */
@Composable
fun SizedIcon(imageVector: ImageVector, size: Int) = Icon(imageVector, null, Modifier.size(size.dp))
