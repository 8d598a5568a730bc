/*
 * Renders a ChatLayout whose inner content is a remembered composable lambda built from this
 * object's captured inputs. invoke first checks whether Compose lets it skip. It then reads the
 * boolean held in state, copies each field to a local and hands them to an EmptyIcons instance
 * wrapped by composableLambda. The four leading values given to ChatLayout are whether title is
 * non-null, the current state value, expanded and enabled.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import app.livestream.ResultState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import app.dispute.ui.ChatScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final FocusRequester interactionSource;
    public final boolean enabled;
    public final String badge;
    public final boolean checked;
    public final KeyboardOptions colors;
    public final TextStyle textStyle;
    public final SoftwareKeyboardController border;
    public final VisualTransformation contentColor;
    public final int padding;
    public final int elevation;
    public final int spacing;
    public final boolean expanded;
    public final ResultState shape;
    public final Function1 onClick;
    public final MutableState state;

    /**
     * Constructor parameters come in a different order from the fields. All of them are stored as
     * given, a null title included.
     */
    public OverlayContentLambda(String title, boolean expanded, boolean enabled, MutableState state,
            String subtitle, ResultState shape, int padding, int spacing, FocusRequester interactionSource,
            VisualTransformation contentColor, Function1 onClick, boolean checked, TextStyle textStyle,
            KeyboardOptions colors, int elevation, SoftwareKeyboardController border, String badge) {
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
        Composer composer = (Composer) p0;
        // When the low two bits of p1 equal 2 and composer.getSkipping() is true, O() is called and nothing
        // is drawn.
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            // skipToGroupEnd keeps what this group emitted on the previous pass, so neither the
            // fields nor state are read on this path.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Only whether title is null reaches ChatLayout; the title text itself is not passed on.
        boolean hasTitle = title != null;
        // state must hold a Boolean, or the cast throws. Reading it during composition makes this
        // lambda re-run when the state changes.
        boolean stateValue = ((Boolean) state.getValue()).booleanValue();
        String str = subtitle;
        ResultState rs = shape;
        FocusRequester src = interactionSource;
        VisualTransformation color = contentColor;
        Function1 callback = onClick;
        boolean flag = expanded;
        String badgeText = badge;
        int pad = padding;
        KeyboardOptions c = colors;
        int elev = elevation;
        SoftwareKeyboardController b = border;
        boolean ck = checked;
        MutableState st = state;
        TextStyle style = textStyle;
        int gap = spacing;
        boolean en = enabled;
        // composableLambda remembers one ComposableLambdaImpl for this call site under the fixed
        // key with tracking on. On each pass it updates that instance to the freshly built
        // EmptyIcons block, which gets the state object as well as the expanded, checked and
        // enabled flags.
        ChatScreenKt.ChatLayout(hasTitle, stateValue, flag, en,
                (Function2) ComposableLambdaKt.composableLambda(composer, 1330861305, true, new EmptyIcons(str, rs, pad, gap, src, color, callback, flag, ck, style, c,
                                en, elev, b, st, badgeText)),
                composer, 24576);
        return Unit.INSTANCE;
    }
}
