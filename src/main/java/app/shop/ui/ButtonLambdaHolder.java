package app.shop.ui;

/**
 * Built once when the class loads. The content comes partly from ShapeToken and partly from
 * ColorToken.
 */
public abstract class ButtonLambdaHolder {
    public static final a0.a_2 cancelAction = new a0.a_2(-1971161219, ShapeToken.cancelActionContent, false);
    public static final a0.a_2 confirmAction = new a0.a_2(977250714, ShapeToken.confirmActionContent, false);
    public static final a0.a_2 backAction = new a0.a_2(-1848257282, ShapeToken.backActionContent, false);
    public static final a0.a_2 nextAction = new a0.a_2(2077187689, ColorToken.nextActionContent, false);
    public static final a0.a_2 closeAction = new a0.a_2(535810080, ColorToken.closeActionContent, false);
    public static final a0.a_2 retryAction = new a0.a_2(-1620317343, ColorToken.retryActionContent, false);
}
