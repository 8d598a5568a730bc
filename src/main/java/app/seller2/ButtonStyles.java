package app.seller2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Three composable slots, each built once at class load around one shared ContentLambda kind.
 */
public abstract class ButtonStyles {
    public static final ComposableLambda primaryStyle;
    public static final ComposableLambda secondaryStyle;
    public static final ComposableLambda tertiaryStyle;

    static {
        ContentLambda content = ContentLambda.contentBlock;
        primaryStyle = new ComposableLambda(-815874141, content, false);
        ContentLambda icon = ContentLambda.iconBlock;
        secondaryStyle = new ComposableLambda(-1237469134, icon, false);
        ContentLambda preview = ContentLambda.previewBlock;
        tertiaryStyle = new ComposableLambda(1903683408, preview, false);
    }
}
