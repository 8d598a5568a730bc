package app.seller.products

import app.actions.ClickActionLambda
import app.livestream.DeliveryFailedAction
import android.gov.nist.core.ComposeHelpers
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.compose.foundation.layout.ColumnScope
import app.shop.ui.SellerScreenLambda
import app.booking.PagingState
import app.booking.SingleFlightLauncher
import app.dispute.ui.ConfirmationDialog
import app.dispute.ui2.DisputeUi
import app.product.form.LoadSellerProductsTask
import kotlinx.coroutines.delay
import app.ui.util.ComposeUtils
import shop.besarfeh.core.network.model.Product

/**
 * The seller's products (route `seller/products`): search, status filter and the paged list
 * (SellerScreenLambda's products page); a product can be edited, copied into a new draft or archived.
 */
@Composable
fun SellerProductsScreen(nav: NavController) {
    val searchInput = remember { mutableStateOf("") }
    val appliedQuery = remember { mutableStateOf("") }
    val filter = remember { mutableStateOf(ProductFilter.ALL) }
    // Typing settles for a moment before the list is searched again.
    LaunchedEffect(searchInput.value) { delay(300); appliedQuery.value = searchInput.value }
    val task = remember { LoadSellerProductsTask(filter, appliedQuery) }
    val products = ComposeHelpers.rememberPagingState(filter.value, appliedQuery.value) { cursor -> task.load(cursor) }
    val launcher = ComposeHelpers.rememberSingleFlightLauncher()
    val toArchive = remember { mutableStateOf<Any?>(null) }

    @Suppress("UNCHECKED_CAST")
    DisputeUi.SellerPage(content = SellerScreenLambda(searchInput, filter, products, nav, appliedQuery, launcher, toArchive, 1) as @Composable ColumnScope.() -> Unit)

    val target = toArchive.value as Product?
    if (target != null) {
        ConfirmationDialog(
            title = "\u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u00ab${target.title}\u00bb\u061f",
            confirmLabel = "\u0628\u0627\u06cc\u06af\u0627\u0646\u06cc",
            // A product still reserved or in a live cannot be archived; the server says so as a conflict.
            onConfirm = DeliveryFailedAction(launcher, toArchive, target, products, 8) as () -> Unit,
            onDismiss = { toArchive.value = null },
            description = "\u0645\u062d\u0635\u0648\u0644 \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc\u200c\u0634\u062f\u0647 \u062f\u0631 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f.",
            destructive = true,
            loading = launcher.tag == "arch",
        )
    }
}

/** One product of the list, with its edit, copy and archive buttons (drawn by ComposeUtils.ProductCard). */
@Composable
fun SellerProductCard(product: Product, nav: NavController, launcher: SingleFlightLauncher, toArchive: MutableState<Any?>) =
    ComposeUtils.ProductCard(
        product,
        { nav.navigate("seller/products/" + product.id) },
        ClickActionLambda(launcher, product, nav) as () -> Unit,
        { toArchive.value = product },
        Modifier,
    )
