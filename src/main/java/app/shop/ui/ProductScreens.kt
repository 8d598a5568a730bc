/*
 * Shows one product's page and a list of the user's saved products, and holds the shared pieces
 * they use. ProductScreen loads through an AsyncStateHolder and hands the loaded value to
 * LoadedScreen, which shows a top bar with a spinner or an error and retry until the value
 * arrives. Like and save changes go through a SelectableItem whose saved flag starts from
 * ProductSaveCache. Actions that need an account pass through a LoginGate, whose flag shows
 * LoginPrompt. The saved list pages through a ListViewModel and passes its state to ListContent.
 */
package app.shop.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.api.ErrorState
import app.api.ListResult
import app.api.LoadingState
import app.deeplink.DeepLinkParser
import app.dispute.ui.DisputeComposables
import app.dispute.ui.renderLoginGate
import app.ui.common.AppTopBar
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.components.LoadingIndicator
import app.ui.components.Notice
import app.ui.components.NoticeLevel
import app.ui.components.TextStyles
import app.ui.components.appColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import shop.besarfeh.core.network.model.Product

/** products/{id}: loads the product and shows its page; like and save go through [SelectableItem]. */
@Composable
fun ProductScreen(nav: NavController, id: String) {
    val scope = rememberCoroutineScope()
    // Keyed by id, so opening another product makes a new holder, and the LaunchedEffect below,
    // keyed by that holder, loads it once.
    val holder = remember(id) { AsyncStateHolder(scope, LoadProductCoroutine(id)) }
    LaunchedEffect(holder) { holder.refresh(false) }
    LoadedScreen("کالا", holder, { nav.popBackStack() }) { value ->
        val product = value as Product
        val gate = remember { LoginGate() }
        // Keyed by product.id, so a retry that loads the same product keeps the toggles made so
        // far. The saved flag prefers this run's cache: a cached true over a loaded false starts
        // as saved.
        val item = remember(product.id) {
            SelectableItem(product.id, product.liked, product.likeCount, ProductSaveCache.cache[product.id] ?: product.saved, scope, gate) {}
        }
        // Typed Any? and starting false, so the detail treats only an exact true as an open
        // conversation (the == true check below).
        val messaging = remember { mutableStateOf<Any?>(false) }
        val connectivity = remember { ConnectionErrorState("اتصال اینترنت برقرار نیست") }
        val like = remember(item) { ToggleStateAction(item, 1) }
        val save = remember(item) { ToggleStateAction(item, 2) }
        val likeOnly = remember(item) { ToggleStateAction(item, 0) }
        // With no signed-in user, me?.store?.id is null, so a product with a store and a storeId
        // shows the store action; it is hidden only when the viewer's store id equals
        // product.storeId.
        val me by ApiClientProvider.repository.me.collectAsState()
        Column(Modifier.fillMaxSize()) {
            // After sign-in, the login route's next parameter brings the user back to this
            // product.
            if (gate.loginPromptVisible.value) LoginPrompt(gate, nav, DeepLinkParser.productRoute(product.id))
            renderLoginGate(connectivity, nav)
            // The arguments are positional, so their order must match ProductDetail's parameters.
            DisputeComposables.ProductDetail(
                product,
                item.checked.value,
                item.saved.value,
                { like.invoke() },
                { liveId: String -> nav.navigate(DeepLinkParser.liveRoute(liveId)) },
                // It navigates when the conversation is open: on the main thread.
                { p: Product -> if (gate.allowAction()) LaunchActionDispatcher(p, connectivity, scope + Dispatchers.Main, messaging, nav).invoke() },
                { save.invoke() },
                messaging.value == true,
                item.count.intValue,
                product.store != null && me?.store?.id != product.storeId,
                { product.store?.let { nav.navigate(DeepLinkParser.userRoute(it.handle)) } },
                { likeOnly.invoke() },
                { nav.popBackStack() },
            )
        }
    }
}

/**
 * A screen over what [holder] loads: its title bar with the spinner or the error and a retry
 * until the value is there, then [content] with the value.
 */
@Composable
internal fun LoadedScreen(title: String, holder: AsyncStateHolder<*>, onBack: () -> Unit, content: @Composable (Any?) -> Unit) {
    // The retry below calls refresh(false), the same call the first load makes.
    when (val state = holder.state) {
        is ListResult<*> -> content(state.value)
        is ErrorState -> Column {
            AppTopBar(title, onBack)
            app.ui.components.ErrorState(state.error, { holder.refresh(false) })
        }
        LoadingState -> Column { AppTopBar(title, onBack); LoadingIndicator() }
    }
}

/** The prompt a [LoginGate] raises: sign in, then come back to [next]. */
@Composable
fun LoginPrompt(gate: LoginGate, nav: NavController, next: String) {
    Notice(
        Modifier.padding(16.dp),
        NoticeLevel.Info,
        message = "برای این کار ابتدا وارد حساب خود شوید.",
        action = {
            AppButton("ورود", {
                // The flag is cleared before navigating, so the prompt is gone when the user comes
                // back.
                gate.loginPromptVisible.value = false
                // Encoding keeps a route such as products/42 as one query value (products%2F42).
                nav.navigate("login?next=" + Uri.encode(next))
            }, size = ButtonSize.Sm)
        },
    )
}

/** profile/saved: the products the user saved, a page at a time. */
@Composable
fun SavedProductsScreen(nav: NavController) {
    val scope = rememberCoroutineScope()
    // Has no key, so there is one list model for the screen's whole stay, and the LaunchedEffect
    // below refreshes it once.
    val vm = remember {
        ListViewModel(scope, FlowInvokeLambda(mutableStateOf<suspend (String?) -> Any?>({ cursor -> loadSavedProducts(cursor) })))
    }
    LaunchedEffect(vm) { vm.refresh() }
    Column(Modifier.fillMaxSize()) {
        AppTopBar("ذخیره‌شده‌ها", { nav.popBackStack() })
        // Items are copied into a new list on each recomposition. The spinner shows during a first
        // load and during a refresh, and a tapped item's id is taken as a String for the product
        // route.
        LazyColumn(
            Modifier.fillMaxSize(),
            content = ListContent(
                vm.getError(),
                ArrayList(vm.getItems()),
                vm.isLoading || vm.isRefreshing,
                vm.hasQuery(),
                { vm.startLoading() },
                { vm.refresh() },
                { id -> nav.navigate(DeepLinkParser.productRoute(id as String)) },
                { nav.navigate("home") },
            ),
        )
    }
}

/** A field's name beside its value. */
@Composable
internal fun labelText(text: String) {
    Text(text, style = TextStyles.captionStyle, color = appColors().textSecondary)
}
