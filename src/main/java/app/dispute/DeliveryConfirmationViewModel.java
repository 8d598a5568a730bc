package app.dispute;

import app.api.ApiClientProvider;

/** Admin queue of orders whose delivery is pending confirmation. */
public final class DeliveryConfirmationViewModel extends AdminReviewViewModel {
    /**
     * Kept separate from the inherited load flags and changed only through setConfirming.
     */
    public final S.h0_2 confirming = S.d_2.O(Boolean.FALSE, S.T_2.i);

    public DeliveryConfirmationViewModel() {
        load(false);
    }

    @Override
    public final Object fetchPage(String q, D2.d_2 $completion) {
        // The queue status is fixed, and q is passed through unchanged.
        return ApiClientProvider.get().adminOrders("DELIVERY_PENDING_CONFIRMATION", q, $completion);
    }

    public final void setConfirming(boolean z) {
        this.confirming.setValue(Boolean.valueOf(z));
    }
}
