/*
 * Holds two composable lambdas made once when the class loads, wrapping the loading and empty
 * state previews of PreviewContent, each with its own fixed key and tracking turned off.
 */
package app.dispute;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DisputeContentLambdas {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        lambda1 = new ComposableLambdaImpl(-1529626393, false, PreviewContent.ScreenLoadingPreview);
        lambda2 = new ComposableLambdaImpl(-137084252, false, PreviewContent.EmptyStatePreview);
    }
}
