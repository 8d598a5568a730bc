package app.graphics;

import kotlin.jvm.functions.Function1;

import android.graphics.Matrix;
import android.graphics.Outline;

import ui.graphics.DrawCanvas;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Layer properties, each with a getter and setter. draw records content into the layer, and
 * drawInto replays it onto a canvas.
 */
public interface GraphicsLayer {
    public static final GraphicsLayerCompanion Default = GraphicsLayerCompanion.INSTANCE;

    void setCompositingStrategy(int strategy);

    void setSpotShadowColor(long color);

    Matrix getMatrix();

    float getRotationY();

    float getPivotX();

    void draw(Density density, LayoutDirection layoutDirection, Layer layer, Function1 drawBlock);

    float getScaleY();

    float getRotationZ();

    int getDefaultCompositingStrategy();

    /**
     * pivot is a packed offset. In the implementation an infinite value takes a separate path
     * instead of setting x and y.
     */
    void setPivot(long pivot);

    long getAmbientShadowColor();

    float getAlpha();

    void setRotationY(float rotationY);

    void setAlpha(float alpha);

    void clearRenderEffect();

    void setRotationZ(float rotationZ);

    void setTranslationY(float translationY);

    void setScaleX(float scaleX);

    void discardDisplayList();

    void setTranslationX(float translationX);

    void setScaleY(float scaleY);

    void setCameraDistance(float cameraDistance);

    boolean hasDisplayList();

    void setElevation(float elevation);

    float getScaleX();

    void setPivotX(float pivotX);

    float getTranslationY();

    void drawInto(DrawCanvas canvas);

    long getSpotShadowColor();

    void setAmbientShadowColor(long color);

    /**
     * outline may be null. The implementation then clears its outline flag and recomputes
     * clipping.
     */
    void setOutline(Outline outline, long size);

    float getCameraDistance();

    /**
     * size packs the width in the high 32 bits and the height in the low 32 bits. x and y are the
     * top-left corner.
     */
    void setPosition(long size, int x, int y);

    float getTranslationX();

    void setClipToBounds(boolean clipToBounds);

    int getCompositingStrategy();

    float getElevation();
}
