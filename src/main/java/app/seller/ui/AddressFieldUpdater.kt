/*
 * Applies one text-field edit to the address and passes the updated copy to the callback. The
 * field index given at construction decides which property changes, so each instance serves one
 * field. Any index other than 0 to 5 sets the full address.
 */
package app.seller.ui

import shop.besarfeh.core.network.model.AddressInput
import shop.besarfeh.core.network.model.AddressLabel

/**
 * Dispatches text-field edits to the right [AddressInput] property.
 */
class AddressFieldUpdater(
    private val callback: (AddressInput) -> Unit,
    private val address: AddressInput,
    private val fieldIndex: Int
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        when (fieldIndex) {
            // valueOf throws IllegalArgumentException unless the text is exactly the name of an
            // AddressLabel constant.
            0 -> callback(address.copy(label = AddressLabel.valueOf(value)))
            1 -> callback(address.copy(recipientName = value))
            2 -> callback(address.copy(recipientPhone = value))
            3 -> callback(address.copy(province = value))
            4 -> callback(address.copy(city = value))
            5 -> callback(address.copy(postalCode = value))
            else -> callback(address.copy(fullAddress = value))
        }
    }
}
