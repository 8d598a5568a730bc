package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Three shared ComposableLambdaImpl instances, each built from a fixed number and ColorToken content.
 */
public abstract class StyleConstants {
    public static final ComposableLambdaImpl styleFirst = new ComposableLambdaImpl(487016810, false, ColorToken.styleFirstContent);
    public static final ComposableLambdaImpl styleSecond = new ComposableLambdaImpl(512401166, false, ColorToken.styleSecondContent);
    public static final ComposableLambdaImpl styleThird = new ComposableLambdaImpl(-1618323772, false, ColorToken.styleThirdContent);
}
