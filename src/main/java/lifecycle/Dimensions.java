package lifecycle;

import app.core.function.SuspendFunction1;

/**
 * Immutable width and height pair.
 */
public final class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int width, int height, SuspendFunction1 log) {
        this.width = width;
        this.height = height;
    }
}
