/*
 * Delegate shaped like a Compose restart lambda that calls WalletComposables.ShowMoreSection again
 * with the two flags, action and value stored at construction, plus the Composer handed to invoke.
 */
package app.shop.ui;

public final class ComposableDelegate implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final boolean flagA;
    public final boolean flagB;
    public final kotlin.jvm.functions.Function0 action;
    public final Object value;
    public final int changed;

    public ComposableDelegate(boolean z, boolean z2, kotlin.jvm.functions.Function0 action, Object obj, int i, int i2) {
        // The last constructor argument is the variant and the one before it is the changed value,
        // so swapping them at a call site would pass the wrong bits to ShowMoreSection.
        this.variant = i2;
        this.flagA = z;
        this.flagB = z2;
        this.action = action;
        this.value = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Both branches make the same call with the same arguments, so the variant has no effect
        // on what is drawn.
        switch (this.variant) {
            case 0:
                WalletComposables.ShowMoreSection(this.flagA, this.flagB, this.action, this.value, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                WalletComposables.ShowMoreSection(this.flagA, this.flagB, this.action, this.value, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
