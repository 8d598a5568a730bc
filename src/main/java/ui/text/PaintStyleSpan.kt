/*
 * Applies a Compose draw style to the text paint each time the span is drawn. A Fill switches the
 * paint to fill and leaves the stroke settings untouched. A Stroke copies its width and miter,
 * maps its join and cap to the Android equivalents, falling back to MITER and BUTT for
 * unrecognised values, and sets its path effect.
 */
package ui.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class PaintStyleSpan(
    val style: DrawStyle,
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is ignored, so the span never changes anything in that case.
        if (tp == null) return
        when (val style = style) {
            is Fill -> {
                tp.style = Paint.Style.FILL
            }

            is Stroke -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = style.width
                tp.strokeMiter = style.miter
                tp.strokeJoin = when {
                    style.join == StrokeJoin.Bevel -> Paint.Join.BEVEL
                    style.join == StrokeJoin.Round -> Paint.Join.ROUND
                    style.join == StrokeJoin.Miter -> Paint.Join.MITER
                    else -> Paint.Join.MITER
                }
                tp.strokeCap = when {
                    style.cap == StrokeCap.Butt -> Paint.Cap.BUTT
                    style.cap == StrokeCap.Round -> Paint.Cap.ROUND
                    style.cap == StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // The paint's path effect is replaced by the Stroke's own path effect, if any.
                tp.pathEffect = style.pathEffect?.asAndroidPathEffect()
            }
        }
    }
}
