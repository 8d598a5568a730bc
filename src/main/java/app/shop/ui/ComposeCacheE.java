package app.shop.ui;

/**
 * Holds the shared wrapper for icon variant 2, built once at class load.
 */
public abstract class ComposeCacheE {
    public static final a0.a_2 lambdaA;

    static {
        lambdaA = new a0.a_2(-1638040492, IconContentLambda.iconStoreContent, false);
    }
}
