package app.shop.ui;

import a0.a_2;

/**
 * Holds five a_2 values, each built once from SendMessageCoroutine content with its own integer
 * key and false. Footer and actions are set before the static block runs.
 */
public abstract class ProductComposables {
    public static final a_2 bodyLambda;
    public static final a_2 emptyLambda;
    public static final a_2 headerLambda;
    public static final a_2 footerLambda = new a_2(-1145743656, SendMessageCoroutine.productFooterContent, false);
    public static final a_2 actionsLambda = new a_2(-833637449, SendMessageCoroutine.productActionsContent, false);

    static {
        headerLambda = new a_2(124654544, SendMessageCoroutine.productHeaderContent, false);
        bodyLambda = new a_2(-1457849863, SendMessageCoroutine.productBodyContent, false);
        emptyLambda = new a_2(1213978402, SendMessageCoroutine.productEmptyContent, false);
    }
}
