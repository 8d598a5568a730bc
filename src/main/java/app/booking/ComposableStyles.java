/*
 * Creates two ComposableLambdaImpl wrappers once, when the class initializes, around the
 * ButtonsScreen and HeaderScreen lambdas, each under its own fixed integer key.
 */
package app.booking;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Cached composable lambdas built from [ScreenContentLambda]. */
public abstract class ComposableStyles {
    public static final ComposableLambda primaryContent = new ComposableLambdaImpl(551182046, false, ScreenContentLambda.ButtonsScreen);
    public static final ComposableLambda secondaryContent = new ComposableLambdaImpl(1736316949, false, ScreenContentLambda.HeaderScreen);
}
