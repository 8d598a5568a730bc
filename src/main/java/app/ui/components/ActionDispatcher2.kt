/*
 * Five untyped slots filled by three constructors with different parameter orders; invoke casts
 * them to whatever the chosen kind expects. A slot holding the wrong type throws a
 * ClassCastException only when the callback is called. Every branch returns Unit.
 */
package app.ui.components

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import app.api.ApiException
import app.booking.PagingState
import app.booking.SingleFlightLauncher
import app.seller.live.CancelLiveAction
import app.shop.ui.ListViewModel
import app.shop.ui.NotificationItemContent
import app.shop.ui.SellerItemRenderer
import app.shop.ui.attachMedia
import app.dispute.ui.logException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.Notification
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.SellerLive

/**
 * One callback type shared by several screens; [kind] picks the body:
 * 0 text-field change, 1 picked images, 2 list content, 3 insufficient-funds
 * error handling, 4 product pick, anything else cancels a live session.
 */
class ActionDispatcher2 : (Any?) -> Any? {
    /**
     * Fixed at construction; any value outside 0 to 4 goes to the live-cancel branch.
     */
    val kind: Int
    val input: Any?
    val state: Any?
    val extra: Any?
    val output: Any?

    constructor(kind: Int, state: MutableState<*>, output: MutableState<*>, input: Any?, extra: Any?) {
        // In this constructor, state and output must be MutableState. The other two constructors
        // accept any value.
        this.kind = kind
        this.input = input
        this.state = state
        this.extra = extra
        this.output = output
    }

    /**
     * Casts to generic types such as MutableState<TextFieldValue> cannot be checked at runtime, so
     * these casts are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                var nv = p1 as TextFieldValue
                // A null input means no limit. With a limit of 5, typing "abcdefg" stores "abcde".
                val maxLength = input as Int?
                // Cut the text down to the maximum length, if one is set.
                if (maxLength != null && nv.text.length > maxLength) {
                    nv = nv.copy(text = nv.text.take(maxLength))
                }
                (state as MutableState<TextFieldValue>).value = nv
                // extra holds the text already known to the caller. A change that only moves the
                // cursor or selection keeps the same text, so output is not called.
                if (nv.text != extra as String?) {
                    (output as (String) -> Unit)(nv.text)
                }
            }
            1 -> {
                // An empty list launches nothing and leaves the counter unchanged.
                val uris = p1 as List<Uri>
                for (uri in uris) {
                    val pending = state as MutableState<Int>
                    // The counter goes up before each launch, so it counts every URI handed to
                    // attachMedia, including ones still in flight.
                    pending.value = pending.value + 1
                    val context = extra as Context
                    val uploaded = output as MutableState<*>
                    (input as CoroutineScope).launch { attachMedia(context, uri, uploaded, pending) }
                }
            }
            2 -> {
                val lazyScope = p1 as LazyListScope
                val listState = input as ListViewModel
                // The checks run in order: loading beats error, and error beats empty.
                // Notification rows appear only when none of these apply.
                if (listState.isLoading) {
                    lazyScope.item { LoadingIndicator() }
                } else if (listState.getError() != null) {
                    lazyScope.item { with(SellerItemRenderer(0, listState)) { invoke() } }
                } else if (listState.getItems().isEmpty()) {
                    lazyScope.item { EmptyState("\u0645\u0648\u0631\u062f\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0646\u06cc\u0633\u062a.") }
                } else {
                    val list = listState.getItems() as List<Notification>
                    val palette = extra as ColorPalette
                    val actions = output as NavController
                    val appScope = state as CoroutineScope
                    // Rows are keyed by notification id. Lazy lists reject repeated keys, so ids
                    // must be unique within the list.
                    lazyScope.items(list.size, key = { list[it].id }) { item ->
                        NotificationItemContent(item, list, palette, appScope, listState, actions)
                    }
                    // This renderer item always follows the last notification row.
                    lazyScope.item { with(SellerItemRenderer(1, listState)) { invoke() } }
                }
            }
            3 -> {
                val e = p1 as Throwable
                (state as MutableState<Boolean>).value = false
                if (e is ApiException && e.code == "INSUFFICIENT_FUNDS") {
                    (extra as MutableState<Long?>).value = e.detailLong("shortfallIrr") ?: input as Long?
                    (output as MutableState<Boolean>).value = true
                    SnackbarQueue.showError(
                        "\u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0628\u0631\u0627\u06cc \u067e\u0631\u062f\u0627\u062e\u062a \u0647\u0632\u06cc\u0646\u0647\u0654 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0627\u0641\u06cc \u0646\u06cc\u0633\u062a.",
                    )
                    // Returning early keeps the insufficient-funds case out of logException.
                    return Unit
                }
                logException(e)
            }
            4 -> {
                val id = p1 as String
                // If no product has this id, nothing is changed.
                val product = (state as MutableState<List<Product>>).value.firstOrNull { it.id == id }
                if (product != null) {
                    (input as MutableState<String>).value = product.id
                    (extra as MutableState<Int>).value = 1
                    (output as MutableState<Long?>).value = product.referencePriceIrr
                }
            }
            else -> {
                val reason = p1 as String
                val live = extra as SellerLive
                val cancelling = state as MutableState<SellerLive?>
                val paging = output as PagingState
                (input as SingleFlightLauncher).launch("cancel", {}) {
                    CancelLiveAction(live, reason, paging, cancelling)()
                }
            }
        }
        return Unit
    }

    /**
     * This constructor always builds kind 4: products go to state, selectedId to input, quantity
     * to extra and price to output.
     */
    constructor(
        products: MutableState<*>,
        selectedId: MutableState<*>,
        quantity: MutableState<*>,
        price: MutableState<*>,
    ) {
        kind = 4
        state = products
        input = selectedId
        extra = quantity
        output = price
    }

    /**
     * This constructor takes kind last and places state after output. Arguments must follow this
     * order, not the first constructor's.
     */
    constructor(input: Any?, extra: Any?, output: Any?, state: Any?, kind: Int) {
        this.kind = kind
        this.input = input
        this.extra = extra
        this.output = output
        this.state = state
    }
}
