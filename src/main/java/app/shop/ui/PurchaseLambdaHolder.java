/*
 * Holds six composable lambdas for purchase actions, built once at class load with the tracked
 * flag false. cancelAction and confirmAction wrap the same ShapeToken content blocks as the fields
 * of those names in ButtonLambdaHolder, but they are separate instances created with different key
 * numbers.
 */
package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PurchaseLambdaHolder {
    public static final ComposableLambdaImpl payAction = new ComposableLambdaImpl(-873281601, false, ColorToken.payActionContent);
    public static final ComposableLambdaImpl refundAction = new ComposableLambdaImpl(-2073149918, false, ColorToken.refundActionContent);
    public static final ComposableLambdaImpl cancelAction = new ComposableLambdaImpl(-2018183339, false, ShapeToken.cancelActionContent);
    public static final ComposableLambdaImpl reserveAction = new ComposableLambdaImpl(-1535500380, false, ColorToken.reserveActionContent);
    public static final ComposableLambdaImpl confirmAction = new ComposableLambdaImpl(-2102412413, false, ShapeToken.confirmActionContent);
    public static final ComposableLambdaImpl reviewAction = new ComposableLambdaImpl(-367082271, false, ColorToken.reviewActionContent);
}
