package app.ui.components;

import app.dispute.ui.AppScreensKt;
import app.seller.ui.AddressErrors;
import app.ui.util.ComposeUtils;
import shop.besarfeh.core.network.model.AddressInput;

/**
 * Each constructor fixes the target. The String overload sets caseIndex 0 for sectionHeader, and
 * the AddressInput overload sets 1 for AddressFormFields. Fields are typed loosely, so the casts
 * in invoke only hold for an instance built by the matching constructor.
 */
public final class ShopFormContent implements M2.e_2 {
    public final int caseIndex;
    public final String title;
    public final e0.o_2 modifier;
    public final Object payload;
    public final z2.e_2 leadingContent;
    public final Object trailingContent;
    public final int changed;
    public final int changedBits;

    public ShopFormContent(String title, e0.o_2 modifier, String payload, M2.e_2 leadingContent, M2.e_2 trailingContent, int changed, int changedBits) {
        this.caseIndex = 0;
        this.title = title;
        this.modifier = modifier;
        this.payload = payload;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                ((Integer) obj2).getClass();
                AppScreensKt.sectionHeader(this.title, this.modifier, (String) this.payload, (M2.e_2) this.leadingContent, (M2.e_2) this.trailingContent, (S.q_2) obj, S.d_2.Z(this.changed | 1), this.changedBits);
                return z2.z_2.a;
            default:
                ((Integer) obj2).getClass();
                // In this case, payload, leadingContent and trailingContent hold the AddressInput,
                // the M2.c_2 callback and the AddressErrors. The field names fit only case 0.
                ComposeUtils.AddressFormFields((AddressInput) this.payload, (M2.c_2) this.leadingContent, this.modifier, (AddressErrors) this.trailingContent, this.title, (S.q_2) obj, S.d_2.Z(this.changed | 1), this.changedBits);
                return z2.z_2.a;
        }
    }

    public ShopFormContent(AddressInput payload, M2.c_2 leadingContent, e0.o_2 modifier, AddressErrors trailingContent, String title, int changed, int changedBits) {
        this.caseIndex = 1;
        this.payload = payload;
        this.leadingContent = leadingContent;
        this.modifier = modifier;
        this.trailingContent = trailingContent;
        this.title = title;
        this.changed = changed;
        this.changedBits = changedBits;
    }
}
