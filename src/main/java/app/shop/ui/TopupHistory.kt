package app.shop.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.components.LoadingIndicator
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.WalletTx

/**
 * The top-up form item of TopupLazyColumnBuilder: [description] (when there is one) over the form,
 * which returns to [title] (a path) and starts at [amount] when it is positive. The form loads its
 * own wallet and cards and keeps its own flags (topupScreen), so [wallet], [cards] and the flags
 * are not read here.
 */
@Suppress("UNUSED_PARAMETER")
fun TopupSectionItem(
    wallet: AsyncStateHolder<*>?,
    cards: AsyncStateHolder<*>?,
    title: String,
    amount: Long,
    description: String,
    errorState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    navController: NavController,
    listState: MutableState<Boolean>,
    dialogVisible: MutableState<Boolean>,
    selectedState: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    if (description.isNotEmpty()) InfoText(description, Modifier.padding(horizontal = 16.dp))
    topupScreen(navController, title, Modifier.padding(16.dp), initialMinTopup = amount.takeIf { it > 0L })
}

/** The fixed items of the top-up page and its history block. */
object TopupComposables {
    val buyFromWalletSection: @Composable LazyItemScope.() -> Unit = {
        InfoText(
            "\u0628\u0627 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0634\u0627\u0631\u0698\u0634\u062f\u0647\u060c \u062f\u0631 \u062d\u0631\u0627\u062c\u200c\u0647\u0627 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0645\u06cc\u200c\u062f\u0647\u06cc\u062f \u0648 \u0627\u0632 \u0644\u0627\u06cc\u0648\u0647\u0627 \u0645\u06cc\u200c\u062e\u0631\u06cc\u062f\u061b \u0645\u0628\u0644\u063a \u0647\u0631 \u062e\u0631\u06cc\u062f \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u06cc\u200c\u0634\u0648\u062f.",
            Modifier.padding(horizontal = 16.dp),
        )
    }
    val topupHistoryTitle: @Composable LazyItemScope.() -> Unit = {
        Text("\u0634\u0627\u0631\u0698\u0647\u0627\u06cc \u0627\u062e\u06cc\u0631", Modifier.padding(16.dp), style = TextStyles.headlineStyle)
    }
    val historyLoading: @Composable LazyItemScope.() -> Unit = { LoadingIndicator() }
    val historyEmpty: @Composable LazyItemScope.() -> Unit = {
        InfoText("\u0647\u0646\u0648\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0631\u0627 \u0634\u0627\u0631\u0698 \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f.", Modifier.padding(horizontal = 16.dp))
    }
}

/**
 * The history's state items, SellerItemRenderer's first two: [kind] 4 is its error with a retry, 5
 * the footer loading the next page.
 */
fun HistoryStateContent(viewModel: ListViewModel, kind: Int): @Composable LazyItemScope.() -> Unit = {
    with(SellerItemRenderer(kind - 4, viewModel)) { invoke() }
}

/** A lazy-list key: [kind] 10 is a wallet transaction's id. */
class KeySelector(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as WalletTx).id
}

/** One top-up of the history. */
@Composable
fun TopupHistoryRow(item: Any?) = TransactionRow(item as WalletTx, null)
