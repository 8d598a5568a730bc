/*
 * Wraps the three ContentLambda singletons, kinds 0, 1 and 2, in ComposableLambdaImpl instances
 * built once when the class loads; the fields render skeleton rows, a circle icon and a spacer in
 * that order.
 */
package app.seller2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonStyles {
    public static final ComposableLambda primaryStyle;
    public static final ComposableLambda secondaryStyle;
    public static final ComposableLambda tertiaryStyle;

    static {
        ContentLambda content = ContentLambda.contentBlock;
        primaryStyle = new ComposableLambdaImpl(-815874141, false, content);
        ContentLambda icon = ContentLambda.iconBlock;
        secondaryStyle = new ComposableLambdaImpl(-1237469134, false, icon);
        ContentLambda preview = ContentLambda.previewBlock;
        tertiaryStyle = new ComposableLambdaImpl(1903683408, false, preview);
    }
}
