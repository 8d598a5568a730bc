/*
 * Collector whose every emit rethrows the stored Throwable unchecked, so a failure is raised at
 * the first value pushed into it.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public final class ThrowingEmitter implements FlowCollector {
    public final Throwable cause;

    public ThrowingEmitter(Throwable th) {
        this.cause = th;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // sneakyThrow throws before returning, and this outer throw only ends the method for Java;
        // a null cause makes throw raise NullPointerException.
        throw sneakyThrow(this.cause);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
