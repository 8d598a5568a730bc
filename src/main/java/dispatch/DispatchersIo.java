/*
 * Routes IO work onto the shared default scheduler through a view that caps how many tasks run at
 * once. The static dispatcher is built once, when the class loads, from
 * DefaultDispatcher.instance, and it must exist before any dispatch. Both dispatch and
 * dispatchYield forward to it, and execute enters the same path with an empty context, so plain
 * Executor callers share the same cap. The default cap is the larger of 64 and the processor
 * count, so 64 on an 8-core device and 96 on a 96-core one.
 */
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.concurrent.Executor;

public final class DispatchersIo extends ExecutorCoroutineDispatcher implements Executor {

    public static final DispatchersIo instance = new DispatchersIo();
    /**
     * Default parallelism is the larger of 64 and the available processors, and it can be
     * overridden through the "kotlinx.coroutines.io.parallelism" system property.
     */
    public static final CoroutineDispatcher dispatcher = DefaultDispatcher.instance.limitedParallelism(SystemPropsKt.systemProp("kotlinx.coroutines.io.parallelism", 64 >= SystemPropsKt.getAVAILABLE_PROCESSORS() ? 64 : SystemPropsKt.getAVAILABLE_PROCESSORS(), 1, Integer.MAX_VALUE), null);
    /**
     * The dispatcher is its own Executor, so every task submitted through getExecutor reaches
     * dispatch.
     */
    @Override public final Executor getExecutor() {
        return this;
    }
    @Override public final void dispatch(CoroutineContext dispatchContext, Runnable runnable) {
        dispatcher.dispatch(dispatchContext, runnable);
    }
    @Override public final void dispatchYield(CoroutineContext dispatchContext, Runnable runnable) {
        dispatcher.dispatchYield(dispatchContext, runnable);
    }
    /**
     * The new view is taken from the unlimited default dispatcher, not from the IO view, so a
     * caller's limit is counted against the scheduler directly and does not nest inside the IO
     * cap.
     */
    @Override public final CoroutineDispatcher limitedParallelism(int i, String str) {
        return DefaultDispatcher.instance.limitedParallelism(i, str);
    }
    /**
     * Always throws, because the underlying scheduler is shared.
     */
    @Override public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }
    @Override public final void execute(Runnable command) {
        dispatch(EmptyCoroutineContext.INSTANCE, command);
    }

    @Override public final String toString() {
        return "Dispatchers.IO";
    }
}
