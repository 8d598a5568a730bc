/*
 * Draws one of two screens from a single composable entry point, picked by which public
 * constructor built the object. The add-card form shows and edits the card number and IBAN states
 * it is given, and its button hands every state, title, owner text and the success callback to
 * submitCard. The store showcase page shows a header with a store link, a profile card that opens
 * the store profile, and the store-info form next to or above a preview, depending on
 * isWideScreen. Every field except kind belongs to one mode and stays null in the other.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.booking.FetchController
import app.dispute.ui2.DisputeUi
import app.seller.StoreInfoSection
import app.seller.StorePreviewContent
import app.seller.StoreProfileCard
import app.ui.components.ColorPalette
import app.ui.components.isWideScreen
import app.ui.components.ButtonSize
import app.ui.components.NoticeLevel
import app.ui.components.Notice
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.util.toEnglishDigits
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.Store

/**
 * The suppression covers the showcase branch, where star-projected states are cast to the concrete
 * types that StoreInfoSection and StorePreviewContent take.
 */
@Suppress("UNCHECKED_CAST")
internal class PaymentSheetContent private constructor(
    private val kind: Int,
    // Add-card sheet (kind 0)
    private val cardErrorState: MutableState<String?>? = null,
    private val cardNumberState: MutableState<String>? = null,
    private val showErrorsState: MutableState<Boolean>? = null,
    private val shebaState: MutableState<String>? = null,
    private val submittingState: MutableState<Boolean>? = null,
    private val sheetVisibleState: MutableState<*>? = null,
    private val selectedCardState: MutableState<*>? = null,
    private val onWithdrawalSuccess: OnWithdrawalSuccess? = null,
    private val actionScope: Any? = null,
    private val cardTitle: String? = null,
    private val shebaTitle: String? = null,
    private val ownerName: String? = null,
    private val ownerHint: String? = null,
    // Store showcase page (kind 1)
    private val profile: Any? = null,
    private val navigator: Any? = null,
    private val store: Store? = null,
    private val nameState: MutableState<*>? = null,
    private val aboutState: MutableState<*>? = null,
    private val avatarState: MutableState<*>? = null,
    private val addressState: MutableState<*>? = null,
    private val coverState: MutableState<*>? = null,
    private val palette: Any? = null,
    private val contactState: MutableState<*>? = null,
    private val viewModel: Any? = null,
    private val savingState: MutableState<*>? = null,
    private val products: ArrayList<*>? = null,
) {
    /**
     * Sets kind to 0 and fills only the card fields; their non-null parameter types are what let
     * invoke assert them with !!.
     */
    constructor(
        cardErrorState: MutableState<String?>,
        cardNumberState: MutableState<String>,
        showErrorsState: MutableState<Boolean>,
        shebaState: MutableState<String>,
        submittingState: MutableState<Boolean>,
        sheetVisibleState: MutableState<*>,
        selectedCardState: MutableState<*>,
        onWithdrawalSuccess: OnWithdrawalSuccess,
        actionScope: Any,
        cardTitle: String?,
        shebaTitle: String?,
        ownerName: String,
        ownerHint: String,
    ) : this(
        kind = 0,
        cardErrorState = cardErrorState,
        cardNumberState = cardNumberState,
        showErrorsState = showErrorsState,
        shebaState = shebaState,
        submittingState = submittingState,
        sheetVisibleState = sheetVisibleState,
        selectedCardState = selectedCardState,
        onWithdrawalSuccess = onWithdrawalSuccess,
        actionScope = actionScope,
        cardTitle = cardTitle,
        shebaTitle = shebaTitle,
        ownerName = ownerName,
        ownerHint = ownerHint,
    )

    /**
     * Sets kind to 1; profile alone may be null, since it goes straight to StoreProfileCard.
     */
    constructor(
        profile: Any?,
        navigator: Any,
        store: Store,
        nameState: MutableState<*>,
        aboutState: MutableState<*>,
        avatarState: MutableState<*>,
        addressState: MutableState<*>,
        coverState: MutableState<*>,
        palette: Any,
        contactState: MutableState<*>,
        viewModel: Any,
        savingState: MutableState<*>,
        products: ArrayList<*>,
    ) : this(
        kind = 1,
        profile = profile,
        navigator = navigator,
        store = store,
        nameState = nameState,
        aboutState = aboutState,
        avatarState = avatarState,
        addressState = addressState,
        coverState = coverState,
        palette = palette,
        contactState = contactState,
        viewModel = viewModel,
        savingState = savingState,
        products = products,
    )

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Any kind other than 0 takes the showcase branch; because the primary constructor is
        // private, only 0 or 1 ever reach it.
        when (kind) {
            0 -> {
                val cardErrorState = cardErrorState!!
                val cardNumberState = cardNumberState!!
                val showErrorsState = showErrorsState!!
                val shebaState = shebaState!!
                val submittingState = submittingState!!
                Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Reading the state here ties the notice to it, so setting an error shows the
                    // danger notice on the next recomposition and setting null removes it.
                    val cardVerificationError = cardErrorState.value
                    if (cardVerificationError != null) {
                        Notice(
                            level = NoticeLevel.Danger,
                            title = "کارت تأیید نشد",
                            message = cardVerificationError,
                        )
                    }
                    // Up to 16 digits, shown in groups of four.
                    val formattedCard = toEnglishDigits(cardNumberState.value)
                        .filter { it.isDigit() }
                        .take(16)
                        .chunked(4)
                        .joinToString(" ")
                    // cardTitle serves as the card field's error text, and no error text appears
                    // until showErrorsState is true, even when cardTitle is set.
                    val titleError = if (showErrorsState.value) cardTitle else null
                    // The field shows formatted text but stores whatever arrives, spaces included,
                    // and formatting is redone from the stored value each recomposition: a stored
                    // "60379912345678901234" displays as "6037 9912 3456 7890", the last four
                    // digits dropped.
                    val onCardNumberChange = remember { { value: String -> cardNumberState.value = value } }
                    AppTextField(
                        value = formattedCard,
                        onValueChange = onCardNumberChange,
                        label = "شمارهٔ کارت (۱۶ رقم)",
                        error = titleError,
                        placeholder = "0000 0000 0000 0000",
                        monospace = true,
                        ltr = true,
                        keyboardType = KeyboardType.Number,
                    )
                    // Unlike the card number, the IBAN is shown exactly as stored, with no
                    // filtering or length limit.
                    val sheba = shebaState.value
                    // shebaTitle does for the IBAN field what cardTitle does for the card field,
                    // behind the same flag.
                    val ibanError = if (showErrorsState.value) shebaTitle else null
                    val onShebaChange = remember { { value: String -> shebaState.value = value } }
                    AppTextField(
                        value = sheba,
                        onValueChange = onShebaChange,
                        label = "شمارهٔ شبا (اختیاری)",
                        hint = "برای برداشت از کیف پول ممکن است شبا لازم شود.",
                        error = ibanError,
                        placeholder = "IR000000000000000000000000",
                        ltr = true,
                    )
                    InfoText(
                        text = "کارت باید به نام خود شما باشد. شمارهٔ کامل کارت ذخیره و نمایش داده نمی‌شود؛ فقط چهار رقم آخر دیده می‌شود.",
                    )
                    // Read outside the remembered callback so the button's loading flag follows
                    // submittingState on every recomposition.
                    val submitting = submittingState.value
                    // Rebuilt only when one of these keys changes, so a new title, owner text,
                    // scope or success callback reaches submitCard; the states go in as
                    // MutableState objects, not as their current values.
                    val onSubmit = remember(cardTitle, shebaTitle, actionScope, ownerName, ownerHint, onWithdrawalSuccess) {
                        {
                            submitCard(
                                showErrorsState,
                                cardErrorState,
                                submittingState,
                                sheetVisibleState,
                                cardNumberState,
                                shebaState,
                                selectedCardState,
                                onWithdrawalSuccess,
                                actionScope,
                                cardTitle,
                                shebaTitle,
                                ownerName,
                                ownerHint,
                            )
                        }
                    }
                    AppButton(
                        text = "بررسی و افزودن",
                        onClick = onSubmit,
                        size = ButtonSize.Lg,
                        fullWidth = true,
                        loading = submitting,
                    )
                }
            }

            else -> {
                // Both assertions hold for objects from the showcase constructor; the other fields
                // are cast where they are used.
                val store = store!!
                val navigator = navigator!!
                DisputeUi.renderTitledSection(
                    title = "ویترین فروشگاه",
                    subtitle = "اطلاعاتی که در صفحه عمومی فروشگاه شما نمایش داده می‌شود.",
                    actionContent = { StorePageLink(navigator, store) },
                )
                // Keyed on navigator, so StoreProfileCard keeps the same edit callback unless a
                // different navigator arrives.
                val onEditProfile = remember(navigator) { { openStoreProfile(navigator) } }
                StoreProfileCard(profile, onEditProfile, null)
                // The casts to ColorPalette and FetchController are checked and throw
                // ClassCastException on another type, while the state casts are unchecked, so a
                // state holding another type fails only where its value is used as the expected
                // type.
                val details: @Composable () -> Unit = {
                    columnScope.StoreInfoSection(
                        nameState as MutableState<String>,
                        store,
                        aboutState as MutableState<String>,
                        avatarState as MutableState<String>,
                        addressState as MutableState<String>,
                        coverState as MutableState<Media?>,
                        palette as ColorPalette,
                        contactState as State<String?>,
                        viewModel as FetchController,
                        savingState as State<List<*>>,
                    )
                }
                // The preview gets the same state objects as the form, not copies of their values;
                // products!! holds because the showcase constructor requires a list.
                val preview: @Composable () -> Unit = {
                    StorePreviewContent(palette as ColorPalette, store, products!!, nameState as State<String?>, coverState as State<Media?>, aboutState as State<String?>, avatarState as State<String?>)
                }
                if (isWideScreen()) {
                    // Form and preview side by side on wide screens.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Weights 1.4 and 1 split the width left after the 16 dp gap about 58 to
                        // 42, the larger share going to the form.
                        Column(Modifier.weight(1.4f), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                            details()
                        }
                        Column(Modifier.weight(1f)) {
                            preview()
                        }
                    }
                } else {
                    // On narrow screens both parts are emitted directly in the caller's layout,
                    // form above preview.
                    details()
                    preview()
                }
            }
        }
    }
}
