@file:JvmName("Corners")

package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape with [radius] dp corners, under a JVM name Java can call (the library's is value-class mangled). */
fun roundedCorners(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
