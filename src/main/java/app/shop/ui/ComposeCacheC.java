package app.shop.ui;

/**
 * Six shared a0.a_2 holders are created together at class load. Each pairs a fixed integer key
 * with a content lambda from SendMessageCoroutine or EmptyStateItems.
 */
public abstract class ComposeCacheC {
    public static final a0.a_2 lambdaA;
    public static final a0.a_2 lambdaB;
    public static final a0.a_2 lambdaC;
    public static final a0.a_2 lambdaD;
    public static final a0.a_2 lambdaE;
    public static final a0.a_2 lambdaF;

    static {
        lambdaA = new a0.a_2(-310606989, SendMessageCoroutine.cacheCFirstContent, false);
        lambdaB = new a0.a_2(199372019, SendMessageCoroutine.cacheCSecondContent, false);
        lambdaC = new a0.a_2(1744759909, SendMessageCoroutine.cacheCThirdContent, false);
        lambdaD = new a0.a_2(2142708409, EmptyStateItems.NoWalletCard, false);
        lambdaE = new a0.a_2(160973244, SendMessageCoroutine.cacheCFifthContent, false);
        lambdaF = new a0.a_2(147979536, EmptyStateItems.NoGoodsDisplayed, false);
    }
}
