package app.ui.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.flowstate.NavRoutes
import app.dispute.ui2.DisputeUi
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
}
