package app.shop.ui;

/**
 * Built once when the class loads. cancelAction and confirmAction here are separate instances from
 * the same-named fields in ButtonLambdaHolder.
 */
public abstract class PurchaseLambdaHolder {
    public static final a0.a_2 payAction = new a0.a_2(-873281601, ColorToken.payActionContent, false);
    public static final a0.a_2 refundAction = new a0.a_2(-2073149918, ColorToken.refundActionContent, false);
    public static final a0.a_2 cancelAction = new a0.a_2(-2018183339, ColorToken.cancelActionContent, false);
    public static final a0.a_2 reserveAction = new a0.a_2(-1535500380, ColorToken.reserveActionContent, false);
    public static final a0.a_2 confirmAction = new a0.a_2(-2102412413, ColorToken.confirmActionContent, false);
    public static final a0.a_2 reviewAction = new a0.a_2(-367082271, ColorToken.reviewActionContent, false);
}
