/*
 * Composable body for the dashboard's getting-started card. A card is drawn only when the banner
 * has not been dismissed and the status is APPROVED. The card text shows how many stages are done
 * out of the checklist's total, and its content is a SellerDashboardSection of variant 0 that
 * receives the dashboard and the navigation callback. Otherwise nothing is emitted.
 */
package ui;

import androidx.compose.runtime.Composer;

import shop.besarfeh.core.network.model.ApplicationStatus;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.util.FormattersKt;
import app.dispute.ui2.DisputeUi;

import shop.besarfeh.core.network.model.SellerDashboard;

public final class ApprovedDashboardContent implements Function2 {

    public final boolean dismissed;
    public final ApplicationStatus status;
    public final int stage;
    public final SellerDashboard dashboard;
    public final Function1 navigation;
    public ApprovedDashboardContent(boolean z, ApplicationStatus applicationStatus, int i, SellerDashboard sellerDashboard, Function1 suspendFunction1) {
        this.dismissed = z;
        this.status = applicationStatus;
        this.stage = i;
        this.dashboard = sellerDashboard;
        this.navigation = suspendFunction1;
    }
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        SellerDashboard sellerDashboard = this.dashboard;
        // The usual Compose skip test: the body is skipped only when the changed bits equal 2 and
        // the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            if (!this.dismissed && this.status == ApplicationStatus.APPROVED) {
                // For stage 3 and a checklist of 7 entries, the two formatted numbers are joined
                // with fixed text, giving "3 … 7 …".
                String stageText = FormattersKt.formatWithSeparators(this.stage);
                String totalText = FormattersKt.formatWithSeparators(sellerDashboard.getChecklist().size());
                DisputeUi.renderActionCard(null, "شروع کار", stageText + " از " + totalText + " مرحله انجام شده است.", null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer, -524159846, true, new SellerDashboardSection(sellerDashboard, this.navigation, 0)), composer, 196656, 25);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
