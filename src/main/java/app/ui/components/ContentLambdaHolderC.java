/*
 * Builds, once at class load, an untracked composable lambda around SwitchContentLambda.third and
 * keeps it in content for reuse.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentLambdaHolderC {
    public static final ComposableLambdaImpl content;

    static {
        SwitchContentLambda third = SwitchContentLambda.third;
        content = new ComposableLambdaImpl(-1453910190, false, third);
    }
}
