/*
 * Restart lambda that holds the full argument set of one of two composables so Compose can call it
 * again. The first constructor fixes index 0 and captures the inputs of
 * ChatScreenKt.labeledTextField. The second fixes index 1 and captures those of
 * AccountScreen.VerificationContent. Several fields are Object slots whose real type depends on
 * the constructor, and invoke casts them back according to caseIndex.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.dispute.ui.AccountScreen;
import app.dispute.ui.ChatScreenKt;

public final class ShopCardContent implements Function2 {
    public final String title;
    public final int iconRes;
    public final String description;
    public final Function1 onSelect;
    public final String actionLabel;
    public final boolean enabled;
    /**
     * Under index 0 this is the changed mask. Under index 1 it is a plain int argument of
     * VerificationContent, and changedBits takes the mask role instead.
     */
    public final int changed;
    public final String badge;
    public final boolean selected;
    /**
     * Holds the last String argument under index 0 and the confirm Function0 under index 1.
     */
    public final Object onConfirm;
    /**
     * Holds the Modifier under index 0 and the cancel Function0 under index 1.
     */
    public final Object onCancel;
    /**
     * Holds an Integer under index 0 and the badge-click Function0 under index 1.
     */
    public final Object badgeCount;
    public final int changedBits;
    public final int defaultBits;
    public final int caseIndex;

    public ShopCardContent(String str, Function1 onSelect, Modifier modifier, String str2, String str3, String str4, String str5, boolean z, boolean z2, int i5, Integer num, int i6, int i7, int i8) {
        this.caseIndex = 0;
        this.title = str;
        this.onSelect = onSelect;
        this.onCancel = modifier;
        this.description = str2;
        this.actionLabel = str3;
        this.badge = str4;
        this.onConfirm = str5;
        this.enabled = z;
        this.selected = z2;
        this.iconRes = i5;
        this.badgeCount = num;
        this.changed = i6;
        this.changedBits = i7;
        this.defaultBits = i8;
    }

    public ShopCardContent(String str, int i5, String str2, Function1 onSelect, String str3, boolean z, int i6, String str4, boolean z2, Function0 onConfirm, Function0 onCancel, Function0 onBadgeClick, int i7, int i8) {
        this.caseIndex = 1;
        this.title = str;
        this.iconRes = i5;
        this.description = str2;
        this.onSelect = onSelect;
        this.actionLabel = str3;
        this.enabled = z;
        this.changed = i6;
        this.badge = str4;
        this.selected = z2;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.badgeCount = onBadgeClick;
        this.changedBits = i7;
        this.defaultBits = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OR-ing 1 into the captured mask sets bit 0, so the call runs rather than skips.
                // defaultBits goes through as given, as the defaults mask.
                ChatScreenKt.labeledTextField(this.title, this.onSelect, (Modifier) this.onCancel, this.description, this.actionLabel, this.badge, (String) this.onConfirm, this.enabled, this.selected, this.iconRes, (Integer) this.badgeCount, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedBits), this.defaultBits);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here changedBits is the mask that gets bit 0 forced. defaultBits passes through
                // updateChangedFlags as a second changed mask, not as a defaults mask.
                AccountScreen.VerificationContent(this.title, this.iconRes, this.description, this.onSelect, this.actionLabel, this.enabled, this.changed, this.badge, this.selected, (Function0) this.onConfirm, (Function0) this.onCancel, (Function0) this.badgeCount, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultBits));
                return Unit.INSTANCE;
        }
    }
}
