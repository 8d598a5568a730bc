/*
 * Keeps Compose state for a status-filtered screen: a filter starting at SUBMITTED, a UI state
 * starting at loading, a category list starting empty and a busy flag. The constructor fills all
 * state, calls reload to start the first ReloadState job, then launches CategoriesLoader
 * separately in the view model scope. Only the reload job is kept in loadJob, so later reloads
 * cancel it but leave the category load running.
 */
package app.dispute;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.api.LoadingState;
import app.api.ValueProvider;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import shop.besarfeh.core.network.model.ApplicationStatus;
import shop.besarfeh.core.network.model.Category;

public final class DisputeDetailViewModel extends ViewModel {
    /**
     * Null until the first reload, then the most recent ReloadState job.
     */
    public Job loadJob;
    public final MutableState<ApplicationStatus> statusFilter;
    public final MutableState<ValueProvider> uiState;
    public final MutableState<List<Category>> items;
    public final MutableState<Boolean> busy;

    public DisputeDetailViewModel() {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        this.statusFilter = SnapshotStateKt.mutableStateOf(ApplicationStatus.SUBMITTED, policy);
        this.uiState = SnapshotStateKt.mutableStateOf(LoadingState.INSTANCE, policy);
        this.items = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), policy);
        this.busy = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
        // Must come after the state setup above, because reload reads statusFilter and writes
        // uiState.
        reload();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CategoriesLoader(this));
    }

    /** Cancels any running load and reloads for the current status filter. */
    public final void reload() {
        Job job = this.loadJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        this.uiState.setValue(LoadingState.INSTANCE);
        // Read once and handed to the job, so changing the filter later has no effect until reload
        // runs again.
        ApplicationStatus status = (ApplicationStatus) this.statusFilter.getValue();
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadState(this, status, null));
    }

    public final void setBusy(boolean z) {
        this.busy.setValue(Boolean.valueOf(z));
    }
}
