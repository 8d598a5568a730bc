package app.ui.components;

import app.dispute.ui.ChatScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders ChatLayout with content built from the captured values. The constructor's parameter
 * order differs from the field order, so callers must follow the constructor.
 */
public final class OverlayContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final j0.n_2 interactionSource;
    public final boolean enabled;
    public final String badge;
    public final boolean checked;
    public final H.d0_2 colors;
    public final L0.H_2 textStyle;
    public final D0.l1_2 border;
    public final R0.y_2 contentColor;
    public final int padding;
    public final int elevation;
    public final int spacing;
    public final boolean expanded;
    public final ResultState shape;
    public final M2.c_2 onClick;
    public final S.Z_2 state;

    public OverlayContentLambda(String title, boolean expanded, boolean enabled, S.Z_2 state,
            String subtitle, ResultState shape, int padding, int spacing, j0.n_2 interactionSource,
            R0.y_2 contentColor, M2.c_2 onClick, boolean checked, L0.H_2 textStyle,
            H.d0_2 colors, int elevation, D0.l1_2 border, String badge) {
        this.title = title;
        this.expanded = expanded;
        this.enabled = enabled;
        this.state = state;
        this.subtitle = subtitle;
        this.shape = shape;
        this.padding = padding;
        this.spacing = spacing;
        this.interactionSource = interactionSource;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.checked = checked;
        this.textStyle = textStyle;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.badge = badge;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        S.q_2 composer = (S.q_2) p0;
        // When the low two bits of p1 equal 2 and composer.B() is true, O() is called and nothing
        // is drawn.
        if ((((Number) p1).intValue() & 3) == 2 && composer.B()) {
            composer.O();
            return Unit.INSTANCE;
        }
        boolean hasTitle = title != null;
        // state is read again on every invocation. A null or non-Boolean value throws here.
        boolean stateValue = ((Boolean) state.getValue()).booleanValue();
        String str = subtitle;
        ResultState rs = shape;
        j0.n_2 src = interactionSource;
        R0.y_2 color = contentColor;
        M2.c_2 callback = onClick;
        boolean flag = expanded;
        String badgeText = badge;
        int pad = padding;
        H.d0_2 c = colors;
        int elev = elevation;
        D0.l1_2 b = border;
        boolean ck = checked;
        S.Z_2 st = state;
        L0.H_2 style = textStyle;
        int gap = spacing;
        boolean en = enabled;
        // expanded and enabled go both to ChatLayout and into EmptyIcons. The state object itself
        // is also passed along.
        ChatScreenKt.ChatLayout(hasTitle, stateValue, flag, en,
                a0.f_2.d(1330861305,
                        new EmptyIcons(str, rs, pad, gap, src, color, callback, flag, ck, style, c,
                                en, elev, b, st, badgeText),
                        composer),
                composer, 24576);
        return Unit.INSTANCE;
    }
}
