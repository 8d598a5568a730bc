/*
 * Holds one composable lambda built once at class load around the error state preview, which draws
 * the filled circle icon with 0f as its size argument.
 */
package app.dispute;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class OrderContentLambdas {
    public static final ComposableLambda lambda2 = new ComposableLambdaImpl(-1168861820, false, PreviewContent.ErrorStatePreview);
}
