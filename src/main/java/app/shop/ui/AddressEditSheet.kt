/*
 * Renders an address form as a column of inputs, each reading and writing one MutableState owned
 * by the caller, so the caller sees every edit and the values survive recomposition. Validation
 * messages arrive as plain strings and appear under their fields only while showErrors is true.
 * Saving goes through a remembered SaveAddressAction built from those same states, while cancel
 * calls onRemove directly. The isDefault state is handed to that action and also drives the save
 * button's loading indicator.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.SelectableChipRow
import app.dispute.ui.checkboxRow
import shop.besarfeh.core.network.model.AddressLabel
import app.ui.components.ButtonStyle
import app.ui.components.TabItem
import app.ui.components.ButtonSize
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.Address

/**
 * Holds the form's states and callbacks; the support-text strings are fixed when the instance is
 * built, so new messages need a new instance.
 */
class AddressEditSheet(val province: MutableState<AddressLabel>,
    val nameSupportText: String?,
    val recipientName: MutableState<String>,
    val phoneSupportText: String?,
    val phone: MutableState<String>,
    val city: MutableState<String>,
    val citySupportText: String?,
    val provinceSupportText: String?,
    val cityName: MutableState<String>,
    val postalCodeSupportText: String?,
    val postalCode: MutableState<String>,
    val addressSupportText: String?,
    val fullAddress: MutableState<String>,
    val deliveryNote: MutableState<String>,
    val isDefaultAddress: MutableState<Boolean>,
    val showErrors: MutableState<Boolean>,
    val readOnly: Boolean,
    val appScope: CoroutineScope,
    val address: Address?,
    val saveEnabled: Boolean,
    val onSave: (Address) -> Unit,
    val onRemove: () -> Unit,
    val isDefault: MutableState<Boolean>) {
  /**
   * Lays out, top to bottom and 12dp apart: label chips, recipient name, mobile, province
   * selector, city, postal code, full address, optional note, the default-address checkbox and the
   * two buttons.
   */
  @Composable
  operator fun invoke(scope: ColumnScope): Unit {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
      // Label.
      SelectableChipRow(
          selected = province.value,
          onSelect = { province.value = it },
          items = AddressLabel.entries.map { TabItem(it, AddressScreens.addressLabels[it]
              ?: "") },
          modifier = Modifier.padding(horizontal = 0.dp),
      )
      // Recipient name.
      AppTextField(
          value = recipientName.value,
          onValueChange = { recipientName.value = it },
          label = "نام و نام خانوادگی گیرنده",
          error = if (showErrors.value) nameSupportText else null,
          required = true,
      )
      // Mobile.
      AppTextField(
          value = phone.value,
          onValueChange = { phone.value = it },
          label = "موبایل گیرنده",
          error = if (showErrors.value) phoneSupportText else null,
          placeholder = "09123456789",
          required = true,
          ltr = true,
          keyboardType = KeyboardType.Number,
      )
      // Province.
      LabeledSelector(
          value = city.value,
          onChange = { city.value = it },
          options = ArrayList(AddressScreens.provinces.map { TabItem(it, it) }),
          label = "انتخاب استان",
          error = if (showErrors.value) citySupportText else null,
          placeholder = "استان",
          required = true,
      )
      // City.
      AppTextField(
          value = cityName.value,
          onValueChange = { cityName.value = it },
          label = "شهر",
          error = if (showErrors.value) provinceSupportText else null,
          required = true,
      )
      // Postal code (10 digits).
      AppTextField(
          value = postalCode.value,
          onValueChange = { postalCode.value = it },
          label = "کد پستی (۱۰ رقم)",
          error = if (showErrors.value) postalCodeSupportText else null,
          required = true,
          ltr = true,
          maxLength = 10,
          keyboardType = KeyboardType.Number,
      )
      // Full address.
      AppTextField(
          value = fullAddress.value,
          onValueChange = { fullAddress.value = it },
          label = "نشانی کامل",
          placeholder = "خیابان، کوچه، پلاک، واحد",
          error = if (showErrors.value) addressSupportText else null,
          required = true,
          minLines = 3,
      )
      // Optional delivery detail.
      AppTextField(
          value = deliveryNote.value,
          onValueChange = { deliveryNote.value = it },
          label = "توضیحات تحویل (اختیاری)",
      )
      // Default-address flag.
      checkboxRow(
          checked = isDefaultAddress.value,
          onCheckedChange = { isDefaultAddress.value = it },
          label = "آدرس پیش\u200cفرض من باشد",
      )
      // Save and cancel.
      Column(
          modifier = Modifier.padding(top = 8.dp),
          verticalArrangement = Arrangement.spacedBy(8.dp),
          horizontalAlignment = Alignment.Start,
      ) {
        // The keys are the state holders themselves, not their values, so typing into a field does
        // not rebuild the action; it is rebuilt only when a holder is swapped or another key such
        // as address, saveEnabled or a callback changes.
        val onSaveTap = remember(showErrors, readOnly, appScope, province, recipientName, phone,
            city, cityName, postalCode, fullAddress, deliveryNote, isDefaultAddress, address,
            saveEnabled, onSave, onRemove) {
          // readOnly and saveEnabled reach only this action; both buttons below are passed enabled
          // = true.
          SaveAddressAction(readOnly, appScope, showErrors, isDefault, province, recipientName,
              phone, city, cityName, postalCode, fullAddress, deliveryNote, isDefaultAddress,
              address, saveEnabled, onSave, onRemove)
        }
        // Shows a spinner while isDefault is true; a tap runs the remembered action.
        AppButton(
            text = "ذخیره\u0654 آدرس",
            onClick = onSaveTap,
            size = ButtonSize.Lg,
            enabled = true,
            loading = isDefault.value,
        )
        // Cancel skips the save action and calls onRemove directly, whatever the fields hold.
        AppButton(
            text = "انصراف",
            onClick = onRemove,
            style = ButtonStyle.Ghost,
            enabled = true,
        )
      }
    }
  }
}
