@file:JvmName("LiveUiKt")
@file:JvmMultifileClass

package app.shop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp

/**
 * A sheet that opens and closes (TextFieldPanel restarts it): [header] always shows and toggles it
 * through [onExpandedChange]; [content], at least [minHeight] dp tall, shows under it while
 * [expanded], its measured height going to [onHeightChange]. Dragging the header hands [onDrag]
 * the drag's change and the content's height.
 */
@Composable
fun ExpandableSheet(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    minHeight: Float,
    onHeightChange: (Float) -> Unit,
    content: @Composable () -> Unit,
    header: @Composable () -> Unit,
    onDrag: (Float, Float) -> Unit = { _, _ -> },
) {
    val height = remember { mutableFloatStateOf(0f) }
    Column(Modifier.fillMaxWidth()) {
        Box(
            Modifier.fillMaxWidth()
                .clickable { onExpandedChange(!expanded) }
                .draggable(rememberDraggableState { delta -> onDrag(delta, height.floatValue) }, Orientation.Vertical),
        ) { header() }
        if (expanded) {
            Box(
                Modifier.fillMaxWidth().heightIn(min = minHeight.dp).onSizeChanged {
                    height.floatValue = it.height.toFloat()
                    onHeightChange(height.floatValue)
                },
            ) { content() }
        }
    }
}
