/*
 * Callable whose constructor argument order picks its effect: state first removes every entry with
 * this product's id, product first stores the product itself in the state.
 */
package app.seller.live

import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.Product

internal class RemoveProductAction private constructor(
    val mode: Int,
    val product: Product,
    val listState: MutableState<Any?>
) : () -> Unit {

    constructor(listState: MutableState<Any?>, product: Product) : this(0, product, listState)
    constructor(product: Product, listState: MutableState<Any?>) : this(1, product, listState)

    override fun invoke() {
        when (mode) {
            0 -> {
                // Mode 0 requires the state to hold a List, or the cast throws.
                val current = listState.value as List<Product>
                listState.value = current.filter { it.id != product.id }
            }
            else -> listState.value = product
        }
    }
}
