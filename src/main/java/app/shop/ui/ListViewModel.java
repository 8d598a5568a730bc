/*
 * Holds a paged list's state in Compose snapshot states (items, loading, refreshing, error, query)
 * and runs its loads in the given scope. refresh cancels the previous job and launches
 * ProductLoadCoroutine; startLoading launches RoomListLoader for the current query. Both store
 * their job in loadJob, and the loading and refreshing flags keep startLoading from overlapping
 * another load.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ListViewModel {
    public final CoroutineScope scope;
    public final FlowInvokeLambda api;
    /**
     * Only refresh cancels this job; startLoading overwrites it without cancelling, which its
     * guards permit only while neither flag is set.
     */
    public Job loadJob;
    public final MutableState items;
    public final MutableState loading;
    public final MutableState refreshing;
    public final MutableState error;
    public final MutableState query;

    public ListViewModel(CoroutineScope scope, FlowInvokeLambda api) {
        this.scope = scope;
        this.api = api;
        this.items = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        // Starts true, so startLoading returns early until setLoading(false) is called.
        this.loading = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        this.refreshing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.error = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.query = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    public List getItems() {
        return (List) this.items.getValue();
    }

    public boolean isLoading() {
        return (Boolean) this.loading.getValue();
    }

    public boolean isRefreshing() {
        return (Boolean) this.refreshing.getValue();
    }

    public Throwable getError() {
        return (Throwable) this.error.getValue();
    }

    public boolean hasQuery() {
        // Any non-null query counts, including an empty string.
        return (String) this.query.getValue() != null;
    }

    public void setRefreshing(boolean value) {
        this.refreshing.setValue(value);
    }

    public void setLoading(boolean value) {
        this.loading.setValue(value);
    }

    // Loads more results for the current query unless a load is already running.
    public void startLoading() {
        String taskList = (String) this.query.getValue();
        if (taskList == null) {
            return;
        }
        // Either flag being set means a load is active, so a second one is not started.
        if (isLoading() || isRefreshing()) {
            return;
        }
        // Set before launch so a repeat call in the meantime stops at the guard above.
        setRefreshing(true);
        this.loadJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RoomListLoader(this, taskList));
    }

    // Cancels any running load and starts loading from scratch.
    public void refresh() {
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        setLoading(true);
        this.error.setValue(null);
        // refresh leaves loading true and refreshing false, so startLoading stays blocked by
        // loading until setLoading(false) runs.
        setRefreshing(false);
        this.loadJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductLoadCoroutine(this));
    }
}
