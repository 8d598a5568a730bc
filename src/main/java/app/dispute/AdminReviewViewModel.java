package app.dispute;

import java.util.List;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.api.ListResult;
import app.api.LoadingState;
import app.api.ValueProvider;

/** Base for the admin queues: loads pages into a UI state and appends further pages. */
public abstract class AdminReviewViewModel extends ViewModel {
    public String selectedId;
    public X2.r0_2 loadJob;
    public final S.h0_2 uiState;
    public final S.h0_2 refreshing;
    public final S.h0_2 loadingMore;

    public AdminReviewViewModel() {
        LoadingState loading = LoadingState.INSTANCE;
        S.T_2 policy = S.T_2.i;
        this.uiState = S.d_2.O(loading, policy);
        Boolean initial = Boolean.FALSE;
        this.refreshing = S.d_2.O(initial, policy);
        this.loadingMore = S.d_2.O(initial, policy);
    }

    public final ValueProvider getUiState() {
        return (ValueProvider) this.uiState.getValue();
    }

    /** Loads the next page when items are shown, no page load is running and a next page exists. */
    public final void loadMore() {
        // With no loaded data there is nothing to append to, so the method returns before touching
        // any flag.
        List list = (List) getUiState().get();
        if (list == null) {
            return;
        }
        // The loadingMore flag is set before the task is launched, so a second call cannot start a
        // parallel page load.
        if (!(Boolean) this.loadingMore.getValue() && this.selectedId != null) {
            setLoadingMore(true);
            X2.z_2.w(ViewModelKt.getViewModelScope(this), null, null, new LoadMoreTask(this, list, null), 3);
        }
    }

    /** Restarts loading; a refresh keeps already loaded content on screen. */
    public final void load(boolean z) {
        X2.j0_2 job = this.loadJob;
        if (job != null) {
            job.d(null);
        }
        // A refresh over ListResult keeps that content visible. A first load, or a refresh from
        // any other state, shows loading.
        if (!z || !(getUiState() instanceof ListResult)) {
            setUiState(LoadingState.INSTANCE);
        }
        this.loadJob = X2.z_2.w(ViewModelKt.getViewModelScope(this), null, null, new LoadTask(this, z, null), 3);
    }

    public final void setUiState(ValueProvider p0) {
        this.uiState.setValue(p0);
    }

    public final void setLoadingMore(boolean z) {
        this.loadingMore.setValue(Boolean.valueOf(z));
    }

    /**
     * Subclasses choose the queue. The result must be returned through the given continuation.
     */
    public abstract Object fetchPage(String q, D2.d_2 $completion);
}
