/*
 * Renders parts of the address screens and a seller store setup card in Compose. AddressCard
 * changes no data itself: its edit and delete buttons only write into MutableState holders owned
 * by the caller, which then opens the editor or confirms a deletion. AddressDialogContent stacks
 * an optional header row, optional body text and caller-supplied actions in one column.
 * SellerIntroCard places the seller store form inside a titled scaffold.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import shop.besarfeh.core.network.model.Address
import app.ui.components.ButtonStyle
import app.ui.components.ButtonSize
import app.ui.components.AppButton
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.util.toPersianDigits
import app.ui.components.ColorPalette
import app.ui.components.statusBadge
import app.shop.ui.AddressScreens.addressLabels
import app.ui.components.ScreenScaffold
import app.seller.ui.OnbForm as StoreForm
import app.seller.ui.StoreFields as SellerStoreForm
import shop.besarfeh.core.network.model.Category

/**
 * Emits its rows straight into the caller's layout instead of wrapping them in its own column, so
 * spacing and card styling come from the call site.
 */
@Composable
fun AddressCard(
    address: Address,
    colors: ColorPalette,
    editingAddress: MutableState<Address?>,
    showEditor: MutableState<Boolean>,
    pendingDelete: MutableState<Address?>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the label and name shrink before the badge is pushed out of the row.
        Text(
            addressLabels[address.label] + " · " + address.recipientName,
            modifier = Modifier.weight(1f),
            style = TextStyles.buttonStyle
        )
        if (address.isDefault) {
            statusBadge("پیش‌فرض", tone = StatusTone.Info)
        }
    }
    // Phone numbers are always laid out left-to-right
    Text(
        address.recipientPhone,
        style = TextStyles.subtitleStyle.copy(color = colors.textSecondary, textDirection = TextDirection.Ltr)
    )
    // Province, city and street address are joined in that order with Arabic commas.
    Text(
        "${address.province}، ${address.city}، ${address.fullAddress}",
        style = TextStyles.bodyStyle
    )
    Text(
        "کد پستی: ${toPersianDigits(address.postalCode)}",
        style = TextStyles.subtitleStyle.copy(color = colors.textSecondary)
    )
    // The notes line is left out entirely when notes is null.
    address.notes?.let {
        Text("توضیحات: $it", style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Keyed only on address, so the lambda is rebuilt when the address changes. It sets
        // editingAddress before raising showEditor, so the target is already in place when the
        // flag turns true.
        val onEdit = remember(address) {
            {
                editingAddress.value = address
                showEditor.value = true
            }
        }
        AppButton(
            "ویرایش",
            onClick = onEdit,
            style = ButtonStyle.Secondary,
            size = ButtonSize.Sm,
            icon = { Icon(Icons.Outlined.Edit, contentDescription = null) }
        )
        // Only marks the address as pending, and nothing is deleted here, so confirming and
        // running the deletion is up to the caller.
        val onDelete = remember(address) {
            { pendingDelete.value = address }
        }
        AppButton(
            "حذف",
            onClick = onDelete,
            style = ButtonStyle.Ghost,
            size = ButtonSize.Sm,
            icon = { Icon(Icons.Outlined.Delete, contentDescription = null) }
        )
    }
}

/**
 * The header row appears when a title or content is given. Without a title, an empty weighted Text
 * still fills the row and keeps content at the far end. Actions come last, 12dp below the rest.
 */
@Composable
fun AddressDialogContent(
    title: String?,
    content: (@Composable () -> Unit)?,
    body: String?,
    colors: ColorPalette,
    actions: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (title != null || content != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(title ?: "", modifier = Modifier.weight(1f), style = TextStyles.titleStyle)
                content?.invoke()
            }
        }
        if (body != null) {
            Text(body, style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
        }
        actions()
    }
}

@Composable
fun SellerIntroCard(
    form: StoreForm,
    fieldErrors: Map<String, String>,
    onFormChange: (StoreForm) -> Unit,
    colors: ColorPalette,
    categories: List<Category>
) {
    ScreenScaffold(title = "ساخت فروشگاه") {
        SellerStoreForm(form, fieldErrors, onFormChange, colors, categories)
    }
}
