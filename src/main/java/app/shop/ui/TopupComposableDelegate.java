/*
 * Delegate shaped like a Compose restart lambda that keeps every argument of
 * TopupScreensKt.topupDialog and makes that call again with the Composer passed to invoke.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import shop.besarfeh.core.network.model.TopupContext;

/**
 * Compared with ClickComposableDelegate, this class holds no modifier or balance, and it adds
 * enabled and label. Its variant is stored, but both branches make the same call.
 */
public final class TopupComposableDelegate implements Function2<Object, Object, Object> {
    public final int variant;
    public final boolean enabled;
    public final Function0 onClick;
    public final NavHostController navController;
    public final String title;
    public final Long amount;
    public final TopupContext topupContext;
    public final Function2 onResult;
    public final String label;
    public final int changed;
    public final int changedAux;

    /**
     * Parameters arrive as enabled, onClick, navController, title, amount, topupContext, onResult
     * and label, then changed and changedAux, with the variant last.
     */
    public TopupComposableDelegate(boolean z, Function0 onClick, NavHostController navController, String str, Long l, TopupContext topupContext, Function2 onResult, String str2, int i, int i2, int i3) {
        this.variant = i3;
        this.enabled = z;
        this.onClick = onClick;
        this.navController = navController;
        this.title = str;
        this.amount = l;
        this.topupContext = topupContext;
        this.onResult = onResult;
        this.label = str2;
        this.changed = i;
        this.changedAux = i2;
    }

    /**
     * Both variants make the same topupDialog call. changed gets bit 0 set through updateChangedFlags, and
     * changedAux is passed as stored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                TopupScreensKt.topupDialog(this.enabled, this.onClick, this.navController, this.title, this.amount, this.topupContext, this.onResult, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedAux);
                return Unit.INSTANCE;
            default:
                TopupScreensKt.topupDialog(this.enabled, this.onClick, this.navController, this.title, this.amount, this.topupContext, this.onResult, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedAux);
                return Unit.INSTANCE;
        }
    }
}
