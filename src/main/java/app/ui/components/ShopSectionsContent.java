/*
 * Composable content lambda that draws one of eight small pieces, chosen by caseIndex and coloured
 * from a shared ResultState. Case 0 draws a block coloured with skeletonColor, and cases 1 and 4
 * make the same call with indicatorColor and the value 36. Cases 2 and 5 use iconTint with 40, and
 * cases 3 and 6 use altIconTint with 40. The default case draws a cached storefront vector and two
 * styled Persian strings. Every case first checks whether Compose lets it skip.
 */
package app.ui.components;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.dispute.ui.AccountScreen;
import app.dispute.ui2.DisputeUi;
import app.seller.ui.SellerApplicationScreens;

public final class ShopSectionsContent implements Function2 {
    /**
     * Values 0 to 6 select their own case; any other value, negative included, reaches the
     * storefront branch.
     */
    public final int caseIndex;
    /**
     * Shared by every case, which reads only its colours: skeletonColor, indicatorColor, iconTint,
     * altIconTint and secondaryTextColor.
     */
    public final ResultState state;

    /**
     * State comes first and the index second; both stay fixed for the instance's lifetime.
     */
    public ShopSectionsContent(ResultState resultState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = resultState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once here for cases 1 to 6; case 0 reads Modifier.Companion again into its own
        // local, with the same result.
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Every case returns this same Unit after drawing or skipping.
        Unit unit = Unit.INSTANCE;
        ResultState resultState = this.state;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the second argument equal 2 and composer.getSkipping() returns
                // true, only composer.O() runs and nothing is drawn. Every case below repeats this
                // guard and must keep it ahead of any drawing.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                Modifier.Companion modifierCompanion2 = Modifier.Companion;
                // Used twice in the modifier chain below, so changing it changes both places.
                float padding = 4;
                Modifier placeholderModifier = DisputeUi.clipToShape(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.i(modifierCompanion2, 0.0f, 8, 0.0f, padding, 5), 40), padding), G.e_2.a(2));
                // Read from a static field and passed together with the skeleton colour.
                androidx.lifecycle.P_2 backgroundShape = l0.O_2.a;
                A.p_2.a(androidx.compose.foundation.a_2.b(placeholderModifier, resultState.skeletonColor, backgroundShape), composer, 0);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                // Case 4 repeats this call with identical arguments, so changing one without the
                // other makes the two indices differ.
                P.w0_2.a(androidx.compose.foundation.layout.c_2.k(modifierCompanion, 36), resultState.indicatorColor, 3, 0L, 0, composer2, 390, 24);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                // Identical to case 5; both pass iconTint and the value 40.
                P.x_2.a(a.a_2.q(), null, androidx.compose.foundation.layout.c_2.k(modifierCompanion, 40), resultState.iconTint, composer3, 432, 0);
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return unit;
                }
                // Identical to case 6; both pass altIconTint in place of iconTint.
                P.x_2.a(A2.H_2.s(), null, androidx.compose.foundation.layout.c_2.k(modifierCompanion, 40), resultState.altIconTint, composer4, 432, 0);
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return unit;
                }
                // Same call as case 1.
                P.w0_2.a(androidx.compose.foundation.layout.c_2.k(modifierCompanion, 36), resultState.indicatorColor, 3, 0L, 0, composer5, 390, 24);
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    return unit;
                }
                // Same call as case 2.
                P.x_2.a(a.a_2.q(), null, androidx.compose.foundation.layout.c_2.k(modifierCompanion, 40), resultState.iconTint, composer6, 432, 0);
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                    return unit;
                }
                // Same call as case 3.
                P.x_2.a(A2.H_2.s(), null, androidx.compose.foundation.layout.c_2.k(modifierCompanion, 40), resultState.altIconTint, composer7, 432, 0);
                return unit;
            default:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                    return unit;
                }
                // The storefront icon is built once and cached.
                ImageVector storefrontIcon = AccountScreen.storefrontIcon;
                // The static AccountScreen.storefrontIcon is shared. The first call to get here
                // builds the vector, and later calls, from any instance, reuse it.
                if (storefrontIcon == null) {
                    // Runs only while the cached field is null; the fixed name and path commands
                    // give the same vector on every build.
                    r0.d_2 iconBuilder = new r0.d_2("Filled.Storefront", false);
                    int defaultFillType = r0.A_2.a;
                    l0.W_2 fill = new l0.W_2(l0.t_2.b);
                    S.V0_2 path = new S.V0_2(2);
                    path.l(21.9f, 8.89f);
                    path.k(-1.05f, -4.37f);
                    path.g(-0.22f, -0.9f, -1.0f, -1.52f, -1.91f, -1.52f);
                    path.h(5.05f);
                    path.f(4.15f, 3.0f, 3.36f, 3.63f, 3.15f, 4.52f);
                    path.j(2.1f, 8.89f);
                    path.g(-0.24f, 1.02f, -0.02f, 2.06f, 0.62f, 2.88f);
                    path.f(2.8f, 11.88f, 2.91f, 11.96f, 3.0f, 12.06f);
                    path.p(19.0f);
                    path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path.i(14.0f);
                    path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.q(-6.94f);
                    path.g(0.09f, -0.09f, 0.2f, -0.18f, 0.28f, -0.28f);
                    path.f(21.92f, 10.96f, 22.15f, 9.91f, 21.9f, 8.89f);
                    path.e();
                    path.l(18.91f, 4.99f);
                    path.k(1.05f, 4.37f);
                    path.g(0.1f, 0.42f, 0.01f, 0.84f, -0.25f, 1.17f);
                    path.f(19.57f, 10.71f, 19.27f, 11.0f, 18.77f, 11.0f);
                    path.g(-0.61f, 0.0f, -1.14f, -0.49f, -1.21f, -1.14f);
                    path.j(16.98f, 5.0f);
                    path.j(18.91f, 4.99f);
                    path.e();
                    path.l(13.0f, 5.0f);
                    path.i(1.96f);
                    path.k(0.54f, 4.52f);
                    path.g(0.05f, 0.39f, -0.07f, 0.78f, -0.33f, 1.07f);
                    path.f(14.95f, 10.85f, 14.63f, 11.0f, 14.22f, 11.0f);
                    path.f(13.55f, 11.0f, 13.0f, 10.41f, 13.0f, 9.69f);
                    path.p(5.0f);
                    path.e();
                    path.l(8.49f, 9.52f);
                    path.j(9.04f, 5.0f);
                    path.h(11.0f);
                    path.q(4.69f);
                    path.f(11.0f, 10.41f, 10.45f, 11.0f, 9.71f, 11.0f);
                    path.g(-0.34f, 0.0f, -0.65f, -0.15f, -0.89f, -0.41f);
                    path.f(8.57f, 10.3f, 8.45f, 9.91f, 8.49f, 9.52f);
                    path.e();
                    path.l(4.04f, 9.36f);
                    path.j(5.05f, 5.0f);
                    path.i(1.97f);
                    path.j(6.44f, 9.86f);
                    path.f(6.36f, 10.51f, 5.84f, 11.0f, 5.23f, 11.0f);
                    path.g(-0.49f, 0.0f, -0.8f, -0.29f, -0.93f, -0.47f);
                    path.f(4.03f, 10.21f, 3.94f, 9.78f, 4.04f, 9.36f);
                    path.e();
                    path.l(5.0f, 19.0f);
                    path.q(-6.03f);
                    path.f(5.08f, 12.98f, 5.15f, 13.0f, 5.23f, 13.0f);
                    path.g(0.87f, 0.0f, 1.66f, -0.36f, 2.24f, -0.95f);
                    path.g(0.6f, 0.6f, 1.4f, 0.95f, 2.31f, 0.95f);
                    path.g(0.87f, 0.0f, 1.65f, -0.36f, 2.23f, -0.93f);
                    path.g(0.59f, 0.57f, 1.39f, 0.93f, 2.29f, 0.93f);
                    path.g(0.84f, 0.0f, 1.64f, -0.35f, 2.24f, -0.95f);
                    path.g(0.58f, 0.59f, 1.37f, 0.95f, 2.24f, 0.95f);
                    path.g(0.08f, 0.0f, 0.15f, -0.02f, 0.23f, -0.03f);
                    path.p(19.0f);
                    path.h(5.0f);
                    path.e();
                    r0.d_2.a(iconBuilder, path.a, fill);
                    // The chained assignment stores the result in the static field and the local
                    // at once, so this call and later ones draw the same object.
                    storefrontIcon = AccountScreen.storefrontIcon = iconBuilder.b();
                }
                // Changed mask 0 and defaults mask 6 (bits 1 and 2) let both 0L arguments take
                // their defaults.
                SellerApplicationScreens.sectionDivider(storefrontIcon, 0L, 0L, composer8, 0, 6);
                // The title text builds on TextStyles.titleStyle and leaves the slot after the
                // style at 0L, so it takes no colour from resultState.
                P.Q0_2.b("فروشنده نمونه شوید", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L0.H_2.a(TextStyles.titleStyle, 0L, 0L, null, null, null, 0L, null, null, 3, 0, 0L, null, null, 16744447), composer8, 6, 0, 65534);
                // This text passes resultState.secondaryTextColor where the title passes 0L. Its
                // mask is 16744446, one less than the title's 16744447, so the lowest bit is
                // cleared for that slot.
                P.Q0_2.b("کالاهایتان را در لایو معرفی کنید و با حراج زمان\u200cدار یا تخفیف نفرات اول بفروشید.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L0.H_2.a(TextStyles.bodyStyle, resultState.secondaryTextColor, 0L, null, null, null, 0L, null, null, 3, 0, 0L, null, null, 16744446), composer8, 6, 0, 65534);
                return unit;
        }
    }
}
