package app.seller

import android.gov.nist.core.ComposeHelpers
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.dispute.ui2.DisputeUi
import app.shop.ui.PaymentSheetContent
import app.ui.components.appColors
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.Store

/** The storefront editor (route `seller/storefront`): the store loaded from GET seller/store. */
@Composable
fun StorefrontScreen(nav: NavController) {
    val store = ComposeHelpers.rememberFetchController(null) { ApiClientProvider.get().sellerStore() }
    DisputeUi.SellerPage {
        DisputeUi.renderResultState(store, { SellerPagePlaceholder() }) { s -> StorefrontEditor(s as Store, nav) { saved -> store.stateValue.value = app.api.ListResult(saved) } }
    }
}

/**
 * The storefront (PaymentSheetContent 1: its header, the account card, the store's fields and a
 * live preview of its public page); changes are saved with SaveStoreAction (SellerPageSaveBar),
 * and [onSaved] gets the saved store.
 */
@Composable
internal fun androidx.compose.foundation.layout.ColumnScope.StorefrontEditor(loaded: Store, nav: NavController, onSaved: (Any?) -> Unit) {
    val me = ApiClientProvider.getAuthRepository().me.collectAsState()
    val palette = appColors()
    val name = remember(loaded) { mutableStateOf(loaded.name) }
    val description = remember(loaded) { mutableStateOf(loaded.description.orEmpty()) }
    val city = remember(loaded) { mutableStateOf(loaded.city.orEmpty()) }
    val rules = remember(loaded) { mutableStateOf(loaded.policies.orEmpty()) }
    val logo = remember(loaded) { mutableStateOf(loaded.avatarUrl?.let { Media(it) }) }
    val categories = remember(loaded) { mutableStateOf<List<*>>(loaded.categories.map { it.id }) }
    val error = remember { mutableStateOf<String?>(null) }
    val allCategories = ComposeHelpers.rememberFetchController(null) { ApiClientProvider.get().categories() }
    val launcher = ComposeHelpers.rememberSingleFlightLauncher()
    val changed = name.value != loaded.name || description.value != loaded.description.orEmpty() || city.value != loaded.city.orEmpty() ||
        rules.value != loaded.policies.orEmpty() || logo.value?.url != loaded.avatarUrl || categories.value != loaded.categories.map { it.id }

    PaymentSheetContent(me.value, nav, loaded, name, description, city, rules, logo, palette, error, allCategories, categories, ArrayList<Any?>())(this)
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        SellerPageSaveBar(error, categories, launcher, description, city, rules, logo, onSaved, changed, palette, name)
    }
}
