/*
 * Builds, once at class load, an untracked composable lambda around SwitchContentLambda.fourth and
 * keeps it in content for reuse.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentLambdaHolderD {
    public static final ComposableLambdaImpl content;

    static {
        SwitchContentLambda fourth = SwitchContentLambda.fourth;
        content = new ComposableLambdaImpl(333976778, false, fourth);
    }
}
