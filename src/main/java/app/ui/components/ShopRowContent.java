/*
 * Restart lambda that calls one of two composables again with captured arguments. One is
 * ComposeComponents.Notice with a modifier, a NoticeLevel, two strings and two content lambdas.
 * The other is DisputeUi.renderTitledSection with a title, modifier, subtitle, leading lambda,
 * Pair and trailing lambda. The constructor used sets caseIndex and so decides the call.
 */
package app.ui.components;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.ui.components.ComposeComponents;
import app.dispute.ui2.DisputeUi;
import java.io.Serializable;

/**
 * caseIndex 0, set by the NoticeLevel constructor, draws AmountCard. Index 1, set by the
 * Pair constructor, draws renderTitledSection. config is Serializable so both types fit one
 * field, and the cast in invoke depends on caseIndex matching.
 */
public final class ShopRowContent implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    public final Function2 leadingIcon;
    public final Serializable config;
    public final Function2 trailingIcon;
    /**
     * The changed mask captured from the original call; invoke ORs 1 into it before passing it on.
     */
    public final int changed;
    public final int changedBits;
    public final int caseIndex;

    /**
     * Parameters follow Notice's order, modifier first, so invoke forwards the fields in the same
     * order.
     */
    public ShopRowContent(Modifier modifier, NoticeLevel amountCardStyle, String str, String str2, Function2 leadingIcon, Function2 trailingIcon, int i5, int i6) {
        this.caseIndex = 0;
        this.modifier = modifier;
        this.config = amountCardStyle;
        this.title = str;
        this.subtitle = str2;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changed = i5;
        this.changedBits = i6;
    }

    /**
     * Parameters follow renderTitledSection's order, title first and the Pair fifth.
     */
    public ShopRowContent(String str, Modifier modifier, String str2, Function2 leadingIcon, Pair labeledValue, Function2 trailingIcon, int i5, int i6) {
        this.caseIndex = 1;
        this.title = str;
        this.modifier = modifier;
        this.subtitle = str2;
        this.leadingIcon = leadingIcon;
        this.config = labeledValue;
        this.trailingIcon = trailingIcon;
        this.changed = i5;
        this.changedBits = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Index 0 calls ComposeComponents.Notice, with bit 0 of the changed mask forced
                // and changedBits passed as is.
                ComposeComponents.Notice(this.modifier, (NoticeLevel) this.config, this.title, this.subtitle, this.leadingIcon, this.trailingIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedBits);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                DisputeUi.renderTitledSection(this.title, this.modifier, this.subtitle, this.leadingIcon, (Pair) this.config, this.trailingIcon, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedBits);
                return Unit.INSTANCE;
        }
    }
}
