/*
 * Static helpers that create RenderNodes with fixed debug names and forward single property
 * changes to a node, plus one helper that turns on TLS session tickets for an SSLSocket.
 */
package app.graphics;

import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class RenderNodeUtils {
    public static RenderNode newGraphicsLayerNode() {
        return new RenderNode("graphicsLayer");
    }

    public static void setTranslationX(RenderNode node, float translationX) {
        node.setTranslationX(translationX);
    }

    /**
     * SSLSockets.setUseSessionTickets exists from API 29 and throws IllegalArgumentException for a
     * socket the platform provider does not support.
     */
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static RenderNode newEdgeEffectNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    /**
     * Takes left, top, right and bottom edges, not a width and a height.
     */
    public static void setPosition(RenderNode node, int left, int top, int right, int bottom) {
        node.setPosition(left, top, right, bottom);
    }

    public static void setTranslationY(RenderNode node, float translationY) {
        node.setTranslationY(translationY);
    }

    /**
     * Places the node at the origin, so width 100 and height 50 give bounds 0, 0, 100, 50.
     */
    public static void setSize(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }

    public static void setRotationY(RenderNode node, float rotationY) {
        node.setRotationY(rotationY);
    }

    public static void setRotationZ(RenderNode node, float rotationZ) {
        node.setRotationZ(rotationZ);
    }

    public static void setSpotShadowColor(RenderNode node, int spotShadowColor) {
        node.setSpotShadowColor(spotShadowColor);
    }

    public static void setAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static void setClipToBounds(RenderNode node, boolean clipToBounds) {
        node.setClipToBounds(clipToBounds);
    }
}
