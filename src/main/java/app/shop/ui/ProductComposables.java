package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds five ComposableLambdaImpl values, each built once from SendMessageCoroutine content with its own integer
 * key and false. Footer and actions are set before the static block runs.
 */
public abstract class ProductComposables {
    public static final ComposableLambdaImpl bodyLambda;
    public static final ComposableLambdaImpl emptyLambda;
    public static final ComposableLambdaImpl headerLambda;
    public static final ComposableLambdaImpl footerLambda = new ComposableLambdaImpl(-1145743656, false, SendMessageCoroutine.productFooterContent);
    public static final ComposableLambdaImpl actionsLambda = new ComposableLambdaImpl(-833637449, false, SendMessageCoroutine.productActionsContent);

    static {
        headerLambda = new ComposableLambdaImpl(124654544, false, SendMessageCoroutine.productHeaderContent);
        bodyLambda = new ComposableLambdaImpl(-1457849863, false, SendMessageCoroutine.productBodyContent);
        emptyLambda = new ComposableLambdaImpl(1213978402, false, EmptyStateItems.NoGoodsCard);
    }
}
