package app.shop.ui;

/**
 * Chooses its target by description. A value of 0 calls HeaderRow, and any other value calls
 * b0.k_2.e. Both receive the same modifier and lambda.
 */
public final class ChatActions implements M2.e_2 {
    public final e0.o_2 modifier;
    public final a0.a_2 shape;
    public final int color;
    public final int description;

    /**
     * The last int is stored in description and picks the target. The third int is stored in color
     * and is used only as flags.
     */
    public ChatActions(e0.o_2 modifier, a0.a_2 composableLambda, int n, int n2) {
        this.description = n2;
        this.modifier = modifier;
        this.shape = composableLambda;
        this.color = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        S.q_2 composer = (S.q_2) object;
        ((Integer) object2).getClass();
        switch (this.description) {
            case 0: {
                // The low bit is always set on the stored flags before the call.
                int n = S.d_2.Z(this.color | 1);
                a0.a_2 composableLambda = this.shape;
                WalletComposables.HeaderRow(this.modifier, composableLambda, composer, n);
                return z2.z_2.a;
            }
        }
        int n = S.d_2.Z(this.color | 1);
        a0.a_2 composableLambda = this.shape;
        b0.k_2.e(this.modifier, composableLambda, composer, n);
        return z2.z_2.a;
    }
}
