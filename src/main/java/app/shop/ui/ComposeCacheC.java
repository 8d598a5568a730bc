package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Six shared ComposableLambdaImpl holders are created together at class load. Each pairs a fixed integer key
 * with a content lambda from SendMessageCoroutine or EmptyStateItems.
 */
public abstract class ComposeCacheC {
    public static final ComposableLambdaImpl lambdaA;
    public static final ComposableLambdaImpl lambdaB;
    public static final ComposableLambdaImpl lambdaC;
    public static final ComposableLambdaImpl lambdaD;
    public static final ComposableLambdaImpl lambdaE;
    public static final ComposableLambdaImpl lambdaF;

    static {
        lambdaA = new ComposableLambdaImpl(-310606989, false, SendMessageCoroutine.cacheCFirstContent);
        lambdaB = new ComposableLambdaImpl(199372019, false, SendMessageCoroutine.cacheCSecondContent);
        lambdaC = new ComposableLambdaImpl(1744759909, false, SendMessageCoroutine.cacheCThirdContent);
        lambdaD = new ComposableLambdaImpl(2142708409, false, EmptyStateItems.NoWalletCard);
        lambdaE = new ComposableLambdaImpl(160973244, false, SendMessageCoroutine.cacheCFifthContent);
        lambdaF = new ComposableLambdaImpl(147979536, false, EmptyStateItems.NoGoodsDisplayed);
    }
}
