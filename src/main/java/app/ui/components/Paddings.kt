@file:JvmName("Paddings")

package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Modifier.padding(start, top, end, bottom), in dp, under a JVM name Java can call (the library's
 * is value-class mangled). Bit n of [defaults] leaves side n (start, top, end, bottom) at 0, as
 * compiled calls pass it.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier = modifier.padding(
    start = if (defaults and 1 != 0) 0.dp else start.dp,
    top = if (defaults and 2 != 0) 0.dp else top.dp,
    end = if (defaults and 4 != 0) 0.dp else end.dp,
    bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
)
