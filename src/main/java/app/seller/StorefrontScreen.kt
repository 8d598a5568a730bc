package app.seller

import android.gov.nist.core.ComposeHelpers
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.dispute.ui2.DisputeUi
import app.ui.components.appColors
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.Store

/** The storefront editor (route `seller/storefront`): the store loaded from GET seller/store. */
@Composable
fun StorefrontScreen(nav: NavController) {
    val store = ComposeHelpers.rememberFetchController(null) { ApiClientProvider.get().sellerStore() }
    DisputeUi.SellerPage {
        DisputeUi.renderTitledSection(
            "\u0648\u06cc\u062a\u0631\u06cc\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647",
            subtitle = "\u0646\u0627\u0645\u060c \u0644\u0648\u06af\u0648 \u0648 \u0645\u0639\u0631\u0641\u06cc \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u062f\u0631 \u0635\u0641\u062d\u0647 \u0639\u0645\u0648\u0645\u06cc",
        )
        DisputeUi.renderResultState(store, { SellerPagePlaceholder() }) { s -> StorefrontEditor(s as Store, store) }
    }
}

/**
 * The store's fields with a live preview of its public page; changes are saved with
 * SaveStoreAction (SellerPageSaveBar), and the saved store becomes the one [store] holds.
 */
@Composable
private fun androidx.compose.foundation.layout.ColumnScope.StorefrontEditor(loaded: Store, store: app.booking.FetchController) {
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

    StoreInfoSection(name, loaded, description, city, rules, logo, palette, error, allCategories, categories)
    StorePreviewContent(palette, loaded, ArrayList<Any?>(), name, logo, city, description)
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        SellerPageSaveBar(error, categories, launcher, description, city, rules, logo, { saved -> store.stateValue.value = app.api.ListResult(saved) }, changed, palette, name)
    }
}
