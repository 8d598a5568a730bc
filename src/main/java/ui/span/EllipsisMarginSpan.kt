/*
 * A leading-margin span that adds no margin. When it is drawn for the layout's last line and that
 * line is ellipsized, it translates the canvas right by the sum of that line's left and right
 * ellipsized padding. All other lines return without touching the canvas.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.text.android.LayoutCompat
import androidx.compose.ui.text.android.style.getEllipsizedLeftPadding
import androidx.compose.ui.text.android.style.getEllipsizedRightPadding

class EllipsisMarginSpan : LeadingMarginSpan {

    /**
     * A zero margin leaves every line's width unchanged, so the span acts only through
     * drawLeadingMargin.
     */
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Both the layout and the paint are needed to find the line and measure its padding.
        if (layout == null || paint == null) return

        // start is the first character offset of the line being drawn, so this maps the call to
        // its line index.
        val line = layout.getLineForOffset(start)

        if (line != layout.lineCount - 1) return

        LayoutCompat.DEFAULT_ALIGNMENT

        if (layout.getEllipsisCount(line) > 0) {

            // Shift the ellipsized last line by the padding on both of its sides
            val padding = layout.getEllipsizedLeftPadding(line, paint)
            // For example, a left padding of 4f and a right padding of 6f give a 10f shift.
            val width = layout.getEllipsizedRightPadding(line, paint) + padding

            // A total of zero means there is nothing to shift, so the canvas stays untouched.
            if (width == 0f) return

            canvas!!.translate(width, 0f)
        }
    }
}
