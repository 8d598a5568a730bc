/*
 * Holds one shared ComposableLambdaImpl, built at class load, that draws the filled storefront
 * icon at size 18 through IconContentLambda variant 2.
 */
package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeCacheE {
    public static final ComposableLambdaImpl lambdaA;

    static {
        lambdaA = new ComposableLambdaImpl(-1638040492, false, IconContentLambda.iconStoreContent);
    }
}
