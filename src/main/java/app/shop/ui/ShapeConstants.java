package app.shop.ui;

import a0.a_2;

/**
 * Five shared a_2 instances, each built from a fixed number and ColorToken or EmptyStateItems
 * content. All of them pass false.
 */
public abstract class ShapeConstants {
    public static final a_2 shapeFirst = new a_2(-353277731, ColorToken.shapeFirstContent, false);
    public static final a_2 shapeSecond = new a_2(-934634063, ColorToken.shapeSecondContent, false);
    public static final a_2 shapeThird = new a_2(-295850678, EmptyStateItems.RowsPlaceholder, false);
    public static final a_2 shapeFourth = new a_2(-693349371, ColorToken.shapeFourthContent, false);
    public static final a_2 shapeFifth = new a_2(1473913546, EmptyStateItems.SpacerMedium, false);
}
