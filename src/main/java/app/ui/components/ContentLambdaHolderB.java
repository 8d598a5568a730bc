/*
 * Builds, once at class load, an untracked composable lambda around SwitchContentLambda.second and
 * keeps it in content for reuse.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentLambdaHolderB {
    public static final ComposableLambdaImpl content;

    static {
        SwitchContentLambda second = SwitchContentLambda.second;
        content = new ComposableLambdaImpl(843553567, false, second);
    }
}
