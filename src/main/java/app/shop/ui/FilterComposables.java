/*
 * Holds two composable lambdas, header and body, each built once at class initialization from
 * SendMessageCoroutine content with its own key.
 */
package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FilterComposables {
    public static final ComposableLambdaImpl filterBody;
    public static final ComposableLambdaImpl filterHeader;

    static {
        filterHeader = new ComposableLambdaImpl(1726622153, false, SendMessageCoroutine.filterHeaderContent);
        filterBody = new ComposableLambdaImpl(1880622006, false, SendMessageCoroutine.filterBodyContent);
    }
}
