/*
 * Composable body for two dashboard cards, and the kind field picks which one is drawn. Kind 0
 * draws a titled card whose content is a SellerDashboardSection of variant 1. Any other kind draws
 * a different titled card with variant 2, followed by a danger notice when the seller's status is
 * SUSPENDED. Both branches pass the same dashboard and click callback to the section. Both also
 * return Unit.INSTANCE after drawing, or skip the group when Compose reports nothing changed.
 */
package ui;

import androidx.compose.runtime.Composer;

import shop.besarfeh.core.network.model.ApplicationStatus;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.components.ComposeComponents;
import app.dispute.ui2.DisputeUi;

import app.ui.components.NoticeLevel;

import shop.besarfeh.core.network.model.SellerDashboard;

public final class DashboardBannerContent implements Function2 {

    public final int kind;
    public final SellerDashboard dashboard;
    public final Function1 onClick;

    /**
     * The kind comes last in the constructor but is stored first, and it is fixed for the life of
     * the instance.
     */
    public DashboardBannerContent(SellerDashboard sellerDashboard, Function1 suspendFunction1, int i) {
        this.kind = i;
        this.dashboard = sellerDashboard;
        this.onClick = suspendFunction1;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    DisputeUi.renderActionCard(null, "لایو بعدی", null, null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer, 84212500, true, new SellerDashboardSection(this.dashboard, this.onClick, 1)), composer, 196656, 29);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every value other than 0 falls here, not only 1.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    SellerDashboard sellerDashboard = this.dashboard;
                    DisputeUi.renderActionCard(null, "کارهای در انتظار", null, null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer2, 905313290, true, new SellerDashboardSection(sellerDashboard, this.onClick, 2)), composer2, 196656, 29);
                    // The suspension notice is added below the card, and only for SUSPENDED. Other
                    // statuses show the card alone.
                    if (sellerDashboard.getSellerStatus() == ApplicationStatus.SUSPENDED) {
                        ComposeComponents.Notice(null, NoticeLevel.Danger, "حساب تعلیق شده", "برای رفع تعلیق با پشتیبانی تماس بگیرید.", null, null, composer2, 3504, 49);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
