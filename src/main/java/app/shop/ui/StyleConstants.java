package app.shop.ui;

import a0.a_2;

/**
 * Three shared a_2 instances, each built from a fixed number and ColorToken content.
 */
public abstract class StyleConstants {
    public static final a_2 styleFirst = new a_2(487016810, ColorToken.styleFirstContent, false);
    public static final a_2 styleSecond = new a_2(512401166, ColorToken.styleSecondContent, false);
    public static final a_2 styleThird = new a_2(-1618323772, ColorToken.styleThirdContent, false);
}
