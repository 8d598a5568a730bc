/*
 * Routes a value into a Compose state by an integer kind. Each kind casts the value to the type it
 * expects and either replaces the state or derives a new value from the current one. StateUpdater
 * wraps one state and one kind so the pair can be passed wherever an (Any?) -> Unit callback is
 * wanted. A value of the wrong type makes the cast throw ClassCastException.
 */
package analytics.ui

import androidx.compose.runtime.MutableState
import app.api.ValueProvider
import app.api.toUserMessage
import shop.besarfeh.core.network.model.DeliveryFailureReason
import shop.besarfeh.core.network.model.DisputeStatus
import shop.besarfeh.core.network.model.SellerLive
import app.seller.live.OfferOverview
import shop.besarfeh.core.network.model.SellerApplication
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.Product

// Writes a value of the given kind into this state.
@Suppress("CyclomaticComplexMethod", "UNCHECKED_CAST")
fun MutableState<Any?>.assign(kind: Int, value: Any?) {
    when (kind) {
        0 -> {
            this.value = value as Int
        }

        1, 3, 7, 8 -> {
            this.value = value as String
        }

        2 -> {
            this.value = value as List<Any?>
        }

        4 -> {
            this.value = value as ValueProvider<*>?
        }

        5 -> {
            this.value = value as DisputeStatus
        }

        6 -> {
            this.value = value as Long?
        }

        // Stores the error's user message and also shows that message as a snackbar error.
        9 -> {
            val e = value as Throwable
            this.value = e.toUserMessage()
            SnackbarQueue.showError(e.toUserMessage())
        }

        10, 11 -> {
            this.value = value as Boolean
        }

        // Kinds 12 to 18 each replace one field of the current OfferOverview through copy, so the
        // state must already hold an OfferOverview.
        12 -> {
            this.value = (this.value as OfferOverview).copy(title = value as String)
        }
        // Only the first media item becomes the cover; an empty list sets the cover to null.
        13 -> {
            this.value = (this.value as OfferOverview).copy(cover = (value as List<Any?>).firstOrNull() as Media?)
        }
        14 -> {
            this.value = (this.value as OfferOverview).copy(description = value as String)
        }
        15 -> {
            this.value = (this.value as OfferOverview).copy(categoryId = value as String)
        }
        16 -> {
            this.value = (this.value as OfferOverview).copy(duration = value as Int)
        }
        17 -> {
            this.value = (this.value as OfferOverview).copy(whenMs = value as Long?)
        }
        18 -> {
            this.value = (this.value as OfferOverview).copy(policyNotes = value as String)
        }
        19 -> {
            // Toggles the product: removes it when already selected, otherwise appends it.
            val v = value as Product
            // For example, with [A, B], selecting B gives [A] and selecting C gives [A, B, C];
            // matching is by id, so every entry with that id is removed.
            val current = this.value as List<Product>
            this.value = if (current.any { item -> item.id == v.id }) {
                current.filterNot { item -> item.id == v.id }
            } else {
                current.plus(v)
            }
        }
        20 -> {
            this.value = value as SellerLive
        }
        21, 22, 23, 24, 25 -> {
            this.value = value as SellerApplication
        }
        26 -> {
            this.value = value as Int
        }

        27 -> {
            this.value = value as DeliveryFailureReason
        }

        28 -> {
            this.value = value as String
        }

        else -> {
            // Any kind not listed, including negative ones, is treated as a Boolean.
            this.value = value as Boolean
        }
    }
}

/** [assign] as a callback: each value handed to it is written into [state] as [kind] says. */
class StateUpdater(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    /**
     * The cast is needed because the state is held as MutableState<*>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) = (state as MutableState<Any?>).assign(kind, value)
}
