/*
 * Coroutine context element that acts as the exception handler for an image loader. Its handler
 * body is empty, so uncaught coroutine failures in a context holding it are dropped without any
 * report.
 */
package app.model;

import coil.RealImageLoader;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler.Key;

public final class LoadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final RealImageLoader owner;

    public LoadExceptionHandler(RealImageLoader owner) {
        // Registering under CoroutineExceptionHandler.Key lets coroutine machinery look this
        // element up as the context's handler.
        super(CoroutineExceptionHandler.Key);
        this.owner = owner;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // Exceptions are ignored.
    }
}
