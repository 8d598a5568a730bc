package app.booking;

/** Cached composable lambdas built from [ScreenContentLambda]. */
public abstract class ComposableTextStyles {
    static {
        // Built but not stored.
        new a0.a_2(-1770990830, ScreenContentLambda.FooterScreen, false);
    }
    /**
     * Static initializers run in source order, so the unstored footer wrapper is built before
     * these two fields.
     */
    public static final a0.a_2 tertiaryContent = new a0.a_2(307672623, ScreenContentLambda.ListScreen, false);
    public static final a0.a_2 quaternaryContent = new a0.a_2(-1764227546, ScreenContentLambda.EmptyScreen, false);
}
