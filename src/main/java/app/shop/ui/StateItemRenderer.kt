/*
 * Renders an error row from a failed value provider, passing content through as the error view's
 * action.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.api.ErrorState
import app.api.ValueProvider
import app.ui.components.ErrorState as ErrorContent

@Composable
internal fun LazyItemScope.StateItemRenderer(state: ValueProvider<*>, content: () -> Unit) {
    // Callers must pass an ErrorState, because the cast throws for any other provider.
    val message = (state as ErrorState).error
    ErrorContent(message, content)
}
