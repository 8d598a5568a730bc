/*
 * Immutable pair of a label string and an ImageVector icon, with no behaviour of its own.
 */
package app.ui.components;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class TitledImage {
    public final String label;
    public final ImageVector icon;

    public TitledImage(String label, ImageVector icon) {
        this.label = label;
        this.icon = icon;
    }
}
