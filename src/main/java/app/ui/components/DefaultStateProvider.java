/*
 * Produces one starting value per kind: a main-thread Handler, snapshot mutable state seeded with
 * a tab, flag, text, number, status, filter or null, a kotlinx JSON serial descriptor, or Unit
 * after touching a static holder. invoke reads only the fixed kind. Each call builds a fresh state
 * object or Handler, so callers that need one shared instance must keep the first result.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;
import app.delivery.OrderFilter;
import app.dispute.DisputeLabels;
import app.dispute.TabItem;
import shop.besarfeh.core.network.model.LiveStatus;
import shop.besarfeh.core.network.model.OrderStatus;
import app.seller.products.ProductFilter;
import app.seller.live.LiveSetupScreens;
import app.shop.ui.DisputeScreens;
import app.shop.ui.ShopTab;
import app.shop.ui.WalletComposables;
import android.os.Handler;
import android.os.Looper;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;
import java.util.LinkedHashMap;
import java.util.List;

public final class DefaultStateProvider implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value,
     * negative ones included, falls to the default state holding null.
     */
    public final int kind;

    public DefaultStateProvider(int type) {
        this.kind = type;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every mutableStateOf branch uses structuralEqualityPolicy, so writing a value equal to
        // the current one by equals is not treated as a change.
        switch (kind) {
            case 0:
                // The Handler is bound to the main looper, so work posted to it runs on the main
                // thread.
                return new Handler(Looper.getMainLooper());
            case 1:
                return SnapshotStateKt.mutableStateOf(TabItem.Applications, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                // Reading this static field initializes DisputeLabels if that has not happened
                // yet. The value is dropped and Unit is returned. Cases 7, 8, 15 and 17 do the
                // same through their own field or getter, and case 5 returns Unit at once.
                LinkedHashMap typeLabels = DisputeLabels.typeLabels;
                return unit;
            case 5:
                return unit;
            case 6:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                List transactionTypeFilters = WalletComposables.getTransactionTypeFilters();
                return unit;
            case 8:
                Object proposalActionLabels = DisputeScreens.getProposalActionLabels();
                return unit;
            case 9:
                return SnapshotStateKt.mutableStateOf(ShopTab.LIVES, SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 14:
                // The state is seeded with the boxed Integer 30, so readers get an Integer.
                return SnapshotStateKt.mutableStateOf(30, SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                Object requestTypeLabels = DisputeLabels.typeLabels;
                return unit;
            case 16:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                List stepTitles = LiveSetupScreens.getStepTitles();
                return unit;
            case 18:
                return SnapshotStateKt.mutableStateOf(LiveStatus.SCHEDULED, SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                return SnapshotStateKt.mutableStateOf(OrderStatus.OPEN, SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                return SnapshotStateKt.mutableStateOf(OrderFilter.ALL, SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 22:
                return SnapshotStateKt.mutableStateOf(ProductFilter.ALL, SnapshotStateKt.structuralEqualityPolicy());
            case 23:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 24:
                // Cases 24 to 28 return serial descriptors of the kotlinx JSON serializers rather
                // than state. Case 26 returns the element descriptor at index 2 of
                // JsonElementSerializer's descriptor.
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 25:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 26:
                return JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);
            case 27:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 28:
                return JsonArraySerializer.INSTANCE.getDescriptor();
            default:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
