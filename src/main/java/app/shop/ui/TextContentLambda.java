/*
 * Replays TintedLabel or settingRow from stored arguments each time Compose calls invoke with a
 * Composer. text, color and changed serve both variants, and target is cast back to whatever the
 * chosen constructor stored.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.dispute.ui.AccountScreen;
import app.seller.ui.SellerApplicationScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A restartable wrapper for two composables, where the constructor chosen fixes variant. For
 * variant 0, target holds a Modifier; for variant 1, it holds an ImageVector icon.
 */
public final class TextContentLambda implements Function2 {
    public final int variant;
    public final String text;
    /**
     * Kept as a raw long and passed unchanged to either composable.
     */
    public final long color;
    public final Object target;
    public final int changed;

    public TextContentLambda(String text, long color, Modifier modifier, int changed) {
        this.variant = 0;
        this.text = text;
        this.color = color;
        this.target = modifier;
        this.changed = changed;
    }

    /**
     * The argument order differs from the first constructor: icon comes first and text last,
     * matching settingRow's order.
     */
    public TextContentLambda(ImageVector icon, long color, String text, int changed) {
        this.variant = 1;
        this.target = icon;
        this.color = color;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        switch (this.variant) {
            case 0: {
                ((Integer) flagsValue).intValue();
                // The Modifier cast holds only for instances built with the first constructor.
                // changed | 1 turns on the low bit, so for example 0 becomes 1.
                AccountScreen.TintedLabel(this.text, this.color, ((Modifier) this.target), ((Composer) composerValue), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) flagsValue).intValue();
                // The ImageVector cast holds only for instances built with the icon constructor.
                SellerApplicationScreens.settingRow(((ImageVector) this.target), this.color, this.text, ((Composer) composerValue), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
