/*
 * Builds the app theme around a content lambda in two nested stages. The outer stage, used for any
 * caseIndex other than 0, turns the ColorPalette into a color scheme and typography. It passes
 * them, with a case-0 instance of this class as content, to P.z_2.a. The inner stage builds two
 * S.n0_2 entries from textPrimary and headlineStyle and passes them with the caller's content to
 * S.d_2.b. Each stage can skip when the changed flags allow it.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ThemedScaffoldLambda implements Function2 {
    public final int caseIndex;
    public final ColorPalette theme;
    /**
     * The palette and the caller's content are shared by both stages, and the outer stage hands
     * them unchanged to the inner one.
     */
    public final ComposableLambdaImpl model;

    public ThemedScaffoldLambda(ColorPalette colorPalette, ComposableLambdaImpl model, int caseIndex) {
        this.caseIndex = caseIndex;
        this.theme = colorPalette;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        Composer composerImpl;
        ColorPalette theme = this.theme;
        ComposableLambdaImpl composableLambda = this.model;
        switch (caseIndex) {
            case 0:
                composerImpl = (Composer) composer;
                // Skipped when the low two bits of flags are 2 and the composer may skip, for
                // example flags 2 or 6. Otherwise the entries are rebuilt from the current
                // palette.
                if ((((Number) flags).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    S.z_2 contentColorKey = P.m_2.a;
                    long textPrimary = theme.textPrimary;
                    // The first entry wraps textPrimary in l0.t_2. The second applies L0.H_2.a to
                    // headlineStyle with the same textPrimary, so both entries carry one color.
                    S.d_2.b(new S.n0_2[]{contentColorKey.a(new l0.t_2(textPrimary)),
                            P.Q0_2.a.a(L0.H_2.a(TextStyles.headlineStyle, theme.textPrimary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214))}, composableLambda, composerImpl, 8);
                }
                return unit;
            default:
                composerImpl = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    P.g_2 colorScheme;
                    // Dark palettes start from a scheme filled entirely from R.b_2 fields, and
                    // light ones start from P.i_2.d().
                    if (theme.isDark) {
                        S.X0_2 localColorScheme = P.i_2.a;
                        colorScheme = new P.g_2(R.b_2.t, R.b_2.j, R.b_2.u, R.b_2.k, R.b_2.e, R.b_2.w, R.b_2.l, R.b_2.x, R.b_2.m, R.b_2.H, R.b_2.p, R.b_2.I, R.b_2.q, R.b_2.a, R.b_2.g, R.b_2.y, R.b_2.n, R.b_2.G, R.b_2.o, R.b_2.t, R.b_2.f, R.b_2.d, R.b_2.b, R.b_2.h, R.b_2.c, R.b_2.i, R.b_2.r, R.b_2.s, R.b_2.v, R.b_2.z, R.b_2.F, R.b_2.A, R.b_2.B, R.b_2.C, R.b_2.D, R.b_2.E);
                    } else {
                        colorScheme = P.i_2.d();
                    }
                    // Palette colors override parts of the base scheme. accent and textOnAccent
                    // fill two pairs of slots, bg and textPrimary two more, and bgElevated three
                    // in a row. bgSecondary, textSecondary, danger, separatorStrong and separator
                    // fill the rest. All other slots keep the base scheme or fixed l0.t_2 values.
                    P.g_2 materialColorScheme = new P.g_2(theme.accent, theme.textOnAccent, colorScheme.c, colorScheme.d, colorScheme.e, theme.accent, theme.textOnAccent, colorScheme.h, colorScheme.i, colorScheme.j, colorScheme.k, colorScheme.l, colorScheme.m, theme.bg, theme.textPrimary, theme.bg, theme.textPrimary, theme.bgSecondary, theme.textSecondary, l0.t_2.f, colorScheme.u, colorScheme.v, theme.danger, l0.t_2.c, colorScheme.y, colorScheme.z, theme.separatorStrong, theme.separator, l0.t_2.b, colorScheme.D, colorScheme.E, theme.bgElevated, theme.bgElevated, theme.bgElevated, theme.bgSecondary, theme.bg);
                    Q0.r_2 fontFamily = AppTheme.fontFamily;
                    // Headline variant whose line height is 1.6 times its font size.
                    long relaxedFontSize = SpacingValues.fontSizeLg;
                    N.e_2.S(relaxedFontSize);
                    // With this multiplier a font size of 15 gives a line height of 24, and 20
                    // gives 32.
                    TextStyle relaxedHeadline = L0.H_2.a(TextStyles.headlineStyle, 0L, relaxedFontSize, null, null, null, 0L, null, null, 0, 0,
                            N.e_2.o0(relaxedFontSize & 0xff00000000L, X0.m_2.c(relaxedFontSize) * 1.6F), null, null, 16646141);
                    // The first six typography styles come from R.n_2 with the app font family
                    // applied, the next nine are the app's own, and bodyStyle appears twice. The
                    // content is a composableLambda under a fixed key wrapping a case-0 instance,
                    // so the inner stage runs inside this one.
                    P.z_2.a(materialColorScheme, null, new P.R0_2(L0.H_2.a(R.n_2.d, 0L, 0L, null, fontFamily, null, 0L, null, null, 0, 0, 0L, null, null, 16777183),
                            L0.H_2.a(R.n_2.e, 0L, 0L, null, fontFamily, null, 0L, null, null, 0, 0, 0L, null, null, 16777183),
                            L0.H_2.a(R.n_2.f, 0L, 0L, null, fontFamily, null, 0L, null, null, 0, 0, 0L, null, null, 16777183),
                            L0.H_2.a(R.n_2.g, 0L, 0L, null, fontFamily, null, 0L, null, null, 0, 0, 0L, null, null, 16777183),
                            L0.H_2.a(R.n_2.h, 0L, 0L, null, fontFamily, null, 0L, null, null, 0, 0, 0L, null, null, 16777183),
                            L0.H_2.a(R.n_2.i, 0L, 0L, null, fontFamily, null, 0L, null, null, 0, 0, 0L, null, null, 16777183),
                            TextStyles.linkStyle, TextStyles.overlineStyle, TextStyles.bodyStyle,
                            relaxedHeadline,
                            TextStyles.headlineStyle, TextStyles.subtitleStyle, TextStyles.bodyStyle, TextStyles.captionStyle, TextStyles.titleStyle),
                            ComposableLambdaKt.composableLambda(composerImpl, -601786660, true, new ThemedScaffoldLambda(theme, composableLambda, 0)), composerImpl, 3072);
                }
                return unit;
        }
    }
}
