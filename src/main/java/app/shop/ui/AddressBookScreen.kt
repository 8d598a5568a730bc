/*
 * Shows the user's address book and the form used both to add and to edit an address.
 * rememberAsync fetches the list. Four state holders drive what appears on top of it: the address
 * being edited, whether the editor is shown, the address pending deletion, and whether a delete is
 * running. Saving from the editor refreshes the list. AddressForm seeds one state per field from
 * the address, works out an error for each field on every composition, and hands all of it to
 * AddressEditSheet.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.LoadingState
import app.ui.common.AppTopBar
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import app.ui.components.LoadingIndicator
import app.ui.components.appColors
import app.ui.util.toEnglishDigits
import components.AppDialog
import components.rememberAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.Address
import shop.besarfeh.core.network.model.AddressLabel

/** The user's addresses: each with edit and delete, and a new one added through the same form. */
@Composable
fun AddressBookScreen(nav: NavController) {
    val scope = rememberCoroutineScope()
    val colors = appColors()
    // The result exposes data, error, state and refresh. A save calls refresh(true) and a retry
    // calls refresh(false).
    val addresses = rememberAsync { FetchAddressesJob().fetch() }
    // A null here means the editor opens for a new address.
    val editing = remember { mutableStateOf<Address?>(null) }
    val showEditor = remember { mutableStateOf(false) }
    // A non-null value shows the delete confirmation for that address.
    val pendingDelete = remember { mutableStateOf<Address?>(null) }
    val deleting = remember { mutableStateOf(false) }

    Column(Modifier.fillMaxSize().background(colors.bg)) {
        AppTopBar(title = "\u0622\u062f\u0631\u0633\u200c\u0647\u0627\u06cc \u0645\u0646", onBack = { nav.popBackStack() })
        val list = addresses.data
        val error = addresses.error
        when {
            // Loading is checked first, so old data or errors are hidden while a fetch runs.
            addresses.state is LoadingState -> LoadingIndicator()
            error != null -> ErrorState(error, onRetry = { addresses.refresh(false) })
            list != null -> Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The add button sits outside this if, so it is shown under the empty state too.
                if (list.isEmpty()) EmptyState("\u0647\u0646\u0648\u0632 \u0622\u062f\u0631\u0633\u06cc \u062b\u0628\u062a \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f.")
                for (address in list) {
                    // Each card gets the same state holders that the dialogs below read.
                    HeaderRow { AddressCard(address, colors, editing, showEditor, pendingDelete) }
                }
                AppButton("\u0627\u0641\u0632\u0648\u062f\u0646 \u0622\u062f\u0631\u0633", {
                    // Clearing editing first makes the dialog open blank; otherwise the last
                    // edited address would prefill it.
                    editing.value = null
                    showEditor.value = true
                }, fullWidth = true)
            }
        }
    }
    // The dialogs come after the Column, so they draw over the list.
    if (showEditor.value) {
        val address = editing.value
        AppDialog(
            onDismiss = { showEditor.value = false },
            title = if (address == null) "\u0622\u062f\u0631\u0633 \u062c\u062f\u06cc\u062f" else "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0622\u062f\u0631\u0633",
        ) {
            AddressForm(address, scope, { addresses.refresh(true) }, { showEditor.value = false })
        }
    }
    // Reading the value once lets the delete lambda keep this address even if pendingDelete
    // changes before it runs.
    val target = pendingDelete.value
    if (target != null) {
        AppDialog(onDismiss = { pendingDelete.value = null }, title = "\u0627\u06cc\u0646 \u0622\u062f\u0631\u0633 \u062d\u0630\u0641 \u0634\u0648\u062f\u061f") {
            AddressDialogContent(
                AddressScreens.addressLabels[target.label] + " \u00b7 " + target.recipientName, null,
                "${target.province}\u060c ${target.city}\u060c ${target.fullAddress}", colors,
            ) {
                AppButton("\u062d\u0630\u0641", {
                    // deleting is set before the launch, so the button shows its spinner at once.
                    // The coroutine gets the holders it needs to reset afterwards.
                    deleting.value = true
                    scope.launch { deleteAddressCoroutine(target, addresses, deleting, pendingDelete) }
                }, style = ButtonStyle.Danger, fullWidth = true, loading = deleting.value)
                AppButton("\u0627\u0646\u0635\u0631\u0627\u0641", { pendingDelete.value = null }, style = ButtonStyle.Ghost, fullWidth = true)
            }
        }
    }
}

/** The address form for [address] (a new one when null), with the reason each field is not yet valid. */
@Composable
internal fun AddressForm(address: Address?, scope: CoroutineScope, onSaved: (Address) -> Unit, onClose: () -> Unit) {
    // remember has no key, so the fields are seeded only on first composition; passing a different
    // address later does not reseed them while the form stays composed.
    val label = remember { mutableStateOf(address?.label ?: AddressLabel.HOME) }
    val name = remember { mutableStateOf(address?.recipientName ?: "") }
    val phone = remember { mutableStateOf(address?.recipientPhone ?: "") }
    val province = remember { mutableStateOf(address?.province ?: "") }
    val city = remember { mutableStateOf(address?.city ?: "") }
    val postalCode = remember { mutableStateOf(address?.postalCode ?: "") }
    val fullAddress = remember { mutableStateOf(address?.fullAddress ?: "") }
    val notes = remember { mutableStateOf(address?.notes ?: "") }
    val isDefault = remember { mutableStateOf(address?.isDefault ?: false) }
    val showErrors = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }

    // Every error is recomputed from the current field values on each composition, so an error
    // goes away as soon as the field is fixed.
    val nameError = if (name.value.isBlank()) "\u0646\u0627\u0645 \u06af\u06cc\u0631\u0646\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f." else null
    // Persian digits are converted first, and then the whole value must be 09 followed by nine
    // digits: 09121234567 passes, while 9121234567 or a value with spaces fails.
    val phoneError = if (!Regex("09\\d{9}").matches(toEnglishDigits(phone.value))) "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a." else null
    val provinceError = if (province.value.isBlank()) "\u0627\u0633\u062a\u0627\u0646 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f." else null
    val cityError = if (city.value.isBlank()) "\u0634\u0647\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f." else null
    // Exactly ten digits with nothing else, so 1234567890 passes and 12345-67890 fails.
    val postalError = if (!Regex("\\d{10}").matches(toEnglishDigits(postalCode.value))) "\u06a9\u062f \u067e\u0633\u062a\u06cc \u0628\u0627\u06cc\u062f \u06f1\u06f0 \u0631\u0642\u0645 \u0628\u0627\u0634\u062f." else null
    val addressError = if (fullAddress.value.isBlank()) "\u0646\u0634\u0627\u0646\u06cc \u06a9\u0627\u0645\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f." else null
    val invalid = listOf(nameError, phoneError, provinceError, cityError, postalError, addressError).any { it != null }

    Column {
        // AddressEditSheet returns a function, which is applied here to this ColumnScope.
        AddressEditSheet(
            label, nameError, name, phoneError, phone, province, provinceError, cityError, city, postalError, postalCode,
            addressError, fullAddress, notes, isDefault, showErrors, invalid, scope, address, false, onSaved, onClose, saving,
        )(this)
    }
}
