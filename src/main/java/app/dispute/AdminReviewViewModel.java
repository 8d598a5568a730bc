package app.dispute;

import java.util.List;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.api.ListResult;
import app.api.LoadingState;
import app.api.ValueProvider;

/** Base for the admin queues: loads pages into a UI state and appends further pages. */
public abstract class AdminReviewViewModel extends ViewModel {
    public String selectedId;
    public Job loadJob;
    public final MutableState uiState;
    public final MutableState refreshing;
    public final MutableState loadingMore;

    public AdminReviewViewModel() {
        LoadingState loading = LoadingState.INSTANCE;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        this.uiState = SnapshotStateKt.mutableStateOf(loading, policy);
        Boolean initial = Boolean.FALSE;
        this.refreshing = SnapshotStateKt.mutableStateOf(initial, policy);
        this.loadingMore = SnapshotStateKt.mutableStateOf(initial, policy);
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
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMoreTask(this, list, null));
        }
    }

    /** Restarts loading; a refresh keeps already loaded content on screen. */
    public final void load(boolean z) {
        Job job = this.loadJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        // A refresh over ListResult keeps that content visible. A first load, or a refresh from
        // any other state, shows loading.
        if (!z || !(getUiState() instanceof ListResult)) {
            setUiState(LoadingState.INSTANCE);
        }
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTask(this, z, null));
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
    public abstract Object fetchPage(String q, Continuation $completion);
}
