/*
 * Wraps one Android RenderNode and keeps the values passed to its setters in plain fields, so
 * getters answer from those fields without querying the node. Setters store the value first, then
 * push it to the node through RenderNodeUtils or helper calls. draw points a shared AndroidCanvas
 * at the node's recording canvas, runs the caller's block inside a configured CanvasDrawScope, and
 * ends the recording; drawInto then replays the node onto a Compose canvas. Clipping depends on
 * two inputs, clipToBounds and whether an outline is set, which updateClipState combines into two
 * node flags sent only when they change.
 */
package app.graphics;

import kotlin.jvm.functions.Function1;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;

import app.dispute.ui.DisputeComposables;
import app.dispute.ui2.DisputeUi;

import drawing.DrawContextImpl;

import ui.geometry.OffsetBits;
import androidx.compose.ui.graphics.AndroidCanvas;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.CanvasHolder;
import ui.graphics.Colors;
import ui.graphics.GraphicsUtils;
import n0.CanvasDrawScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class RenderNodeGraphicsLayer implements GraphicsLayer {
    public float alpha;
    public long ambientShadowColor;
    public float cameraDistance;
    /**
     * Last flag sent through the helper for the clip-with-outline case; compared before each
     * update so the node is only called on a change.
     */
    public boolean clipActive;
    public boolean clipToBounds;
    public int compositingStrategy;
    public float elevation;
    /**
     * True while the last setOutline call passed a non-null outline.
     */
    public boolean hasOutline;
    /**
     * Packed size from the last setPosition call, used as the draw size; it stays 0 until
     * setPosition runs, so a draw before that gets a zero size.
     */
    public long layerSize;
    /**
     * Allocated on the first getMatrix call and reused by every later call.
     */
    public Matrix matrix;
    /**
     * Records the flag last sent to RenderNodeUtils.setClipToBounds, for the clip-without-outline
     * case.
     */
    public boolean outlineSet;
    public float pivotX;
    public float rotationY;
    public float rotationZ;
    public float scaleX;
    public float scaleY;
    public long spotShadowColor;
    public float translationX;
    public float translationY;
    /**
     * Reused by every draw call, each of which overwrites its draw context settings.
     */
    public final CanvasDrawScope drawParams = new CanvasDrawScope();
    public final RenderNode renderNode = RenderNodeUtils.newGraphicsLayerNode();
    /**
     * Holds the AndroidCanvas whose internal canvas draw temporarily redirects to the recording
     * canvas.
     */
    public final CanvasHolder recordingHolder = new CanvasHolder();
    /**
     * Always 3; setCompositingStrategy compares against it.
     */
    public final int defaultCompositingStrategy = 3;

    /**
     * Starts with layerSize 0, alpha and both scales at 1, both shadow colors at
     * Colors.DEFAULT_SHADOW_COLOR, camera distance 8 and strategy 0; the remaining mirrored fields
     * keep Java's zero and false defaults.
     */
    public RenderNodeGraphicsLayer() {
        long shadowColor;
        this.layerSize = 0L;
        livekit.org.webrtc.audio.d_2.B(this.renderNode);
        // Strategy 0 takes the final branch of applyCompositingStrategy.
        applyCompositingStrategy(this.renderNode, 0);
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        shadowColor = Colors.DEFAULT_SHADOW_COLOR;
        this.ambientShadowColor = shadowColor;
        this.spotShadowColor = shadowColor;
        this.cameraDistance = 8.0f;
        this.compositingStrategy = 0;
    }

    /**
     * Maps a strategy to a pair of helper calls on the node: 1 gives one pair, 2 another, and any
     * other value, including 0 and 3, the third. Example: strategy 3 falls to the else branch and
     * calls t then q.
     */
    public static void applyCompositingStrategy(RenderNode renderNode, int strategy) {
        if (DisputeUi.intsEqual(strategy, 1)) {
            livekit.org.webrtc.audio.d_2.m(renderNode);
            livekit.org.webrtc.audio.d_2.q(renderNode);
        } else if (DisputeUi.intsEqual(strategy, 2)) {
            livekit.org.webrtc.audio.d_2.t(renderNode);
            livekit.org.webrtc.audio.d_2.w(renderNode);
        } else {
            livekit.org.webrtc.audio.d_2.t(renderNode);
            livekit.org.webrtc.audio.d_2.q(renderNode);
        }
    }

    @Override
    public void clearRenderEffect() {
        // RenderNode.setRenderEffect exists only from API 31, so on older releases this does
        // nothing.
        if (Build.VERSION.SDK_INT >= 31) {
            RenderEffectSupport.INSTANCE.setRenderEffect(this.renderNode, null);
        }
    }

    @Override
    public float getScaleX() {
        return this.scaleX;
    }

    @Override
    public void setTranslationY(float translationY) {
        this.translationY = translationY;
        RenderNodeUtils.setTranslationY(this.renderNode, translationY);
    }

    @Override
    public void setRotationZ(float rotationZ) {
        this.rotationZ = rotationZ;
        RenderNodeUtils.setRotationZ(this.renderNode, rotationZ);
    }

    @Override
    public void setCompositingStrategy(int strategy) {
        this.compositingStrategy = strategy;
        // If strategy is 1, or the default does not compare equal to 3, the node gets strategy 1;
        // otherwise it gets the requested value. Example: with the default of 3,
        // setCompositingStrategy(2) applies 2 and setCompositingStrategy(1) applies 1. The field
        // keeps the requested value in every case.
        if (DisputeUi.intsEqual(strategy, 1) || !GraphicsUtils.isEqual(getDefaultCompositingStrategy(), 3)) {
            applyCompositingStrategy(this.renderNode, 1);
        } else {
            applyCompositingStrategy(this.renderNode, this.compositingStrategy);
        }
    }

    @Override
    public void drawInto(androidx.compose.ui.graphics.Canvas canvas) {
        // Unwraps the Compose canvas to the platform canvas, which draws the node's last recorded
        // display list.
        Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(canvas);
        nativeCanvas.drawRenderNode(this.renderNode);
    }

    @Override
    public void setRotationY(float rotationY) {
        this.rotationY = rotationY;
        RenderNodeUtils.setRotationY(this.renderNode, rotationY);
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public int getCompositingStrategy() {
        return this.compositingStrategy;
    }

    @Override
    public int getDefaultCompositingStrategy() {
        return this.defaultCompositingStrategy;
    }

    @Override
    public float getElevation() {
        return this.elevation;
    }

    @Override
    public float getTranslationX() {
        return this.translationX;
    }

    @Override
    public float getTranslationY() {
        return this.translationY;
    }

    @Override
    public boolean hasDisplayList() {
        // False after discardDisplayList until draw records again.
        return this.renderNode.hasDisplayList();
    }

    @Override
    public long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override
    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        livekit.org.webrtc.audio.d_2.r(this.renderNode, scaleX);
    }

    @Override
    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        livekit.org.webrtc.audio.d_2.f(this.renderNode, scaleY);
    }

    @Override
    public void setTranslationX(float translationX) {
        this.translationX = translationX;
        RenderNodeUtils.setTranslationX(this.renderNode, translationX);
    }

    @Override
    public float getPivotX() {
        return this.pivotX;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        livekit.org.webrtc.audio.d_2.n(this.renderNode, alpha);
    }

    @Override
    public void setAmbientShadowColor(long color) {
        this.ambientShadowColor = color;
        // The color is kept as the packed long in the field but sent to the node as an ARGB int
        // from GraphicsUtils.toArgb.
        RenderNodeUtils.setAmbientShadowColor(this.renderNode, GraphicsUtils.toArgb(color));
    }

    @Override
    public void setCameraDistance(float cameraDistance) {
        this.cameraDistance = cameraDistance;
        livekit.org.webrtc.audio.d_2.D(this.renderNode, cameraDistance);
    }

    @Override
    public void setClipToBounds(boolean clipToBounds) {
        this.clipToBounds = clipToBounds;
        // Clipping also depends on whether an outline is set, so both node flags are recomputed.
        updateClipState();
    }

    @Override
    public void setElevation(float elevation) {
        this.elevation = elevation;
        livekit.org.webrtc.audio.d_2.u(this.renderNode, elevation);
    }

    @Override
    public void setOutline(Outline outline, long size) {
        livekit.org.webrtc.audio.d_2.h(this.renderNode, outline);
        // A null outline clears hasOutline, which moves clipping back to the bounds flag when
        // clipToBounds is on.
        this.hasOutline = outline != null;
        updateClipState();
    }

    @Override
    public void setPivot(long pivot) {
        // When DisputeUi.isInfiniteBits(pivot) holds, one helper call with no coordinates is made;
        // otherwise x and y are unpacked with OffsetBits and sent separately.
        if (DisputeUi.isInfiniteBits(pivot)) {
            livekit.org.webrtc.audio.d_2.z(this.renderNode);
        } else {
            livekit.org.webrtc.audio.d_2.A(this.renderNode, OffsetBits.x(pivot));
            livekit.org.webrtc.audio.d_2.C(this.renderNode, OffsetBits.y(pivot));
        }
    }

    @Override
    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
        livekit.org.webrtc.audio.d_2.x(this.renderNode, pivotX);
    }

    @Override
    public float getScaleY() {
        return this.scaleY;
    }

    @Override
    public long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public float getRotationY() {
        return this.rotationY;
    }

    @Override
    public float getRotationZ() {
        return this.rotationZ;
    }

    @Override
    public float getCameraDistance() {
        return this.cameraDistance;
    }

    /**
     * Example: width 100, height 50, x 10 and y 20 give node bounds left 10, top 20, right 110,
     * bottom 70.
     */
    @Override
    public void setPosition(long size, int x, int y) {
        // size packs the width in the high 32 bits and the height in the low 32 bits
        RenderNodeUtils.setPosition(this.renderNode, x, y, ((int) (size >> 32)) + x, ((int) (0xffffffffL & size)) + y);
        // Stored through DisputeComposables.packIntPair and later handed to the draw context as
        // its size.
        this.layerSize = DisputeComposables.packIntPair(size);
    }

    /**
     * Combines the inputs into two flags that are never both true: clipToBounds without an outline
     * sets the bounds flag, clipToBounds with an outline sets the other, and clipToBounds false
     * clears both. Each flag is cached and sent only when it changes. Example: clipToBounds true,
     * then setOutline with a non-null outline, turns the bounds flag from true to false and the
     * other from false to true, so each node call runs once.
     */
    public final void updateClipState() {
        boolean clipToOutline = this.clipToBounds && !this.hasOutline;
        boolean z = this.clipToBounds && this.hasOutline;
        if (clipToOutline != this.outlineSet) {
            this.outlineSet = clipToOutline;
            RenderNodeUtils.setClipToBounds(this.renderNode, clipToOutline);
        }
        if (z != this.clipActive) {
            this.clipActive = z;
            livekit.org.webrtc.audio.d_2.i(this.renderNode, z);
        }
    }

    @Override
    public void draw(Density density, LayoutDirection layoutDirection, androidx.compose.ui.graphics.layer.GraphicsLayer layer, Function1 drawBlock) {
        CanvasDrawScope canvasDrawScope = this.drawParams;
        // RenderNode needs every beginRecording matched by endRecording, so the finally block ends
        // it even if drawBlock throws.
        RecordingCanvas recordingCanvas = this.renderNode.beginRecording();
        try {
            CanvasHolder holder = this.recordingHolder;
            AndroidCanvas androidCanvas = holder.androidCanvas;
            // Saved so the holder's canvas points back at its earlier target once the block has
            // drawn.
            Canvas previousCanvas = androidCanvas.internalCanvas;
            androidCanvas.internalCanvas = recordingCanvas;
            DrawContextImpl drawContext = canvasDrawScope.drawContext;
            drawContext.setDensity(density);
            drawContext.setLayoutDirection(layoutDirection);
            drawContext.graphicsLayer = layer;
            // Uses the size stored by the last setPosition call.
            drawContext.setSize(this.layerSize);
            drawContext.setCanvas(androidCanvas);
            // The block draws through the scope, which reaches the recording canvas via the
            // redirected AndroidCanvas.
            drawBlock.invoke(canvasDrawScope);
            holder.androidCanvas.internalCanvas = previousCanvas;
        } finally {
            this.renderNode.endRecording();
        }
    }

    @Override
    public void setSpotShadowColor(long color) {
        this.spotShadowColor = color;
        RenderNodeUtils.setSpotShadowColor(this.renderNode, GraphicsUtils.toArgb(color));
    }

    @Override
    public Matrix getMatrix() {
        // The same instance is returned each time and overwritten by the next call, so a caller
        // that must keep the values has to copy them.
        Matrix matrix = this.matrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.matrix = matrix;
        }
        this.renderNode.getMatrix(matrix);
        return matrix;
    }

    @Override
    public void discardDisplayList() {
        // Frees the recording; hasDisplayList reports false until draw runs again.
        this.renderNode.discardDisplayList();
    }
}
