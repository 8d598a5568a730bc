package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A grey block standing in for content while it loads; an unspecified [width] leaves it to [modifier]. */
@Composable
fun SkeletonBox(
    modifier: Modifier = Modifier,
    width: Dp = Dp.Unspecified,
    height: Dp,
    shape: Shape = AppShapes.tiny,
) {
    val sized = if (width == Dp.Unspecified) modifier else modifier.width(width)
    Box(sized.height(height).clip(shape).background(appColors().bgButtonSecondary))
}
