/*
 * Draws a drag-and-drop shadow by running a Compose-style draw callback on the platform canvas
 * that the drag framework supplies. The constructor fixes the density, the size and the callback.
 * onProvideShadowMetrics reports that size to the framework, and onDrawShadow paints into it. Each
 * draw uses a fresh CanvasDrawScope whose parameters point at the shadow's canvas and size only
 * while the callback runs.
 */
package app.drag.shadow;

import state.ToStringHelper;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import unit.ScaleFactor;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.AndroidCanvas;
import canvas.AndroidCanvasDefaults;
import canvas.DrawCanvas;

import n0.CanvasDrawScope;
import n0.DrawParams;

import ui.geometry.Size;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public final class ItemDragShadow extends View.DragShadowBuilder {
    public final ScaleFactor density;
    public final Function1 drawCallback;
    /**
     * Width and height are packed into one long and read back through Size.getWidth and
     * Size.getHeight.
     */
    public final long size;

    public ItemDragShadow(ScaleFactor scaleFactor, long j, Function1 suspendFunction1) {
        this.density = scaleFactor;
        this.size = j;
        this.drawCallback = suspendFunction1;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(Canvas canvas) {
        CanvasDrawScope canvasDrawScope = new CanvasDrawScope();
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        Canvas drawCanvas = AndroidCanvasDefaults.EmptyCanvas;
        AndroidCanvas androidCanvas = new AndroidCanvas();
        // Wrapping the framework's canvas makes the callback's drawing land on the shadow itself.
        androidCanvas.nativeCanvas = canvas;
        DrawParams drawParams = canvasDrawScope.params;
        // The scope's current parameters are kept so they can be put back after the callback.
        Density previousDensity = drawParams.density;
        LayoutDirection layoutDirection2 = drawParams.layoutDirection;
        DrawCanvas drawCanvas2 = drawParams.canvas;
        long j = drawParams.size;
        drawParams.density = this.density;
        // The layout direction is always left-to-right here, whatever the view uses.
        drawParams.layoutDirection = layoutDirection;
        drawParams.canvas = androidCanvas;
        drawParams.size = this.size;
        // save and restore bracket the callback, so any transform or clip it leaves does not stay
        // on the native canvas.
        androidCanvas.save();
        this.drawCallback.invoke(canvasDrawScope);
        androidCanvas.restore();
        drawParams.density = previousDensity;
        drawParams.layoutDirection = layoutDirection2;
        drawParams.canvas = drawCanvas2;
        drawParams.size = j;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point point, Point point2) {
        long j = this.size;
        // Each side is divided by the density and then passed to roundToPx with the same density;
        // a width of 300 at density 2 passes 150.
        point.set(ToStringHelper.roundToPx(Size.getWidth(j) / this.density.getDensity(), this.density), ToStringHelper.roundToPx(Size.getHeight(j) / this.density.getDensity(), this.density));
        // The touch point is the shadow's centre, using integer division, so a 151-pixel width
        // gives x = 75.
        point2.set(point.x / 2, point.y / 2);
    }
}
