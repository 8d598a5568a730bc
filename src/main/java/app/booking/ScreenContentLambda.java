package app.booking;

import app.dispute.ui2.DisputeUi;

/**
 * Composable content lambdas that draw a fixed icon or an empty spacer, chosen by id.
 * Each skips its work when the composer reports nothing to recompose.
 */
public final class ScreenContentLambda implements M2.e_2 {
    /**
     * Each constant's id selects a switch case below, so renumbering an id changes what that
     * constant draws.
     */
    public static final ScreenContentLambda ButtonsScreen = new ScreenContentLambda(0);
    public static final ScreenContentLambda HeaderScreen = new ScreenContentLambda(1);
    public static final ScreenContentLambda FooterScreen = new ScreenContentLambda(2);
    public static final ScreenContentLambda ListScreen = new ScreenContentLambda(3);
    public static final ScreenContentLambda EmptyScreen = new ScreenContentLambda(4);

    public final int $id;

    public ScreenContentLambda(int id) {
        this.$id = id;
    }
    public Object invoke(Object composerArg, Object flagsArg) {
        // Ids 0 to 3 pick fixed content. Any other id, not only 4, falls to the default branch.
        // Flags are read as Number here, so any Number type is accepted.
        switch (this.$id) {
            case 0:
            {
                S.q_2 composer = (S.q_2)composerArg;
                // The draw is skipped only when the low two bits of flags are exactly 2 and
                // composer.B() returns true; composer.O() is called in that case. Flags with 0, 1
                // or 3 in those bits always draw.
                if ((((Number)flagsArg).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                    return z2.z_2.a;
                }
                P.x_2.a(N.e_2.b0(), null, null, 0L, composer, 48, 12);
                return z2.z_2.a;
            }
            case 1:
            {
                S.q_2 composer = (S.q_2)composerArg;
                if ((((Number)flagsArg).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                    return z2.z_2.a;
                }
                P.x_2.a(a.a_2.l(), null, null, 0L, composer, 48, 12);
                return z2.z_2.a;
            }
            case 2:
            {
                S.q_2 composer = (S.q_2)composerArg;
                if ((((Number)flagsArg).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                    return z2.z_2.a;
                }
                // This is the only case that draws through renderSpacer rather than an icon. It
                // passes zero index and count and a changed mask of 0.
                DisputeUi.renderSpacer(0, 0, composer, 0, 3);
                return z2.z_2.a;
            }
            case 3:
            {
                S.q_2 composer = (S.q_2)composerArg;
                if ((((Number)flagsArg).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                    return z2.z_2.a;
                }
                // Cases 3 and default differ only in the icon source and share the same modifier
                // and masks.
                P.x_2.a(A2.H_2.q(), null, androidx.compose.foundation.layout.c_2.k(e0.l_2.a, 18), 0L, composer, 432, 8);
                return z2.z_2.a;
            }
            default:
            {
                S.q_2 composer = (S.q_2)composerArg;
                if ((((Number)flagsArg).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                    return z2.z_2.a;
                }
                P.x_2.a(A2.C_2.q(), null, androidx.compose.foundation.layout.c_2.k(e0.l_2.a, 18), 0L, composer, 432, 8);
                return z2.z_2.a;
            }
        }
    }
}
