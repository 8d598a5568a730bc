/*
 * Redraws Blocks.HomeScreen from the values captured at construction.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import app.dispute.ui.Blocks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes label, isVisible and defaultFlags unchanged to Blocks.HomeScreen, with bit 0 of flags set, so 2
 * becomes 3. changedFlags is ignored.
 */
public final class LiveSectionHeader implements Function2 {
    /**
     * label holds the NavController given to HomeScreen as its first argument.
     */
    public final NavController label;
    public final boolean isVisible;
    /**
     * flags goes through updateChangedFlags as HomeScreen's changed-flag argument, while
     * defaultFlags follows it as the final argument.
     */
    public final int flags;
    public final int defaultFlags;

    public LiveSectionHeader(NavController label, boolean isVisible, int flags, int defaultFlags) {
        this.label = label;
        this.isVisible = isVisible;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        ((Number) changedFlags).intValue();
        // flags and defaultFlags are both plain ints, so swapping them here would compile yet hand
        // HomeScreen the wrong values.
        Blocks.HomeScreen(this.label, this.isVisible, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
