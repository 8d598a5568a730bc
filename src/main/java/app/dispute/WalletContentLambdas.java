/*
 * Holds four composable lambdas built once at class load around the detail, badge, card and sheet
 * previews of PreviewContent, each with its own fixed key; the first two wrap identical drawing
 * code.
 */
package app.dispute;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class WalletContentLambdas {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;

    static {
        lambda1 = new ComposableLambdaImpl(109150807, false, PreviewContent.DetailPreview);
        lambda2 = new ComposableLambdaImpl(-549488457, false, PreviewContent.BadgePreview);
        lambda3 = new ComposableLambdaImpl(-904358418, false, PreviewContent.CardPreview);
        lambda4 = new ComposableLambdaImpl(-1743603680, false, PreviewContent.SheetPreview);
    }
}
