package app.shop.ui;

public abstract class ComposeCacheB {
    public static final a0.a_2 cachedLambdaB;

    static {
        // This is built once when the class loads, and every user shares this instance.
        cachedLambdaB = new a0.a_2(-666256927, SendMessageCoroutine.cacheBContent, false);
    }
}
