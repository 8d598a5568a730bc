/*
 * Holds seven composable lambdas for toggle-style actions, each built once at class load from a
 * ColorToken or ShapeToken content block with the tracked flag false. Its closeAction wraps
 * ShapeToken.closeActionContent, a different block from ButtonLambdaHolder.closeAction, which
 * wraps ColorToken.closeActionContent.
 */
package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ToggleLambdaHolder {
    public static final ComposableLambdaImpl enableAction = new ComposableLambdaImpl(-1589919693, false, ColorToken.enableActionContent);
    public static final ComposableLambdaImpl disableAction = new ComposableLambdaImpl(1386910826, false, ColorToken.disableActionContent);
    public static final ComposableLambdaImpl openAction = new ComposableLambdaImpl(1267773029, false, ColorToken.openActionContent);
    public static final ComposableLambdaImpl closeAction = new ComposableLambdaImpl(241699476, false, ShapeToken.closeActionContent);
    public static final ComposableLambdaImpl pinAction = new ComposableLambdaImpl(1834013809, false, ShapeToken.pinActionContent);
    public static final ComposableLambdaImpl unpinAction = new ComposableLambdaImpl(727761992, false, ColorToken.unpinActionContent);
    public static final ComposableLambdaImpl muteAction = new ComposableLambdaImpl(1140225652, false, ShapeToken.muteActionContent);
}
