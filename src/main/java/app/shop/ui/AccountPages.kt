/*
 * Builds the account area's notifications list and help page, plus the icon slot for the list's
 * read-all button. The notifications list keeps one remembered ListViewModel. Three effects keyed
 * on that view model start its first load, pass live connection events to it, and ask for the next
 * page once the last row is visible. The header reads the unread count from the current user and
 * hands it, with the shared read-all flag, to ConditionalSectionLambda. The body is a spinner, an
 * error with retry, an empty state or the lazy list. The help page has two notices, each with a
 * button that navigates to a route.
 */
package app.shop.ui

import app.actions.ClickActionLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import app.ui.components.LoadingIndicator
import app.ui.components.Notice
import app.ui.components.NoticeLevel
import app.ui.components.TextStyles
import app.ui.components.appColors
import shop.besarfeh.core.network.model.Notification

/** The user's notifications: newest first, paged; tapping one marks it read and opens its link. */
@Composable
internal fun NotificationsList(navController: NavController) {
    val colors = appColors()
    val scope = rememberCoroutineScope()
    // remember keeps one view model for the life of this composable, so the effects keyed on it
    // start once and do not restart on recomposition; the loader is wrapped in a state before
    // FlowInvokeLambda gets it.
    val viewModel = remember {
        val loader: suspend (String?) -> Any? = PageLoader()
        ListViewModel(scope, FlowInvokeLambda(mutableStateOf(loader)))
    }
    val readingAll = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    LaunchedEffect(viewModel) { viewModel.refresh() }
    // A notification that arrives while the list is open reloads it.
    LaunchedEffect(viewModel) {
        // The collection lasts as long as this effect, so it stops when the list leaves
        // composition.
        val handler = SocketEventHandler(viewModel, 0)
        ApiClientProvider.liveConnection.events.collect { handler(it) }
    }
    // The next page loads when the last row comes into view.
    LaunchedEffect(viewModel) {
        // With 20 rows, a visible last index of 19 equals 20 - 1 and asks for more. With no rows,
        // a null index never equals -1, so nothing loads. snapshotFlow only emits when the value
        // changes, so reaching the end asks once and not on every scroll frame.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1 }
            .collect { atEnd -> if (atEnd) viewModel.startLoading() }
    }
    // The cast is unchecked, so a non-Notification element fails only where a row reads it.
    @Suppress("UNCHECKED_CAST")
    val items = viewModel.getItems() as List<Notification>
    Column(Modifier.fillMaxSize().background(colors.bg)) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("اعلان‌ها", style = TextStyles.titleStyle.copy(color = colors.text))
            // The count is 0 while the current user is still null.
            val unread = ApiClientProvider.getAuthRepository().me.collectAsState().value?.unreadNotifications ?: 0
            // ConditionalSectionLambda is called directly with the current composer and changed
            // flags of 0.
            ConditionalSectionLambda(unread, scope, viewModel, readingAll).invoke(currentComposer, 0)
        }
        when {
            viewModel.isLoading() -> LoadingIndicator()
            viewModel.getError() != null -> ErrorState(viewModel.getError(), { viewModel.refresh() })
            items.isEmpty() -> EmptyState(
                "اعلانی ندارید",
                message = "نتیجهٔ حراج‌ها، شروع لایوها و به‌روزرسانی سفارش‌ها اینجا نمایش داده می‌شود.",
                icon = Icons.Filled.Notifications,
            )
            else -> LazyColumn(Modifier.fillMaxSize(), state = listState) {
                // Keying rows by id keeps each row's state with its notification across reloads;
                // lazy-list keys must be unique.
                items(items.size, key = { items[it].id }) { index ->
                    NotificationItemContent(index, items, colors, ApiClientProvider.scope, viewModel, navController)
                }
                // This footer row follows the last notification while isRefreshing is true.
                if (viewModel.isRefreshing()) item { LoadingIndicator() }
            }
        }
    }
}

/** Help for shoppers and sellers: where each kind of question is handled. */
@Composable
internal fun HelpPage(navController: NavController) {
    val colors = appColors()
    Column(
        Modifier.fillMaxSize().background(colors.bg).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("راهنما و پشتیبانی", style = TextStyles.titleStyle.copy(color = colors.text))
        // Each notice's action navigates to a plain route, here "orders" and below "direct".
        Notice(
            level = NoticeLevel.Info,
            title = "مشکل در سفارش",
            message = "از صفحهٔ سفارش، «گزارش مشکل» را بزنید تا پرونده باز شود و پشتیبانی پیگیری کند.",
            action = { AppButton("سفارش‌های من", { navController.navigate("orders") }, style = ButtonStyle.Secondary, size = ButtonSize.Sm) },
        )
        Notice(
            level = NoticeLevel.Info,
            title = "پرسش از فروشنده",
            message = "از صفحهٔ فروشگاه پیام بدهید؛ گفتگوها در «پیام‌ها» می‌مانند.",
            action = { AppButton("پیام‌ها", { navController.navigate("direct") }, style = ButtonStyle.Secondary, size = ButtonSize.Sm) },
        )
    }
}

/** The icon slot of the notifications' read-all button (ConditionalSectionLambda). */
object ButtonColors {
    @JvmField
    val readAllSlot: @Composable () -> Unit = { Icon(Icons.Filled.DoneAll, contentDescription = null) }
}
