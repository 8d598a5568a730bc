package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

import support.ClickHandler;
import support.ProductMapper;
import app.ui.components.TextStyles;

public final class DefaultDispatcher extends CoroutineDispatcher {

    public static final DefaultDispatcher instance = new DefaultDispatcher();

    @Override public final void dispatch(CoroutineContext dispatchContext, Runnable runnable) {
        // Both paths pass true first. Only the second flag tells a yield from a plain dispatch.
        TextStyles.scheduler.dispatcher.dispatch(runnable, true, false);
    }
    @Override public final void dispatchYield(CoroutineContext dispatchContext, Runnable runnable) {
        TextStyles.scheduler.dispatcher.dispatch(runnable, true, true);
    }
    /**
     * The value is validated first. Below HandOffAction.limit a limited view is built. At or above
     * the limit there is nothing to limit, so this, or a named wrapper when str is non-null, comes
     * back.
     */
    @Override public final CoroutineDispatcher limitedParallelism(int i, String str) {
        ProductMapper.checkParallelism(i);
        if (i < HandOffAction.limit) return super.limitedParallelism(i, str);
        return str != null ? new ClickHandler(this, str) : this;
    }
    @Override public final String toString() {
        return "Dispatchers.IO";
    }
}
