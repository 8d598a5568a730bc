package app.seller

import android.gov.nist.core.ComposeHelpers
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.dispute.ui2.DisputeUi
import app.ui.components.AppButton
import app.ui.components.TextStyles
import app.ui.components.appColors
import editor.SaveStoreAction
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
 * [SaveStoreAction], and the saved store becomes the one [store] holds.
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
        if (changed) {
            Text("\u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0630\u062e\u06cc\u0631\u0647\u200c\u0646\u0634\u062f\u0647 \u062f\u0627\u0631\u06cc\u062f.", Modifier.weight(1f), style = TextStyles.captionStyle.copy(color = palette.textSecondary))
        } else {
            Spacer(Modifier.weight(1f))
        }
        AppButton(
            "\u0630\u062e\u06cc\u0631\u0647 \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a",
            remember(launcher, loaded) {
                SaveStoreAction(launcher, error, name, categories, { saved -> store.stateValue.value = app.api.ListResult(saved) }, description, city, rules, logo)
            },
            loading = launcher.tag == "store",
            enabled = changed,
        )
    }
}
