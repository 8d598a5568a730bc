package app.model;

import app.coroutines.context.AbstractElement;
import app.coroutines.context.CoroutineContext;
import app.coroutines.handler.ExceptionHandler;
import app.coroutines.handler.ExceptionHandlerKey;

/**
 * Registered under the exception handler key, so it replaces any handler already in a context it
 * joins.
 */
public final class LoadExceptionHandler extends AbstractElement implements ExceptionHandler {

    public final HandOffAction owner;

    public LoadExceptionHandler(HandOffAction owner) {
        super(ExceptionHandlerKey.INSTANCE);
        this.owner = owner;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // Exceptions are ignored.
    }
}
