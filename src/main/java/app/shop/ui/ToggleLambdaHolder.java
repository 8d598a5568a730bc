package app.shop.ui;

/**
 * Built once when the class loads. closeAction here uses ShapeToken, while
 * ButtonLambdaHolder.closeAction uses ColorToken.
 */
public abstract class ToggleLambdaHolder {
    public static final a0.a_2 enableAction = new a0.a_2(-1589919693, ColorToken.enableActionContent, false);
    public static final a0.a_2 disableAction = new a0.a_2(1386910826, ColorToken.disableActionContent, false);
    public static final a0.a_2 openAction = new a0.a_2(1267773029, ColorToken.openActionContent, false);
    public static final a0.a_2 closeAction = new a0.a_2(241699476, ShapeToken.closeActionContent, false);
    public static final a0.a_2 pinAction = new a0.a_2(1834013809, ShapeToken.pinActionContent, false);
    public static final a0.a_2 unpinAction = new a0.a_2(727761992, ColorToken.unpinActionContent, false);
    public static final a0.a_2 muteAction = new a0.a_2(1140225652, ShapeToken.muteActionContent, false);
}
