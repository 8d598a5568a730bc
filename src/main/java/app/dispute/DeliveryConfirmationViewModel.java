/*
 * Backs the shared paging base with admin orders in the DELIVERY_PENDING_CONFIRMATION status, and
 * adds a confirming flag held as Compose state.
 */
package app.dispute;

import app.api.ApiClientProvider;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.Continuation;

/** Admin queue of orders whose delivery is pending confirmation. */
public final class DeliveryConfirmationViewModel extends AdminReviewViewModel {
    public final MutableState confirming = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public DeliveryConfirmationViewModel() {
        // The base constructor has already created uiState, so load can switch it to the loading
        // state and start the first fetch.
        load(false);
    }

    @Override
    public final Object fetchPage(String q, Continuation $completion) {
        return ApiClientProvider.get().adminOrders("DELIVERY_PENDING_CONFIRMATION", q, $completion);
    }

    public final void setConfirming(boolean z) {
        this.confirming.setValue(Boolean.valueOf(z));
    }
}
