/*
 * Stores one value in a Compose state holder, acting as a one-argument callback whose kind is
 * fixed at construction, so one class serves many fields and error handlers. Most kinds only cast
 * the argument and store it. The error kinds instead store a derived value (an ErrorState, null or
 * false) and then queue a snackbar message. The argument's cast is checked at runtime, but the
 * holder's type is not, so each kind must be paired with a holder of the matching type.
 */
package app.delivery

import androidx.compose.runtime.MutableState
import app.api.ApiException
import app.api.ErrorState
import app.seller.products.ProductFilter
import shop.besarfeh.core.network.model.FeeOwner
import shop.besarfeh.core.network.model.TransactionType
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.Media
import app.api.toUserMessage
import shop.besarfeh.core.network.model.Me
import app.product.form.ProductFormState as ProductForm

/**
 * Writes the value it is handed into [target]; [kind] picks the value's type. Kinds that take a
 * [Throwable] also show the error's message through [SnackbarQueue].
 */
class LiveDataSetter(
    private val target: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Generic types are erased, so this cast always succeeds; a value of the wrong type fails
        // only later, where the holder is read.
        val state = target as MutableState<Any?>
        when (kind) {
            0 -> { val s = p1 as String; state.value = s }
            1 -> { val s = p1 as String; state.value = s }
            // Kinds 2 and 3 accept null, while the String kinds throw on null because their casts
            // are non-null.
            2 -> { val l = p1 as Long?; state.value = l }
            3 -> { val l = p1 as Long?; state.value = l }
            4 -> { val type = p1 as TransactionType; state.value = type }
            5 -> { val s = p1 as String; state.value = s }
            6 -> { val s = p1 as String; state.value = s }
            7 -> { val deliveryState = p1 as DeliveryStatus; state.value = deliveryState }
            8 -> {
                val error = p1 as Throwable
                // The target receives the error's load state, not the error itself.
                state.value = ErrorState(error)
                SnackbarQueue.show(error.toUserMessage())
            }
            9 -> { val form = p1 as ProductForm; state.value = form }
            10 -> {
                val error = p1 as Throwable
                // The holder is cleared before the message is shown, whichever branch is taken.
                state.value = null
                // A conflict means the stock is still reserved, so the message explains why archiving failed.
                if (error is ApiException && error.code == "CONFLICT") {
                    SnackbarQueue.show(
                        error.message
                            + " \u062a\u0627 \u0622\u0632\u0627\u062f \u0634\u062f\u0646 \u0645\u0648\u062c\u0648\u062f\u06cc \u0631\u0632\u0631\u0648\u0634\u062f\u0647\u060c \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u0645\u0645\u06a9\u0646 \u0646\u06cc\u0633\u062a."
                    )
                } else {
                    SnackbarQueue.show(error.toUserMessage())
                }
            }
            11 -> { val s = p1 as String; state.value = s }
            12 -> { val detailState = p1 as ProductFilter; state.value = detailState }
            // Only the last element is kept. An empty list stores null, and a last element that is
            // not a Media throws here.
            13 -> { val list = p1 as List<*>; state.value = list.lastOrNull() as Media? }
            14 -> { val s = p1 as String; state.value = s }
            15 -> { val s = p1 as String; state.value = s }
            16 -> { val s = p1 as String; state.value = s }
            17 -> { val s = p1 as String; state.value = s }
            18 -> { val profile = p1 as Me; state.value = profile }
            19 -> { val s = p1 as String; state.value = s }
            20 -> {
                val error = p1 as Throwable
                // Reset to false before the message is queued; kind 23 does the same.
                state.value = false
                SnackbarQueue.show(error.toUserMessage())
            }
            21 -> { val lot = p1 as AuctionLot; state.value = lot }
            22 -> { val offer = p1 as FirstNOffer; state.value = offer }
            23 -> {
                val error = p1 as Throwable
                state.value = false
                SnackbarQueue.show(error.toUserMessage())
            }
            // This kind and the fallback below accept null. The fallback reads every unlisted
            // kind, negative ones included, as a FeeOwner.
            24 -> { val type = p1 as TransactionType?; state.value = type }
            else -> { val feeOwner = p1 as FeeOwner?; state.value = feeOwner }
        }
    }
}
