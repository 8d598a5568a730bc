/*
 * Wraps a selected item in a ListResult and stores it in the controller's stateValue, so screens
 * observing that controller see the edit; DisputePageContent uses kinds 0 and 1.
 */
package app.dispute2

import app.booking.FetchController
import app.api.ListResult
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.OrderDetail
import shop.besarfeh.core.network.model.Store

@Suppress("UNCHECKED_CAST")
internal class SelectedItemHandler(
    private val kind: Int,
    private val viewModel: FetchController,
) : (Any?) -> Unit {
    override fun invoke( item: Any?) {

        // kind selects the item type: 0 dispute, 1 order, otherwise store
        val x  = when(this.kind){
            0-> ListResult(value =  item as DisputeDetail)
            1-> ListResult(value =  item as OrderDetail)
            else-> ListResult(value =  item as Store)

        }
        // Replaces the previous state value rather than merging into it.
        viewModel.stateValue.value = x

    }
}
