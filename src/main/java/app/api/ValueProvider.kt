package app.api

/**
 * The state of one load: [LoadingState] while it runs, then [ListResult] with the loaded value or
 * [ErrorState] with the failure.
 */
sealed class ValueProvider<out T> {
    /** The loaded value; null while loading and after a failure. */
    fun get(): T? = if (this is ListResult) value else null
}

object LoadingState : ValueProvider<Nothing>()

data class ListResult<out T>(val value: T) : ValueProvider<T>()

data class ErrorState(val error: Throwable) : ValueProvider<Nothing>()
