/*
 * Holds an immutable width and height pair, set once in the constructor.
 */
package lifecycle;

import kotlin.jvm.functions.Function1;

public final class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int width, int height, Function1 log) {
        this.width = width;
        this.height = height;
    }
}
