/*
 * Reports a return as shipped for the order, reading both states as strings: the reason is sent
 * trimmed, and the note is sent trimmed, or as null when nothing remains.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.ReturnShippedBody

internal suspend fun returnShipped(
    orderId: String,
    reasonState: MutableState<Any>,
    noteState: MutableState<Any>,
) = ApiClientProvider.get()
    .returnShipped(
        orderId,
        ReturnShippedBody(
            (reasonState.value as String).trim(),
            ((noteState.value as String).trim()).ifEmpty { null },
        ),
    )
