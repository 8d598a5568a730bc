package app.shop.ui;

import java.util.List;

/**
 * List screen state. loading starts true and refreshing false, so startLoading() does nothing
 * until a load clears loading.
 */
public final class ListViewModel {
    public final c3.c_2 scope;
    public final FlowInvokeLambda api;
    public X2.r0_2 loadJob;
    public final S.h0_2 items;
    public final S.h0_2 loading;
    public final S.h0_2 refreshing;
    public final S.h0_2 error;
    public final S.h0_2 query;

    public ListViewModel(c3.c_2 scope, FlowInvokeLambda api) {
        this.scope = scope;
        this.api = api;
        this.items = S.d_2.O(A2.w_2.d, S.T_2.i);
        this.loading = S.d_2.O(Boolean.TRUE, S.T_2.i);
        this.refreshing = S.d_2.O(Boolean.FALSE, S.T_2.i);
        this.error = S.d_2.O(null, S.T_2.i);
        this.query = S.d_2.O(null, S.T_2.i);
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
        // A null query means there is nothing to page, so the call changes nothing.
        if (taskList == null) {
            return;
        }
        // Paging is skipped while a full load or another paging load runs, so only one job at a
        // time is stored in loadJob.
        if (isLoading() || isRefreshing()) {
            return;
        }
        setRefreshing(true);
        // The job is kept so refresh() can cancel it.
        this.loadJob = X2.z_2.w(this.scope, null, null, new RoomListLoader(this, taskList, null), 3);
    }

    // Cancels any running load and starts loading from scratch.
    public void refresh() {
        X2.j0_2 job = this.loadJob;
        if (job != null) {
            job.d(null);
        }
        // loading is set before the new job starts, which blocks startLoading() while it stays
        // true.
        setLoading(true);
        this.error.setValue(null);
        // Clears the flag set by startLoading(), so a cancelled paging load cannot keep blocking
        // later paging.
        setRefreshing(false);
        this.loadJob = X2.z_2.w(this.scope, null, null, new ProductLoadCoroutine(this, null), 3);
    }
}
