/*
 * Holds one composable lambda built once at class load around the status preview, the
 * PreviewContent constant handled by its default branch.
 */
package app.dispute;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class WalletEmptyContentLambdas {
    public static final ComposableLambda lambda1 = new ComposableLambdaImpl(1768688881, false, PreviewContent.StatusPreview);
}
