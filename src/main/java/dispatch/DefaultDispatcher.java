package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.internal.NamedDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public final class DefaultDispatcher extends CoroutineDispatcher {

    public static final DefaultDispatcher instance = new DefaultDispatcher();

    @Override public final void dispatch(CoroutineContext dispatchContext, Runnable runnable) {
        // Both paths pass true first. Only the second flag tells a yield from a plain dispatch.
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, false);
    }
    @Override public final void dispatchYield(CoroutineContext dispatchContext, Runnable runnable) {
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, true);
    }
    /**
     * The value is validated first. Below TasksKt.MAX_POOL_SIZE a limited view is built. At or above
     * the limit there is nothing to limit, so this, or a named wrapper when str is non-null, comes
     * back.
     */
    @Override public final CoroutineDispatcher limitedParallelism(int i, String str) {
        LimitedDispatcherKt.checkParallelism(i);
        if (i < TasksKt.MAX_POOL_SIZE) return super.limitedParallelism(i, str);
        return str != null ? new NamedDispatcher(this, str) : this;
    }
    @Override public final String toString() {
        return "Dispatchers.IO";
    }
}
