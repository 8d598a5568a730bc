/*
 * Fills a LazyListScope for the top-up screen. It adds a section item built from the constructor
 * values, then two fixed items, then a history block chosen from viewModel's state. Every state
 * holder is passed straight through to TopupSectionItem. The builder itself reads only viewModel.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

class TopupLazyColumnBuilder(
    private val viewModel: ListViewModel,
    private val firstSection: AsyncStateHolder<*>?,
    private val secondSection: AsyncStateHolder<*>?,
    private val title: String,
    private val amount: Long,
    private val description: String,
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val navController: NavController,
    private val listState: MutableState<Boolean>,
    private val dialogVisible: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    override fun invoke(list: LazyListScope) {
        list.item(
            content = TopupSectionItem(
                firstSection,
                secondSection,
                title,
                amount,
                description,
                errorState,
                loadingState,
                navController,
                listState,
                dialogVisible,
                selectedState,
            ),
        )
        list.item(content = TopupComposables.buyFromWalletSection)
        list.item(content = TopupComposables.topupHistoryTitle)
        // History: loading, error, empty or the loaded rows followed by a footer.
        if (viewModel.isLoading) {
            list.item(content = TopupComposables.historyLoading)
        } else if (viewModel.error != null) {
            // This is checked after loading, so a stored error shows only once loading ends. The
            // error also takes precedence over any rows that getItems still holds.
            list.item(content = HistoryStateContent(viewModel, 4))
        } else if (viewModel.getItems().isEmpty()) {
            list.item(content = TopupComposables.historyEmpty)
        } else {
            val items = viewModel.getItems()
            // Keys come from KeySelector(10). They must be unique within the list, or LazyColumn
            // throws.
            list.items(items, key = KeySelector(10)) { item ->
                TopupHistoryRow(item)
            }
            // The footer after the rows uses HistoryStateContent with 5, while the error item uses
            // 4.
            list.item(content = HistoryStateContent(viewModel, 5))
        }
    }
}
