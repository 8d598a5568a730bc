/*
 * Shows the user's bank cards from a rememberAsync holder, with an inline form for adding a card
 * and a confirmation dialog for deleting one. All screen state is created here as remembered
 * MutableState holders and handed down to the card rows, the form, AddCardCoroutine and
 * deleteCard. Whether adding is offered depends on the signed-in user: fetchMe is requested once
 * on entry, and the collected me value picks between a profile warning, an add button, or the
 * form. The delete and identity dialogs are drawn after the main column, opened by pendingDelete
 * and kycDialog.
 */
package app.shop.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.api.LoadingState
import app.dispute.BankCardView
import app.ui.common.AppTopBar
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.EmptyState
import app.ui.components.EmptyStateLambdas
import app.ui.components.ErrorState
import app.ui.components.LoadingIndicator
import app.ui.components.Notice
import app.ui.components.NoticeLevel
import app.ui.components.StatusLabel
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.statusBadge
import app.ui.util.toEnglishDigits
import components.AppDialog
import components.rememberAsync
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.BankCard
import shop.besarfeh.core.network.model.CardStatus

/** The profile edit page, coming back to the cards page once the profile is complete. */
private fun NavController.completeProfile() = navigate("profile/edit?next=${Uri.encode("profile/cards")}")

/**
 * The user's bank cards: each with its verification status, the primary withdrawal card, adding a
 * card (only once the profile is complete) and deleting one.
 */
@Composable
fun BankCardsScreen(nav: NavController) {
    // Add and delete requests are launched in this scope, so they are cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    val me = ApiClientProvider.getAuthRepository().me.collectAsState()
    // Runs once per entry into composition. Until it returns, me.value can be null, and the check
    // below then shows the add button rather than the warning.
    LaunchedEffect(Unit) { ApiClientProvider.getAuthRepository().fetchMe() }
    // Its state, data and error choose the branch of the when below, and it is handed to the card
    // rows and the add and delete coroutines.
    val cards = rememberAsync { loadCards() }
    // Raw text as typed, possibly with spaces or non-ASCII digits. It is normalised only when it
    // is checked or sent.
    val pan = remember { mutableStateOf("") }
    val iban = remember { mutableStateOf("") }
    // Stays false until the first submit press, so a fresh form shows no errors.
    val attempted = remember { mutableStateOf(false) }
    val showForm = remember { mutableStateOf(false) }
    // Only AddCardCoroutine receives this, so only that path can open the identity dialog further
    // down.
    val kycDialog = remember { mutableStateOf(false) }
    // An error message for the card field that is shown only when the length check passes. Each
    // submit press clears it.
    val ownerError = remember { mutableStateOf("") }
    // Set before onAdd runs, which blocks a second submit while one is in flight and drives the
    // button's loading look.
    val adding = remember { mutableStateOf(false) }
    val primaryLoading = remember { mutableStateOf<Any?>(null) }
    // A non-null value opens the delete dialog for that card.
    val pendingDelete = remember { mutableStateOf<BankCard?>(null) }
    val deleting = remember { mutableStateOf(false) }

    Column(Modifier.fillMaxSize().background(appColors().bg)) {
        AppTopBar(title = "\u06a9\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u0628\u0627\u0646\u06a9\u06cc", onBack = { nav.popBackStack() })
        val list = cards.data
        val error = cards.error
        // Order matters: loading wins over an error, and an error wins over stale data. When none
        // of them applies, only the top bar is drawn.
        when {
            cards.state is LoadingState -> LoadingIndicator()
            error != null -> ErrorState(error, onRetry = { cards.refresh(false) })
            list != null -> Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // An empty list still falls through to the profile or add section below.
                if (list.isEmpty()) EmptyState("\u0647\u0646\u0648\u0632 \u06a9\u0627\u0631\u062a\u06cc \u062b\u0628\u062a \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f.")
                for (card in list) {
                    @Suppress("UNCHECKED_CAST")
                    val label = (EmptyStateLambdas.accountVerificationStatuses as Map<CardStatus, StatusLabel>)[card.status]
                    // Every row shares the same scope, holder, primaryLoading and pendingDelete,
                    // so a row can open the delete dialog.
                    HeaderRow { BankCardView(card, label, scope, cards, primaryLoading, pendingDelete).invoke(currentComposer, 0) }
                }
                // Only an explicit false shows the warning. Null, meaning the user is not loaded
                // yet, does not.
                if (me.value?.profileComplete == false) {
                    // Cards are checked against the owner's identity, so the profile comes first.
                    Notice(
                        level = NoticeLevel.Warning,
                        title = "\u0627\u0628\u062a\u062f\u0627 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u062e\u0648\u062f \u0631\u0627 \u06a9\u0627\u0645\u0644 \u06a9\u0646\u06cc\u062f",
                        message = "\u0628\u0631\u0627\u06cc \u0627\u0641\u0632\u0648\u062f\u0646 \u06a9\u0627\u0631\u062a\u060c \u0646\u0627\u0645 \u0648 \u06a9\u062f \u0645\u0644\u06cc \u0634\u0645\u0627 \u0644\u0627\u0632\u0645 \u0627\u0633\u062a.",
                        action = { AppButton("\u062a\u06a9\u0645\u06cc\u0644 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644", { nav.completeProfile() }, size = ButtonSize.Sm) },
                    )
                } else if (!showForm.value) {
                    // Only reveals the form; nothing is sent until the form's own button is
                    // pressed.
                    AppButton("\u0627\u0641\u0632\u0648\u062f\u0646 \u06a9\u0627\u0631\u062a", { showForm.value = true }, style = ButtonStyle.Secondary, fullWidth = true)
                } else {
                    AddCardForm(pan, iban, attempted, ownerError, adding) {
                        // Normalised at send time. For example, "1111 2222 3333 4444" becomes
                        // "1111222233334444". The IBAN is only trimmed, and an empty IBAN is
                        // passed as "".
                        scope.launch(block = AddCardCoroutine(toEnglishDigits(pan.value).filter { it.isDigit() }, iban.value.trim(),
                            cards, showForm, pan, iban, attempted, kycDialog, ownerError, adding))
                    }
                }
            }
        }
    }
    // Captured once, so the dialog text and the delete call both use the same card.
    val target = pendingDelete.value
    if (target != null) {
        AppDialog(onDismiss = { pendingDelete.value = null }, title = "\u0627\u06cc\u0646 \u06a9\u0627\u0631\u062a \u062d\u0630\u0641 \u0634\u0648\u062f\u061f") {
            Text(target.bankName + " \u00b7 " + target.panMasked, style = TextStyles.bodyStyle.copy(textDirection = TextDirection.Content))
            AppButton("\u062d\u0630\u0641", {
                // Set before launching, so the button shows loading at once.
                deleting.value = true
                scope.launch { deleteCard(target, cards, deleting, pendingDelete) }
            }, style = ButtonStyle.Danger, fullWidth = true, loading = deleting.value)
            // Cancel only closes the dialog and leaves deleting as it is.
            AppButton("\u0627\u0646\u0635\u0631\u0627\u0641", { pendingDelete.value = null }, style = ButtonStyle.Ghost, fullWidth = true)
        }
    }
    if (kycDialog.value) {
        AppDialog(onDismiss = { kycDialog.value = false }, title = "\u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0644\u0627\u0632\u0645 \u0627\u0633\u062a") {
            InfoText("\u06a9\u0627\u0631\u062a \u0641\u0642\u0637 \u067e\u0633 \u0627\u0632 \u062a\u0623\u06cc\u06cc\u062f \u0647\u0648\u06cc\u062a \u0634\u0645\u0627 \u0627\u0641\u0632\u0648\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.")
            AppButton("\u062a\u06a9\u0645\u06cc\u0644 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644", {
                // Closed first so the dialog is not showing when the user returns from the profile
                // page.
                kycDialog.value = false
                nav.completeProfile()
            }, fullWidth = true)
        }
    }
}

/** The card number (16 digits) and an optional IBAN; errors show once a submit was tried. */
@Composable
private fun AddCardForm(
    pan: MutableState<String>,
    iban: MutableState<String>,
    attempted: MutableState<Boolean>,
    ownerError: MutableState<String>,
    adding: MutableState<Boolean>,
    onAdd: () -> Unit,
) {
    // Recomputed on each recomposition from the raw text. panError is null only for exactly 16
    // digits after normalising.
    val digits = toEnglishDigits(pan.value).filter { it.isDigit() }
    val panError = if (digits.length != 16) "\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0628\u0627\u06cc\u062f \u06f1\u06f6 \u0631\u0642\u0645 \u0628\u0627\u0634\u062f." else null
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // maxLength 19 fits 16 digits plus three separators, for example "1111 2222 3333 4444".
        AppTextField(pan.value, { pan.value = it }, label = "\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a",
            error = if (attempted.value) panError ?: ownerError.value.ifEmpty { null } else null,
            keyboardType = KeyboardType.Number, maxLength = 19, ltr = true, required = true)
        AppTextField(iban.value, { iban.value = it }, label = "\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 (\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)", placeholder = "IR", ltr = true)
        AppButton("\u062b\u0628\u062a \u06a9\u0627\u0631\u062a", {
            // Every press marks the form attempted and clears the previous owner error, even when
            // nothing is sent.
            attempted.value = true
            ownerError.value = ""
            // Sends only when the number is valid and no add is running.
            if (panError == null && !adding.value) {
                adding.value = true
                onAdd()
            }
        }, size = ButtonSize.Lg, fullWidth = true, loading = adding.value)
    }
}
