/*
 * Builds the withdrawal form as one lazy-list item from two async holders plus state owned by the
 * caller. While either holder is loading, a skeleton stands in for the whole form. An error in the
 * first holder replaces the form with a retry view. Otherwise the form is drawn, and every user
 * action writes back through a MutableState: the amount, the chosen card, and submission via a
 * remembered WithdrawActions.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.LoadingState as Loading
import androidx.navigation.NavController
import app.components.AmountField
import app.ui.actions.WithdrawActions
import app.ui.components.AppButton
import app.ui.components.AppShapes
import app.ui.components.ErrorState
import app.ui.components.SkeletonBox
import app.ui.components.priceText
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.BankCard

/**
 * Lazy list item with the withdrawal form: available balance, amount, target card and submit button.
 * maskedNumber is what is wrong with the amount ("" when nothing is), shown once isEnabledState is
 * set; loadingState asks the screen for the request, and isAcceptedState is set while it runs.
 */
class WalletBalanceItem(
    val primaryResult: AsyncStateHolder<*>,
    val secondaryResult: AsyncStateHolder<List<BankCard>>,
    val maskedNumber: String,
    val balance: Long,
    val selectedId: String?,
    val amountState: MutableState<Long?>,
    val isEnabledState: MutableState<Boolean>,
    val controller: NavController,
    val selectedCardState: MutableState<String?>,
    val isAcceptedState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            when {
                // Checked first, so a holder that is still loading hides an error from the other.
                // The form appears only after both holders have settled.
                primaryResult.state is Loading || secondaryResult.state is Loading -> {
                    SkeletonBox(
                        height = 160.dp,
                        shape = AppShapes.medium,
                    )
                }
                // Only the first holder's error blocks the form. A failed card list falls through
                // to the form and shows no cards.
                primaryResult.error != null ->
                    ErrorState(
                        primaryResult.error,
                        onRetry = { primaryResult.refresh(false) },
                    )
                else -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        CaptionText("قابل برداشت")
                        priceText(balance)
                    }
                    // Reading the state values during composition makes this item recompose
                    // whenever they change.
                    val amount = amountState.value
                    val onValueChange: (Long?) -> Unit = { value -> amountState.value = value }
                    val isEnabled = isEnabledState.value
                    AmountField(
                        value = amount,
                        onValueChange = onValueChange,
                        label = "مبلغ برداشت",
                        errorText = if (isEnabled) maskedNumber.ifEmpty { null } else null,
                    )
                    // Fills the field with the whole balance. The button is disabled when the
                    // balance is zero or negative.
                    AppButton(
                        text = "برداشت کل موجودی",
                        onClick = { amountState.value = balance },
                        style = ButtonStyle.Secondary,
                        size = ButtonSize.Sm,
                        enabled = balance > 0,
                    )
                    Column {
                        Text(
                            text = "واریز به کارت",
                            modifier = Modifier.padding(bottom = 8.dp),
                            style = TextStyles.titleStyle,
                        )
                        // Null data, such as after a failed card load, becomes an empty list.
                        val cards = secondaryResult.data ?: emptyList()
                        // The selector highlights the selectedId parameter, not selectedCardState.
                        // A new choice written in onChange shows only after the caller passes it
                        // back in.
                        BankCardSelector(
                            cards = cards,
                            selectedId = selectedId,
                            onChange = { selectedCardState.value = it },
                            navController = controller,
                        )
                    }
                    InfoText(
                        text = "مبلغ برداشت فقط به کارت تأییدشده\u200cای که به نام خود شماست واریز می\u200cشود. زمان دقیق واریز پس از اعلام شریک پرداخت مشخص می\u200cشود.",
                    )
                    // Keyed on maskedNumber and selectedId, so a changed amount or card rebuilds the
                    // handler instead of submitting for the old one.
                    val onSubmit = remember(maskedNumber, selectedId) {
                        WithdrawActions(5, isEnabledState, loadingState, maskedNumber, selectedId)
                    }
                    // Enabled as soon as a card is selected. The amount is not checked here, and
                    // the spinner follows isAcceptedState rather than loadingState.
                    AppButton(
                        text = "ثبت درخواست برداشت",
                        onClick = onSubmit,
                        size = ButtonSize.Lg,
                        fullWidth = true,
                        loading = isAcceptedState.value,
                        enabled = selectedId != null,
                        icon = { WalletIcon() },
                    )
                }
            }
        }
    }
}
