/*
 * Holds one ComposableLambdaImpl, built at class load from SendMessageCoroutine.cacheBContent
 * under a fixed key and shared by every user.
 */
package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeCacheB {
    public static final ComposableLambdaImpl cachedLambdaB;

    static {
        cachedLambdaB = new ComposableLambdaImpl(-666256927, false, SendMessageCoroutine.cacheBContent);
    }
}
