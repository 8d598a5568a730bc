package app.ui.components;

import app.ui.components.ComposeComponents;
import app.dispute.ui2.DisputeUi;
import java.io.Serializable;

/**
 * caseIndex 0, set by the AmountCardStyle constructor, draws AmountCard. Index 1, set by the
 * z2.j_2 constructor, draws renderTitledSection. config is Serializable so both types fit one
 * field, and the cast in invoke depends on caseIndex matching.
 */
public final class ShopRowContent implements M2.e_2 {
    public final String title;
    public final e0.o_2 modifier;
    public final String subtitle;
    public final M2.e_2 leadingIcon;
    public final Serializable config;
    public final M2.e_2 trailingIcon;
    public final int changed;
    public final int changedBits;
    public final int caseIndex;

    /**
     * The two constructors take their arguments in different orders: modifier first here, title
     * first in the other. Overloads are told apart by parameter types alone.
     */
    public ShopRowContent(e0.o_2 modifier, AmountCardStyle amountCardStyle, String str, String str2, M2.e_2 leadingIcon, M2.e_2 trailingIcon, int i5, int i6) {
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

    public ShopRowContent(String str, e0.o_2 modifier, String str2, M2.e_2 leadingIcon, z2.j_2 labeledValue, M2.e_2 trailingIcon, int i5, int i6) {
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
                S.q_2 composer = (S.q_2) obj;
                ((Integer) obj2).getClass();
                ComposeComponents.Notice(this.modifier, (AmountCardStyle) this.config, this.title, this.subtitle, this.leadingIcon, this.trailingIcon, composer, S.d_2.Z(this.changed | 1), this.changedBits);
                return z2.z_2.a;
            default:
                S.q_2 composer2 = (S.q_2) obj;
                ((Integer) obj2).getClass();
                DisputeUi.renderTitledSection(this.title, this.modifier, this.subtitle, this.leadingIcon, (z2.j_2) this.config, this.trailingIcon, composer2, S.d_2.Z(this.changed | 1), this.changedBits);
                return z2.z_2.a;
        }
    }
}
