/*
 * Delegate shaped like a Compose restart lambda, with two constructors. The first makes invoke
 * call WalletComposables.LabeledSelector, and the second makes it call
 * ComposeUtils.ProductDetails, each with the stored arguments and the Composer given to invoke.
 * The value field is shared: it holds a callback for the first constructor and a string for the
 * second, and invoke casts it according to variant.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.util.ComposeUtils;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposableDelegate implements Function2 {
    public final int variant;
    public final String text;
    public final Object value;
    public final ArrayList entries;
    public final String label;
    public final Modifier modifier;
    public final String hint;
    public final boolean enabled;
    public final String supporting;
    public final int changed;
    public final int defaults;

    /**
     * This constructor always sets variant 0. value must hold the callback, because invoke casts
     * it to Function1.
     */
    public TextComposableDelegate(String str, Function1 callback, ArrayList arrayList, String str2, Modifier modifier, String str3, boolean z, String str4, int i, int i2) {
        this.variant = 0;
        this.text = str;
        this.value = callback;
        this.entries = arrayList;
        this.label = str2;
        this.modifier = modifier;
        this.hint = str3;
        this.enabled = z;
        this.supporting = str4;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * This constructor always sets variant 1 and stores str5 in value, which invoke casts to
     * String. Parameter and field order differ: str2 becomes label, str3 becomes hint, and str4
     * becomes supporting.
     */
    public TextComposableDelegate(String str, String str2, String str3, String str4, String str5, ArrayList arrayList, Modifier modifier, boolean z, int i, int i2) {
        this.variant = 1;
        this.text = str;
        this.label = str2;
        this.hint = str3;
        this.supporting = str4;
        this.value = str5;
        this.entries = arrayList;
        this.modifier = modifier;
        this.enabled = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Variant 0 passes arguments in LabeledSelector order: text, callback, entries, label,
        // modifier, hint, enabled, supporting. Any other variant passes them in ProductDetails
        // order: text, label, hint, supporting, value, entries, modifier, enabled. Both pass
        // changed with bit 0 set and defaults as stored.
        switch (this.variant) {
            case 0:
                WalletComposables.LabeledSelector(this.text, (Function1) this.value, this.entries, this.label, this.modifier, this.hint, this.enabled, this.supporting, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                ComposeUtils.ProductDetails(this.text, this.label, this.hint, this.supporting, (String) this.value, this.entries, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
