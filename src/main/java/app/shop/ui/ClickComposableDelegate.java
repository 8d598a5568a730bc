/*
 * Two-argument function shaped like a Compose restart lambda. It stores every argument of
 * TopupScreensKt.topupScreen, and when invoked with a Composer and an int it calls topupScreen
 * again with those same stored values.
 */
package app.shop.ui;

import shop.besarfeh.core.network.model.TopupContext;

public final class ClickComposableDelegate implements kotlin.jvm.functions.Function2 {
    public final androidx.navigation.NavHostController navController;
    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    public final Long amount;
    public final Long balance;
    public final TopupContext topupContext;
    public final kotlin.jvm.functions.Function2 onResult;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int changedAux;

    public ClickComposableDelegate(androidx.navigation.NavHostController navController, String str, androidx.compose.ui.Modifier modifier, Long l, Long l2, TopupContext topupContext, kotlin.jvm.functions.Function2 onResult, kotlin.jvm.functions.Function0 onClick, int i, int i2) {
        this.navController = navController;
        this.title = str;
        this.modifier = modifier;
        this.amount = l;
        this.balance = l2;
        this.topupContext = topupContext;
        this.onResult = onResult;
        this.onClick = onClick;
        this.changed = i;
        this.changedAux = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // changed gets bit 0 set before it goes through updateChangedFlags (for example 6 becomes
        // 7), while changedAux is passed as stored. The Composer is the one cast from the first
        // argument.
        TopupScreensKt.topupScreen(this.navController, this.title, this.modifier, this.amount, this.balance, this.topupContext, this.onResult, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedAux);
        return kotlin.Unit.INSTANCE;
    }
}
