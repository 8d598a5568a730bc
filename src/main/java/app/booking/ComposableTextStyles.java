/*
 * Creates three ComposableLambdaImpl wrappers when the class initializes, around FooterScreen,
 * ListScreen and EmptyScreen, each under its own fixed integer key.
 */
package app.booking;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Cached composable lambdas built from [ScreenContentLambda]. */
public abstract class ComposableTextStyles {
    static {
        // Built but not stored.
        new ComposableLambdaImpl(-1770990830, false, ScreenContentLambda.FooterScreen);
    }
    /**
     * Java runs the static block before these field initializers because the block comes first in
     * the source.
     */
    public static final ComposableLambda tertiaryContent = new ComposableLambdaImpl(307672623, false, ScreenContentLambda.ListScreen);
    public static final ComposableLambda quaternaryContent = new ComposableLambdaImpl(-1764227546, false, ScreenContentLambda.EmptyScreen);
}
