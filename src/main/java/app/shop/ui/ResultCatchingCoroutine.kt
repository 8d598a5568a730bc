package app.shop.ui

import java.util.concurrent.CancellationException
import app.api.ErrorState
import app.api.ListResult

/**
 * Runs the holder's action and stores its result. On failure an existing result
 * is kept when [keepSuccess] is set; otherwise the error is stored.
 */
internal suspend fun <T> AsyncStateHolder<T>.runResultCatching(
    keepSuccess: Boolean,
) {
    try {
        setState(ListResult(dataSource()))
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Throwable) {
        // With keepSuccess, a failure after an earlier success keeps that result; without one, the
        // error is stored.
        if (!keepSuccess || state !is ListResult) {
            setState(ErrorState(cause))
        }
    }
}
