/*
 * Backs the shared paging base with admin disputes in the PLATFORM_REVIEW status; the constructor
 * starts the first non-refresh load, so the loading state shows at once.
 */
package app.dispute;

import app.api.ApiClientProvider;
import kotlin.coroutines.Continuation;

/** Admin queue of disputes in platform review. */
public final class PlatformReviewViewModel extends AdminReviewViewModel {
    public PlatformReviewViewModel() {
        load(false);
    }

    @Override
    public final Object fetchPage(String q, Continuation $completion) {
        return ApiClientProvider.get().adminDisputes("PLATFORM_REVIEW", q, $completion);
    }
}
