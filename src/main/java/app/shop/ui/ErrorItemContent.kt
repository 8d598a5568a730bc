package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.ErrorState

/** List item that shows [error] with a retry action. */
fun ErrorItemContent(
    error: Throwable,
    onRetry: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    ErrorState(error, onRetry)
}
