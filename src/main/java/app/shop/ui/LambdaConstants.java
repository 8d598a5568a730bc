/*
 * Holds four composable lambdas, primaryAction through quaternaryAction, each built once at class
 * load from the matching ColorToken content block with the tracked flag false, so all uses share
 * one instance.
 */
package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LambdaConstants {
    public static final ComposableLambdaImpl primaryAction = new ComposableLambdaImpl(-1363449547, false, ColorToken.primaryActionContent);
    public static final ComposableLambdaImpl secondaryAction = new ComposableLambdaImpl(-1534126557, false, ColorToken.secondaryActionContent);
    public static final ComposableLambdaImpl tertiaryAction = new ComposableLambdaImpl(-1157419515, false, ColorToken.tertiaryActionContent);
    public static final ComposableLambdaImpl quaternaryAction = new ComposableLambdaImpl(-901849070, false, ColorToken.quaternaryActionContent);
}
