/*
 * Holds six composable lambdas for button actions, each created once at class load by wrapping a
 * content block from ShapeToken or ColorToken with the tracked flag set to false, so every reader
 * of a field gets the same instance.
 */
package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonLambdaHolder {
    public static final ComposableLambdaImpl cancelAction = new ComposableLambdaImpl(-1971161219, false, ShapeToken.cancelActionContent);
    public static final ComposableLambdaImpl confirmAction = new ComposableLambdaImpl(977250714, false, ShapeToken.confirmActionContent);
    public static final ComposableLambdaImpl backAction = new ComposableLambdaImpl(-1848257282, false, ShapeToken.backActionContent);
    public static final ComposableLambdaImpl nextAction = new ComposableLambdaImpl(2077187689, false, ColorToken.nextActionContent);
    public static final ComposableLambdaImpl closeAction = new ComposableLambdaImpl(535810080, false, ColorToken.closeActionContent);
    public static final ComposableLambdaImpl retryAction = new ComposableLambdaImpl(-1620317343, false, ColorToken.retryActionContent);
}
