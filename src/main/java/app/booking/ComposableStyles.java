package app.booking;

/** Cached composable lambdas built from [ScreenContentLambda]. */
public abstract class ComposableStyles {
    /**
     * Both fields are built once at class load and wrap the shared singleton lambdas.
     */
    public static final a0.a_2 primaryContent = new a0.a_2(551182046, ScreenContentLambda.ButtonsScreen, false);
    public static final a0.a_2 secondaryContent = new a0.a_2(1736316949, ScreenContentLambda.HeaderScreen, false);
}
