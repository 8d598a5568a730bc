/*
 * Builds, once at class load, an untracked composable lambda around SwitchContentLambda.first and
 * keeps it in content for reuse.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentLambdaHolderA {
    public static final ComposableLambdaImpl content;

    static {
        SwitchContentLambda first = SwitchContentLambda.first;
        content = new ComposableLambdaImpl(-1938191275, false, first);
    }
}
