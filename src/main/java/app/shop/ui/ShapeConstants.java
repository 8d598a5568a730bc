package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Five shared ComposableLambdaImpl instances, each built from a fixed number and ColorToken or EmptyStateItems
 * content. All of them pass false.
 */
public abstract class ShapeConstants {
    public static final ComposableLambdaImpl shapeFirst = new ComposableLambdaImpl(-353277731, false, ColorToken.shapeFirstContent);
    public static final ComposableLambdaImpl shapeSecond = new ComposableLambdaImpl(-934634063, false, ColorToken.shapeSecondContent);
    public static final ComposableLambdaImpl shapeThird = new ComposableLambdaImpl(-295850678, false, EmptyStateItems.RowsPlaceholder);
    public static final ComposableLambdaImpl shapeFourth = new ComposableLambdaImpl(-693349371, false, ColorToken.shapeFourthContent);
    public static final ComposableLambdaImpl shapeFifth = new ComposableLambdaImpl(1473913546, false, EmptyStateItems.SpacerMedium);
}
