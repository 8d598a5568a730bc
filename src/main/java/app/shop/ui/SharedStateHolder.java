package app.shop.ui;

/**
 * Global state that starts null. ResetStateCoroutine sets it back to null.
 */
public abstract class SharedStateHolder {
    public static final S.h0_2 sharedState = S.d_2.O(null, S.T_2.i);
}
