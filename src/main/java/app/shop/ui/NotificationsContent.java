/*
 * Draws either two labelled count badges, whose click handlers come from the store's getScope()
 * and getContext(), when showAds is true, or else a single small button whose handler comes from
 * getRefreshTokenKey(). Each branch runs inside its own replace group with a distinct key, so
 * Compose keeps the two layouts' slots apart when showAds flips.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.dispute.ui.DisputeComposables;
import app.ui.components.ButtonSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import session.SessionStore;
import app.ui.components.ComposeComponents;
import app.ui.components.Paddings;

public final class NotificationsContent implements Function2 {
    /**
     * adsTitleRes and messagesTitleRes go to the first and second badge as their fourth argument;
     * neither is used when showAds is false.
     */
    public final int adsTitleRes;
    public final int messagesTitleRes;
    public final boolean showAds;
    public final SessionStore viewModel;

    public NotificationsContent(boolean showAds, SessionStore viewModel, int adsTitleRes, int messagesTitleRes) {
        this.showAds = showAds;
        this.viewModel = viewModel;
        this.adsTitleRes = adsTitleRes;
        this.messagesTitleRes = messagesTitleRes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        // This tests the negation. Drawing happens unless the low two bits of changedFlags equal 2
        // and composer.getSkipping() is true.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.getSkipping()) {
            SessionStore sessionStore = this.viewModel;
            // The store's getters are cast to Function0 and used as click handlers, so they must
            // return a no-argument function.
            if (this.showAds) {
                composer.startReplaceGroup(936780283);
                DisputeComposables.LabelWithCountBadge("\u0627\u0639\u0644\u0627\u0646\u200c\u0647\u0627", (Function0) sessionStore.getScope(), null, this.adsTitleRes, false, 0L, InfoIcons.notificationsIcon, composer, 1572870, 52);
                DisputeComposables.LabelWithCountBadge("\u067e\u06cc\u0627\u0645\u200c\u0647\u0627", (Function0) sessionStore.getContext(), null, this.messagesTitleRes, false, 0L, InfoIcons.messagesIcon, composer, 1572870, 52);
                // Each branch closes its own group.
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(937095274);
                ComposeComponents.AppButton("ورود", (Function0) sessionStore.getRefreshTokenKey(), Paddings.padding(Modifier.Companion, 0.0F, 0.0F, 8, 0.0F, 11), null, ButtonSize.Sm, false, false, false, InfoIcons.loginIcon, composer, 100688262, 232);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
