/*
 * Turns rectangle, rounded rectangle, arc, circle, line, path and image draw calls into calls on
 * the canvas held in drawParams. Rectangle-like calls first convert a packed topLeft and size into
 * left, top, right and bottom edges. No paint is allocated per call: two cached paints, one fill
 * and one stroke, are created lazily, and selectPaint picks one by style. configurePaint,
 * configureBrushPaint and the line method then bring that paint to the requested color or brush,
 * color filter, blend mode, filter setting and stroke settings. They compare against the Android
 * Paint's current values and write only what differs, so state left by one draw carries into the
 * next unless it is reset.
 */
package n0

import H3.r_2
import S.m_2
import X0.k_2
import app.flow.P_2
import android.graphics.Paint
import l0.M
import l0.O_2
import l0.X_2
import l0.o_2
import l0.t_2
import l0.u_2

/**
 * Draw scope that draws primitives onto the canvas held in [drawParams],
 * reusing one fill paint and one stroke paint.
 */
class CanvasDrawScope : d_2 {
    /**
     * Null until selectPaint first sees the fill style, then reused for every later fill draw.
     */
    @JvmField
    var fillPaint: P_2? = null

    /**
     * Shared by every stroked shape and by the line method, so each user must set all stroke
     * properties it relies on rather than assume earlier values.
     */
    @JvmField
    var strokePaint: P_2? = null

    /**
     * Read on every draw call; its fields are mutable, so replacing the canvas or size redirects
     * later drawing without building a new scope.
     */
    @JvmField
    val drawParams: DrawParams

    /**
     * Built in init around this scope; its t() supplies the size handed to brushes and returned by
     * d().
     */
    @JvmField
    val drawContext: B1.g_2

    init {
        val density: X0.c_2 = c_2.a
        // Starts with left-to-right layout and size 0L, which Size reads as 0 by 0, until a caller
        // updates drawParams.
        drawParams = DrawParams(density, k_2.Ltr, e_2(), 0L)
        drawContext = B1.g_2(this)
    }

    override fun A(): B1.g_2 = drawContext

    override fun B(value: Long): Float = m_2.f(value, this)

    override fun F(value: Float): Int = m_2.d(value, this)

    /**
     * Passes a null brush, so configureBrushPaint takes its no-brush branch, and forwards the
     * caller's filterQuality, unlike the other brush draws, which fix it at 1.
     */
    override fun H(
        image: l0.g_2,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: c_2,
        colorFilter: u_2?,
        blendMode: Int,
        filterQuality: Int,
    ) {
        drawParams.canvas.d(
            image,
            srcOffset,
            srcSize,
            dstOffset,
            dstSize,
            configureBrushPaint(null, style, alpha, colorFilter, blendMode, filterQuality),
        )
    }

    override fun I(): Long = android.gov.nist.core.e_2.x(drawContext.t())

    override fun K(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: c_2,
        colorFilter: u_2?,
        blendMode: Int,
    ) {
        val canvas = drawParams.canvas
        val left = k0.c_2.d(topLeft)
        val top = k0.c_2.e(topLeft)
        // Right is left plus one component of size and bottom is top plus the other; for example
        // left 10, top 20 with size components 30 and 40 give right 40 and bottom 60.
        val right = k0.f_2.d(size) + k0.c_2.d(topLeft)
        val bottom = k0.f_2.b(size) + k0.c_2.e(topLeft)
        // Start and sweep angles reach the canvas unchanged; only the rectangle is derived.
        canvas.t(left, top, right, bottom, startAngle, sweepAngle, configurePaint(this, color, style, alpha, colorFilter, blendMode))
    }

    override fun L(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: c_2,
        colorFilter: u_2?,
        blendMode: Int,
    ) {
        val canvas = drawParams.canvas
        val left = k0.c_2.d(topLeft)
        val top = k0.c_2.e(topLeft)
        // Same edge derivation as the arc method.
        val right = k0.f_2.d(size) + k0.c_2.d(topLeft)
        val bottom = k0.f_2.b(size) + k0.c_2.e(topLeft)
        canvas.k(left, top, right, bottom, configurePaint(this, color, style, alpha, colorFilter, blendMode))
    }

    override fun O(value: Long): Long = m_2.i(value, this)

    override fun S(value: Long): Float = m_2.h(value, this)

    override fun T(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: c_2,
        alpha: Float,
        colorFilter: u_2?,
        blendMode: Int,
    ) {
        val canvas = drawParams.canvas
        val left = k0.c_2.d(topLeft)
        val top = k0.c_2.e(topLeft)
        // Same edge derivation as the arc method; cornerRadius is one packed Long split into two
        // values for the canvas call.
        val right = k0.f_2.d(size) + k0.c_2.d(topLeft)
        val bottom = k0.f_2.b(size) + k0.c_2.e(topLeft)
        canvas.j(
            left,
            top,
            right,
            bottom,
            k0.a_2.b(cornerRadius),
            k0.a_2.c(cornerRadius),
            configurePaint(this, color, style, alpha, colorFilter, blendMode),
        )
    }

    override fun W(
        brush: X_2,
        radius: Float,
        center: Long,
        alpha: Float,
        style: c_2,
        colorFilter: u_2?,
        blendMode: Int,
    ) {
        // Brush circles fix filterQuality at 1.
        drawParams.canvas.c(radius, center, configureBrushPaint(brush, style, alpha, colorFilter, blendMode, 1))
    }

    override fun Y(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        alpha: Float,
        colorFilter: u_2?,
        blendMode: Int,
    ) {
        val canvas = drawParams.canvas
        // Sets up the stroke paint directly instead of through selectPaint, because a line takes
        // width and cap as arguments and uses a fixed miter and join rather than a stroke style.
        val paint = obtainStrokePaint()
        var lineColor = color
        // Only an alpha other than exactly 1 rebuilds the color: with alpha 0.5 the color passes
        // through t_2.b with its t_2.d value halved.
        if (alpha != 1.0f) {
            lineColor = t_2.b(lineColor, t_2.d(lineColor) * alpha)
        }
        // Each property below is written only when the Android Paint's current value differs from
        // the wanted one.
        if (!t_2.c(O_2.c((paint.b as Paint).color), lineColor)) {
            paint.e(lineColor)
        }
        if (paint.c != null) {
            paint.h(null)
        }
        if (paint.d != colorFilter) {
            paint.f(colorFilter)
        }
        if (!O_2.n(paint.a, blendMode)) {
            paint.d(blendMode)
        }
        val platformPaint = paint.b as Paint
        if (platformPaint.strokeWidth != strokeWidth) {
            paint.k(strokeWidth)
        }
        // A stroked shape may have left another miter on the shared paint, so lines reset it to 4.
        if (platformPaint.strokeMiter != 4.0f) {
            (paint.b as Paint).strokeMiter = 4.0f
        }
        if (!O_2.q(paint.a(), cap)) {
            paint.i(cap)
        }
        // The join is reset to 0 for the same reason, undoing any join set from a stroke style.
        if (!O_2.r(paint.b(), 0)) {
            paint.j(0)
        }
        // isFilterBitmap is mapped to 1 or 0 before comparing with the wanted value, which is
        // fixed at 1 here.
        if (!O_2.p(if (platformPaint.isFilterBitmap) 1 else 0, 1)) {
            paint.g(1)
        }
        canvas.i(start, end, paint)
    }

    override fun b(): Float = drawParams.density.b()

    override fun b0(
        path: M,
        color: Long,
        alpha: Float,
        style: c_2,
        colorFilter: u_2?,
        blendMode: Int,
    ) {
        drawParams.canvas.p(path, configurePaint(this, color, style, alpha, colorFilter, blendMode))
    }

    /** Prepares the paint for [style] from [brush], or as opaque black when there is no brush. */
    fun configureBrushPaint(
        brush: o_2?,
        style: c_2,
        alpha: Float,
        colorFilter: u_2?,
        blendMode: Int,
        filterQuality: Int,
    ): P_2 {
        val paint = selectPaint(style)
        if (brush != null) {
            // With a brush, the brush receives alpha, the current size from drawContext and the
            // paint, and color and alpha are not touched here.
            brush.a(alpha, drawContext.t(), paint)
        } else {
            if (paint.c != null) {
                paint.h(null)
            }
            val currentColor = O_2.c((paint.b as Paint).color)
            val black = t_2.b
            if (!t_2.c(currentColor, black)) {
                paint.e(black)
            }
            // Android keeps alpha as 0 to 255, so it is divided by 255 before comparing; a stored
            // 128 gives about 0.502, which differs from a requested 0.5, so paint.c(alpha) runs.
            if ((paint.b as Paint).alpha / 255.0f != alpha) {
                paint.c(alpha)
            }
        }
        // Color filter, blend mode and filterQuality are applied in both branches.
        if (paint.d != colorFilter) {
            paint.f(colorFilter)
        }
        if (!O_2.n(paint.a, blendMode)) {
            paint.d(blendMode)
        }
        if (!O_2.p(if ((paint.b as Paint).isFilterBitmap) 1 else 0, filterQuality)) {
            paint.g(filterQuality)
        }
        return paint
    }

    override fun c0(value: Float): Long = m_2.j(i0(value), this)

    override fun d(): Long = drawContext.t()

    /** Returns the shared stroke paint, creating it on first use. */
    fun obtainStrokePaint(): P_2 {
        var paint = strokePaint
        if (paint == null) {
            paint = O_2.g()
            // l(1) runs only when the paint is created; selectPaint gives the fill paint l(0), so
            // the two cached paints differ in that setting for their whole lifetime.
            paint.l(1)
            strokePaint = paint
        }
        return paint
    }

    /** Returns the fill paint, or the stroke paint updated to the given stroke style. */
    fun selectPaint(style: c_2): P_2 {
        val paint: P_2
        // Style f_2.b selects the fill paint; any other style must be a g_2, otherwise r_2 is
        // thrown.
        if (style == f_2.b) {
            var fill = fillPaint
            if (fill == null) {
                fill = O_2.g()
                fill.l(0)
                fillPaint = fill
            }
            paint = fill
        } else {
            if (style !is g_2) {
                throw r_2()
            }
            // Width, cap, miter and join are copied from the g_2 style onto the shared stroke
            // paint, each only when different, so a following line draw must reset miter and join
            // itself.
            paint = obtainStrokePaint()
            val platformPaint = paint.b as Paint
            val currentWidth = platformPaint.strokeWidth
            val width = style.b
            if (currentWidth != width) {
                paint.k(width)
            }
            val currentCap = paint.a()
            val cap = style.d
            if (!O_2.q(currentCap, cap)) {
                paint.i(cap)
            }
            val currentMiter = platformPaint.strokeMiter
            val miter = style.c
            if (currentMiter != miter) {
                (paint.b as Paint).strokeMiter = miter
            }
            val currentJoin = paint.b()
            val join = style.e
            if (!O_2.r(currentJoin, join)) {
                paint.j(join)
            }
        }
        return paint
    }

    override val layoutDirection: k_2
        get() = drawParams.layoutDirection

    override fun h0(value: Int): Float = value / b()

    override fun i0(value: Float): Float = value / b()

    override fun n(): Float = drawParams.density.n()

    override fun s(
        color: Long,
        radius: Float,
        center: Long,
        alpha: Float,
        style: c_2,
        colorFilter: u_2?,
        blendMode: Int,
    ) {
        // Solid-color circle, drawn with the paint from configurePaint.
        drawParams.canvas.c(radius, center, configurePaint(this, color, style, alpha, colorFilter, blendMode))
    }

    override fun t(
        brush: o_2,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: c_2,
        colorFilter: u_2?,
        blendMode: Int,
    ) {
        val canvas = drawParams.canvas
        val left = k0.c_2.d(topLeft)
        val top = k0.c_2.e(topLeft)
        val right = k0.f_2.d(size) + k0.c_2.d(topLeft)
        val bottom = k0.f_2.b(size) + k0.c_2.e(topLeft)
        // Same edge derivation as the arc method, filled or stroked with the brush and
        // filterQuality 1.
        canvas.k(left, top, right, bottom, configureBrushPaint(brush, style, alpha, colorFilter, blendMode, 1))
    }

    override fun u(
        path: M,
        brush: o_2,
        alpha: Float,
        style: c_2,
        colorFilter: u_2?,
        blendMode: Int,
    ) {
        // Brush path, with filterQuality fixed at 1.
        drawParams.canvas.p(path, configureBrushPaint(brush, style, alpha, colorFilter, blendMode, 1))
    }

    override fun v(value: Long): Long = m_2.g(value, this)

    override fun x(value: Float): Float = b() * value

    companion object {
        /** Prepares the paint for [style] with a solid color scaled by [alpha]. */
        @JvmStatic
        fun configurePaint(
            scope: CanvasDrawScope,
            color: Long,
            style: c_2,
            alpha: Float,
            colorFilter: u_2?,
            blendMode: Int,
        ): P_2 {
            // Used by every solid-color draw except lines; the alpha handling below matches the
            // line method.
            val paint = scope.selectPaint(style)
            var paintColor = color
            if (alpha != 1.0f) {
                paintColor = t_2.b(paintColor, t_2.d(paintColor) * alpha)
            }
            if (!t_2.c(O_2.c((paint.b as Paint).color), paintColor)) {
                paint.e(paintColor)
            }
            // Clears c on whichever cached paint was picked, so a solid-color draw does not keep
            // it from an earlier draw.
            if (paint.c != null) {
                paint.h(null)
            }
            if (paint.d != colorFilter) {
                paint.f(colorFilter)
            }
            if (!O_2.n(paint.a, blendMode)) {
                paint.d(blendMode)
            }
            // filterQuality is fixed at 1 for solid-color draws.
            if (!O_2.p(if ((paint.b as Paint).isFilterBitmap) 1 else 0, 1)) {
                paint.g(1)
            }
            return paint
        }
    }
}
