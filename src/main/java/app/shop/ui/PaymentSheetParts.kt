package app.shop.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.api.toUserMessage
import app.deeplink.DeepLinkParser
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.util.toEnglishDigits
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.BankCard
import shop.besarfeh.core.network.model.CardCreateBody
import shop.besarfeh.core.network.model.Store

/** What the add-card sheet (PaymentSheetContent 0) does with the card it added. */
fun interface OnWithdrawalSuccess {
    fun onCardAdded(card: BankCard)
}

/** The link from the storefront's header to the store's public page. */
@Composable
internal fun StorePageLink(navigator: Any, store: Store) {
    AppButton(
        "\u0645\u0634\u0627\u0647\u062f\u0647\u0654 \u0635\u0641\u062d\u0647",
        { (navigator as NavController).navigate(DeepLinkParser.userRoute(store.handle)) },
        style = ButtonStyle.Ghost,
        size = ButtonSize.Sm,
    )
}

/** Opens the account's profile form, coming back to the storefront. */
internal fun openStoreProfile(navigator: Any) {
    (navigator as NavController).navigate("profile/edit?next=" + Uri.encode("seller/storefront"))
}

/**
 * The add-card sheet's submit: shows the fields' errors ([cardTitle], [shebaTitle]) and stops while
 * there is one; else adds the card once at a time ([submitting]). The added card becomes the
 * selected one, closes the sheet and goes to [onSuccess]; a refusal (a card not in the owner's
 * name) shows in [cardError]. [ownerName] and [ownerHint] stay with the sheet: the server checks
 * the card's owner itself.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun submitCard(
    showErrors: MutableState<Boolean>,
    cardError: MutableState<String?>,
    submitting: MutableState<Boolean>,
    sheetVisible: MutableState<*>?,
    cardNumber: MutableState<String>,
    sheba: MutableState<String>,
    selectedCard: MutableState<*>?,
    onSuccess: OnWithdrawalSuccess?,
    scope: Any?,
    cardTitle: String?,
    shebaTitle: String?,
    ownerName: String?,
    ownerHint: String?,
) {
    showErrors.value = true
    if (cardTitle != null || shebaTitle != null || submitting.value) return
    submitting.value = true
    cardError.value = null
    (scope as CoroutineScope).launch {
        try {
            val pan = toEnglishDigits(cardNumber.value).filter { it.isDigit() }
            val card = ApiClientProvider.get().addCard(CardCreateBody(pan, sheba.value.trim().ifEmpty { null }))
            (selectedCard as MutableState<Any?>?)?.value = card.id
            (sheetVisible as MutableState<Any?>?)?.value = false
            cardNumber.value = ""
            sheba.value = ""
            showErrors.value = false
            onSuccess?.onCardAdded(card)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            cardError.value = e.toUserMessage()
        } finally {
            submitting.value = false
        }
    }
}
