package app.ui.util

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.flowstate.NavRoutes
import app.actions.SellerDashboardContent2
import app.dispute.ui2.DisputeUi
import app.ui.components.AppShapes
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.appColors
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.ProductStatus
import androidx.compose.ui.text.input.KeyboardType
import app.seller.ui.AddrErrors
import app.ui.components.AppTextField
import shop.besarfeh.core.network.model.AddressInput
import shop.besarfeh.core.network.model.ApplicationStatus
import shop.besarfeh.core.network.model.Store
import app.seller.StorefrontEditor
import app.ui.components.TabItem
import app.ui.components.TextStyles

/** Form parts that the decompiled lambdas call with their composer. */
object ComposeUtils {
    /**
     * A date field ([datefield.DateField]: [title], its day as epoch millis in [value]) with
     * [subtitle] and [hint] under it; a field that is not [enabled] keeps its value.
     */
    @Composable
    @JvmStatic
    fun DateField(
        title: String, value: Long?, onValueChange: (Long?) -> Unit, modifier: Modifier = Modifier, hint: String? = null,
        subtitle: String? = null, enabled: Boolean = true, clearable: Boolean = false,
    ) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            datefield.DateField(title, value, { if (enabled) onValueChange(it) }, clearable)
            if (subtitle != null) DisputeUi.renderFootnote(subtitle)
            if (hint != null && value == null) DisputeUi.renderFootnote(hint)
        }
    }

    /**
     * The storefront editor of [store] under the seller's [status] (its button opens the
     * application through [nav]); [onSaved] gets the saved store.
     */
    @Composable
    @JvmStatic
    fun StoreEditor(store: Store, status: ApplicationStatus, nav: NavController, onSaved: (Any?) -> Unit) = Column {
        DisputeUi.renderApprovalStatus(status, app.seller.live.NavigationLambda(nav, 20), null)
        StorefrontEditor(store, nav, onSaved)
    }

    /**
     * A choice shown as it stands (TextComposableDelegate 1 restarts it): [title] ([required]
     * marks it), the label of [value] among [options] ([placeholder] when none matches), and
     * [hint] and [supporting] under it.
     */
    @Composable
    @JvmStatic
    fun ProductDetails(
        title: String, placeholder: String?, hint: String?, supporting: String?, value: String?,
        options: ArrayList<TabItem<String>>, modifier: Modifier = Modifier, required: Boolean = false,
    ) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(if (required) "$title *" else title, style = TextStyles.labelStyle)
            Text(options.firstOrNull { it.value == value }?.label ?: placeholder ?: "\u2014", style = TextStyles.bodyStyle)
            if (hint != null) DisputeUi.renderFootnote(hint)
            if (supporting != null) DisputeUi.renderFootnote(supporting)
        }
    }

    /** Route `seller/products`: the store's products. */
    @Composable
    @JvmStatic
    fun ProductsScreen(nav: NavController) = app.seller.products.SellerProductsScreen(nav)

    /** The app's nav graph (NavRoutes 0) from `home`. */
    @Composable
    @JvmStatic
    fun NavigationHost(nav: NavHostController) = NavHost(nav, startDestination = "home") { NavRoutes(nav, 0).invoke(this) }

    /**
     * One product of the seller's list with its status and its edit ([onEdit]), copy ([onCopy])
     * and archive ([onArchive]) buttons; SellerProductCard hands these in, SellerActionLambda
     * (kind 1) restarts it.
     */
    @Composable
    @JvmStatic
    fun ProductCard(product: Product, onEdit: () -> Unit, onCopy: () -> Unit, onArchive: () -> Unit, modifier: Modifier) {
        val colors = appColors()
        @Suppress("UNCHECKED_CAST")
        val status = (EmptyStateLambdas.productStatuses as Map<ProductStatus, StatusLabel>)[product.status]
        Row(
            modifier.fillMaxWidth().clip(AppShapes.medium).border(1.dp, colors.separator, AppShapes.medium).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            SellerDashboardContent2(product, colors, status, onEdit, onCopy, onArchive)(this)
        }
    }

    /**
     * The fields of one address, each with its error; [recipientLabel] names the recipient field
     * (the seller's onboarding addresses, [app.ui.components.ShopFormContent] 1).
     */
    @Composable
    @JvmStatic
    fun AddressFormFields(
        address: AddressInput,
        onChange: (AddressInput) -> Unit,
        modifier: Modifier = Modifier,
        errors: AddrErrors? = null,
        recipientLabel: String = "\u0646\u0627\u0645 \u062a\u062d\u0648\u06cc\u0644\u200c\u062f\u0647\u0646\u062f\u0647",
    ) {
        @Suppress("NAME_SHADOWING")
        val errors = errors ?: AddrErrors()
        Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            AppTextField(address.recipientName, { onChange(address.copy(recipientName = it)) }, label = recipientLabel, error = errors.recipientName, required = true)
            AppTextField(address.recipientPhone, { onChange(address.copy(recipientPhone = it)) }, label = "\u0645\u0648\u0628\u0627\u06cc\u0644", error = errors.recipientPhone, required = true, keyboardType = KeyboardType.Phone, ltr = true)
            AppTextField(address.province, { onChange(address.copy(province = it)) }, label = "\u0627\u0633\u062a\u0627\u0646", error = errors.province, required = true)
            AppTextField(address.city, { onChange(address.copy(city = it)) }, label = "\u0634\u0647\u0631", error = errors.city, required = true)
            AppTextField(address.postalCode, { onChange(address.copy(postalCode = it)) }, label = "\u06a9\u062f \u067e\u0633\u062a\u06cc", error = errors.postalCode, required = true, keyboardType = KeyboardType.Number, ltr = true)
            AppTextField(address.fullAddress, { onChange(address.copy(fullAddress = it)) }, label = "\u0646\u0634\u0627\u0646\u06cc \u06a9\u0627\u0645\u0644", error = errors.fullAddress, required = true, minLines = 2)
        }
    }
}
