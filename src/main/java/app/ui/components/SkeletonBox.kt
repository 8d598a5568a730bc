package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A grey placeholder block shown while content loads; without a [width] it fills the row. */
@Composable
fun SkeletonBox(
    modifier: Modifier = Modifier,
    width: Dp = Dp.Unspecified,
    height: Dp,
    shape: Shape = AppShapes.small,
) {
    val sized = if (width == Dp.Unspecified) modifier.fillMaxWidth() else modifier.width(width)
    Box(sized.height(height).clip(shape).background(appColors().bgSecondary))
}

/** Draws a one-pixel line of [color] along the bottom edge. */
fun Modifier.bottomBorder(color: Color): Modifier = drawBehind {
    drawLine(color, Offset(0f, size.height), Offset(size.width, size.height), 1f)
}
