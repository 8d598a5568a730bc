package app.dispute;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.api.LoadingState;

public final class DisputeDetailViewModel extends ViewModel {
    public X2.r0_2 loadJob;
    public final S.h0_2 statusFilter;
    public final S.h0_2 uiState;
    public final S.h0_2 items;
    public final S.h0_2 busy;

    /**
     * All four states share one policy; the status filter starts at SUBMITTED.
     */
    public DisputeDetailViewModel() {
        S.T_2 policy = S.T_2.i;
        this.statusFilter = S.d_2.O(FlowTransform.SUBMITTED, policy);
        this.uiState = S.d_2.O(LoadingState.INSTANCE, policy);
        this.items = S.d_2.O(A2.w_2.d, policy);
        this.busy = S.d_2.O(Boolean.FALSE, policy);
        // reload reads statusFilter, so it must run after statusFilter is assigned above.
        reload();
        X2.z_2.w(ViewModelKt.getViewModelScope(this), null, null, new InitialLoad(this, null), 3);
    }

    /** Cancels any running load and reloads for the current status filter. */
    public final void reload() {
        X2.j0_2 job = this.loadJob;
        if (job != null) {
            job.d(null);
        }
        this.uiState.setValue(LoadingState.INSTANCE);
        // The status is read once here, so a later filter change needs another reload call.
        FlowTransform status = (FlowTransform) this.statusFilter.getValue();
        this.loadJob = X2.z_2.w(ViewModelKt.getViewModelScope(this), null, null, new ReloadState(this, status, null), 3);
    }

    public final void setBusy(boolean z) {
        this.busy.setValue(Boolean.valueOf(z));
    }
}
