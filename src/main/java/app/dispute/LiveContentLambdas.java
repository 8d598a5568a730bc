/*
 * Holds two composable lambdas built once at class load around the refund and reason previews of
 * PreviewContent, which draw the same spacer, each with its own fixed key.
 */
package app.dispute;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LiveContentLambdas {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        lambda1 = new ComposableLambdaImpl(1496347665, false, PreviewContent.RefundPreview);
        lambda2 = new ComposableLambdaImpl(2091092927, false, PreviewContent.ReasonPreview);
    }
}
