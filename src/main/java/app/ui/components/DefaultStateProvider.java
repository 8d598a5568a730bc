package app.ui.components;

import app.delivery.OrderFilter;
import app.dispute.DisputeLabels;
import app.dispute.DisputeTab;
import app.dispute2.DisputeUiKt;
import shop.besarfeh.core.network.model.LiveStatus;
import shop.besarfeh.core.network.model.OrderStatus;
import app.product.form.DetailState;
import app.seller.live.LiveSetupScreens;
import app.shop.ui.DisputeScreens;
import app.shop.ui.ShopTab;
import app.shop.ui.WalletComposables;
import android.os.Handler;
import android.os.Looper;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Returns a value chosen by kind. Cases 4, 5, 7, 8, 15 and 17 return unit instead of a value.
 */
public final class DefaultStateProvider implements M2.a_2 {
    public final int kind;

    public DefaultStateProvider(int type) {
        this.kind = type;
    }

    @Override
    public final Object invoke() {
        z2.z_2 unit = z2.z_2.a;
        switch (kind) {
            case 0:
                // Creates a new Handler on the main looper every time it is called.
                return new Handler(Looper.getMainLooper());
            case 1:
                return S.d_2.O(DisputeTab.APPLICATIONS, S.T_2.i);
            case 2:
                return S.d_2.O(Boolean.FALSE, S.T_2.i);
            case 3:
                return S.d_2.O(null, S.T_2.i);
            case 4:
                // Reading the static field initializes its class, and the value itself is dropped.
                // Cases 7, 8, 15 and 17 work the same way.
                LinkedHashMap typeLabels = DisputeLabels.typeLabels;
                return unit;
            case 5:
                return unit;
            case 6:
                return S.d_2.O(null, S.T_2.i);
            case 7:
                List transactionTypeFilters = WalletComposables.transactionTypeFilters;
                return unit;
            case 8:
                Object proposalActionLabels = DisputeScreens.proposalActionLabels;
                return unit;
            case 9:
                return S.d_2.O(ShopTab.LIVES, S.T_2.i);
            case 10:
                return S.d_2.O(Boolean.FALSE, S.T_2.i);
            case 11:
                return S.d_2.O(Boolean.FALSE, S.T_2.i);
            case 12:
                return S.d_2.O("", S.T_2.i);
            case 13:
                return S.d_2.O("", S.T_2.i);
            case 14:
                // Starts at the boxed Integer 30.
                return S.d_2.O(30, S.T_2.i);
            case 15:
                Object requestTypeLabels = DisputeUiKt.requestTypeLabels;
                return unit;
            case 16:
                return S.d_2.O(null, S.T_2.i);
            case 17:
                List stepTitles = LiveSetupScreens.stepTitles;
                return unit;
            case 18:
                return S.d_2.O(LiveStatus.SCHEDULED, S.T_2.i);
            case 19:
                return S.d_2.O(OrderStatus.OPEN, S.T_2.i);
            case 20:
                return S.d_2.O(OrderFilter.ALL, S.T_2.i);
            case 21:
                return S.d_2.O("", S.T_2.i);
            case 22:
                return S.d_2.O(DetailState.ALL, S.T_2.i);
            case 23:
                return S.d_2.O("", S.T_2.i);
            case 24:
                // Cases 24 to 28 return existing static instances instead of creating one.
                return l3.v_2.b;
            case 25:
                return l3.s_2.b;
            case 26:
                return l3.o_2.b;
            case 27:
                return l3.u_2.b;
            case 28:
                return l3.e_2.b;
            default:
                // Any kind above 28 or below 0 gets the same null initial value as cases 3, 6 and
                // 16.
                return S.d_2.O(null, S.T_2.i);
        }
    }
}
