package app.shop.ui;

public abstract class ComposeCacheA {
    public static final a0.a_2 cachedLambdaA;

    static {
        // This is built once when the class loads, and every user shares this instance.
        cachedLambdaA = new a0.a_2(634165795, SendMessageCoroutine.cacheAContent, false);
    }
}
