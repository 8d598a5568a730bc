/*
 * Holds one ComposableLambdaImpl, built at class load from SendMessageCoroutine.cacheAContent
 * under a fixed key and shared by every user.
 */
package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeCacheA {
    public static final ComposableLambdaImpl cachedLambdaA;

    static {
        cachedLambdaA = new ComposableLambdaImpl(634165795, false, SendMessageCoroutine.cacheAContent);
    }
}
