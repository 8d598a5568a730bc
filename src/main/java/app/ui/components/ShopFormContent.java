/*
 * Restart lambda that calls one of two composables again with captured arguments. Index 0 calls
 * ListControlsKt.sectionHeader with a title, modifier, a second string and two content lambdas.
 * Index 1 calls ComposeUtils.AddressFormFields with an address, change callback, modifier, errors
 * and title. Each constructor fixes its own index, so the casts in invoke match what was stored.
 */
package app.ui.components;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.dispute.ui.ListControlsKt;
import app.seller.ui.AddrErrors;
import app.ui.util.ComposeUtils;
import shop.besarfeh.core.network.model.AddressInput;

public final class ShopFormContent implements Function2 {
    public final int caseIndex;
    public final String title;
    public final Modifier modifier;
    /**
     * Declared as Object, like trailingContent, with leadingContent as Function, so each slot can
     * take either constructor's value.
     */
    public final Object payload;
    public final Function leadingContent;
    public final Object trailingContent;
    public final int changed;
    public final int changedBits;

    public ShopFormContent(String title, Modifier modifier, String payload, Function2 leadingContent, Function2 trailingContent, int changed, int changedBits) {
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
                // changed gets bit 0 set through updateChangedFlags, and changedBits is passed as
                // given; case 1 does the same.
                ListControlsKt.sectionHeader(this.title, this.modifier, (String) this.payload, (Function2) this.leadingContent, (Function2) this.trailingContent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedBits);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // In this case, payload, leadingContent and trailingContent hold the AddressInput,
                // the Function1 callback and the AddressErrors. The field names fit only case 0.
                ComposeUtils.AddressFormFields((AddressInput) this.payload, (Function1) this.leadingContent, this.modifier, (AddrErrors) this.trailingContent, this.title, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedBits);
                return Unit.INSTANCE;
        }
    }

    /**
     * A normal overload declared after invoke; its AddressInput first parameter selects it.
     */
    public ShopFormContent(AddressInput payload, Function1 leadingContent, Modifier modifier, AddrErrors trailingContent, String title, int changed, int changedBits) {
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
