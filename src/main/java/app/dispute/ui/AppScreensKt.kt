package app.dispute.ui

import androidx.navigation.NavController
import app.api.ApiClientProvider
import session.UserRole
import androidx.compose.runtime.Composer
import app.shop.ui.StoreScreen
import app.shop.ui.StorePage
import app.shop.ui.StoreScreenRenderer
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.Store
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.api.ErrorState
import app.api.ListResult
import app.api.LoadingState
import app.messaging.ConversationNavigator
import app.messaging.ConversationsViewModel
import app.messaging.OfferItemContent
import app.ui.common.AppTopBar
import app.ui.components.EmptyState
import app.ui.components.LoadingIndicator
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.ButtonStyle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.components.verifiedBadge
import app.ui.util.TimeFormatter
import app.ui.util.toPersianDigits
import coil.compose.AsyncImage
import shop.besarfeh.core.network.model.ChatState
import shop.besarfeh.core.network.model.ConversationSummary
import shop.besarfeh.core.network.model.WsServerMsg
import app.ui.components.ErrorState as ErrorView

object AppScreensKt {
    /** The report icon (Filled.Report), built once by OrderIconLambda's dispute button icon. */
    @JvmField var icon: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** The [conversations] of the inbox (each a [ConversationRow]; a tap hands it to [onOpen]), then a "more" button ([onMore]). */
    @JvmStatic
    @Composable
    fun InboxContent(conversations: List<*>, onMore: () -> Unit, onOpen: (Any?) -> Unit) {
        androidx.compose.foundation.layout.Column {
            for (c in conversations) if (c is ConversationSummary) ConversationRow(c) { onOpen(c) }
            AppButton("\u0628\u06cc\u0634\u062a\u0631", onMore, style = ButtonStyle.Ghost)
        }
    }

    /** [values] as one line of text. */
    @JvmStatic
    @Composable
    fun ValueLabel(values: List<*>, modifier: Modifier) =
        Text(values.joinToString("\u060c "), modifier, style = TextStyles.bodyStyle, color = appColors().text)

    /** A text field holding [value]; what is typed goes to [onValueChange]. */
    @JvmStatic
    @Composable
    fun EditableText(value: String, onValueChange: (String) -> Unit) = AppTextField(value, onValueChange)

    /**
     * A list row that opens on a tap: [title] over [subtitle], dimmed and inert unless [enabled];
     * [showChevron] adds the open arrow at its end (ContentLambda kind 2 restarts it).
     */
    @JvmStatic
    @Composable
    fun ActionListItem(title: String, subtitle: String, enabled: Boolean, onClick: () -> Unit, modifier: Modifier, showChevron: Boolean) {
        val theme = appColors()
        app.dispute.ui2.DisputeUi.renderActionRow(modifier.alpha(if (enabled) 1f else 0.5f), { if (enabled) onClick() }) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(title, style = TextStyles.bodyStyle, color = theme.text)
                Text(subtitle, style = TextStyles.captionStyle, color = theme.textSecondary)
            }
            if (showChevron) androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = theme.textTertiary)
        }
    }

    /**
     * A tappable row (TimedActionPanel restarts it): [icon] in the packed colour [tint] before
     * [label]; it runs [onClick] only while [enabled].
     */
    @Composable
    @JvmStatic
    fun InfoRow(tint: Long, label: String, icon: androidx.compose.ui.graphics.vector.ImageVector, enabled: Boolean, onClick: () -> Unit) {
        app.ui.components.actionRow(onClick = onClick.takeIf { enabled }) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                androidx.compose.material3.Icon(icon, null, tint = androidx.compose.ui.graphics.Color(tint.toULong()))
                Text(label, color = if (enabled) appColors().text else appColors().textSecondary, style = TextStyles.labelStyle)
            }
        }
    }

    /** Switches the workspace to [role] (kept for the next start) and opens its first screen. */
    @JvmStatic
    fun NavController.initRoleDestination(role: UserRole) {
        ApiClientProvider.sessionStore.setRole(role)
        navigate(if (role == UserRole.SELLER) "seller" else "home") {
            popUpTo(graph.id) { inclusive = true }
            launchSingleTop = true
        }
    }
    /**
     * Likes ([liked] true) or unlikes product [itemId] once at a time ([busy]), writes the answer into
     * [favorite] and refreshes [list].
     */
    @JvmStatic
    fun toggleFavorite(list: app.shop.ui.AsyncStateHolder<*>, scope: kotlinx.coroutines.CoroutineScope, busy: androidx.compose.runtime.MutableState<Boolean>, itemId: String, favorite: androidx.compose.runtime.MutableState<Boolean>, liked: Boolean) {
        if (busy.value) return
        busy.value = true
        scope.launch {
            try {
                val api = ApiClientProvider.get()
                favorite.value = (if (liked) api.likeProduct(itemId) else api.unlikeProduct(itemId)).liked
                list.refresh(true)
            } catch (e: Exception) {
                logException(e)
            } finally {
                busy.value = false
            }
        }
    }
    /**
     * The form panel ListStatePanel restarts: [topInfo] lines, then loading, the error, an empty
     * note or the [items] (a tap hands one to [onImageSelected]); a [rejected] form shows its
     * reason; while [showImagePicker], the [selectedImages] and a button to pick more. Copy acts
     * while [isEnabled] and not [isBusy]; [onImagesSelected] is the picker's, not read here.
     */
    @JvmStatic
    @Composable
    fun renderLiveContent(
        form: app.shop.ui.FormState, isLoading: Boolean, isEnabled: Boolean, items: List<*>, selectedImages: List<*>,
        hasError: Boolean, error: Throwable?, isEmpty: Boolean, isBusy: Boolean, rejected: Boolean, showImagePicker: Boolean,
        topInfo: List<*>, onCopyClick: () -> Unit, onPickImage: () -> Unit, onImageSelected: (Any?) -> Unit,
        onImagesSelected: (Any?) -> Unit, onClose: () -> Unit,
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            for (line in topInfo) Text(line.toString(), style = TextStyles.subtitleStyle)
            when {
                isLoading -> LoadingIndicator()
                hasError -> ErrorView(error, onClose)
                isEmpty -> EmptyState("موردی نیست")
                else -> for (item in items) Text(item.toString(), Modifier.clickable { onImageSelected(item) }, style = TextStyles.bodyStyle)
            }
            if (rejected) app.ui.components.Notice(level = app.ui.components.NoticeLevel.Warning, message = form.rejectReason.value as String?)
            if (showImagePicker) {
                for (image in selectedImages) Text(image.toString(), style = TextStyles.captionStyle)
                app.ui.components.AppButton("انتخاب تصویر", onPickImage, style = app.ui.components.ButtonStyle.Secondary)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                app.ui.components.AppButton("کپی", onCopyClick, enabled = isEnabled && !isBusy)
                app.ui.components.AppButton("بستن", onClose, style = app.ui.components.ButtonStyle.Ghost)
            }
        }
    }
    /** stores/{handle} (SPL 19): the store page, run through the caller's composer. */
    @JvmStatic
    fun StoreDetailRoute(changed: Int, nav: NavController, composer: Composer, handle: String) {
        runComposable(composer, changed) { StoreScreen(nav, handle) }
    }

    /**
     * [app.ui.components.SkeletonBox], as [app.ui.components.ShopLayoutContent] re-invokes it: a
     * placeholder block [height] dp tall and [width] wide (null: the row's width) in [shape].
     */
    @JvmStatic
    @JvmName("decoratedBox")
    fun decoratedBox(modifier: Modifier?, width: androidx.compose.ui.unit.Dp?, height: Float, shape: androidx.compose.ui.graphics.Shape?, composer: Composer, changed: Int, default: Int) =
        runComposable(composer, changed) {
            app.ui.components.SkeletonBox(modifier ?: Modifier, width ?: androidx.compose.ui.unit.Dp.Unspecified, height.dp, shape ?: app.ui.components.AppShapes.small)
        }

    /**
     * The store page, as [app.shop.ui.StoreScreenRenderer] re-invokes it: [store] with its lives and
     * products, the [tab] shown, who may follow or message, and what each button does. [onRefresh]
     * reloads the store; the page calls it nowhere.
     */
    @JvmStatic
    fun showStorePage(
        store: Store, lives: List<*>, products: List<*>, isOwner: Boolean, tab: String, onTab: (Any?) -> Unit, followEnabled: Boolean,
        onBack: () -> Unit, onEdit: () -> Unit, onUnfollow: () -> Unit, onFollow: () -> Unit, onMessage: () -> Unit,
        onLive: (Any?) -> Unit, onProduct: (Any?) -> Unit, onRefresh: () -> Unit, messageEnabled: Boolean,
        composer: Composer, changed: Int, changed1: Int,
    ) {
        val restart = composer.startRestartGroup(-1447081413)
        @Suppress("UNCHECKED_CAST")
        runComposable(restart, changed) {
            StorePage(
                store, lives as List<LiveCard>, products as List<Product>, isOwner, tab, onTab, followEnabled,
                onBack, onEdit, onUnfollow, onFollow, onMessage, onLive, onProduct, messageEnabled,
            )
        }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            StoreScreenRenderer(
                store, lives, products, isOwner, tab, onTab, followEnabled, onBack, onEdit, onUnfollow, onFollow, onMessage,
                onLive, onProduct, onRefresh, messageEnabled, changed, changed1,
            ) as (Composer, Int) -> Unit
        )
    }

    /** The DM inbox route of [role]: the top bar over the conversation list. */
    @JvmStatic
    @Composable
    fun InboxRoute(navController: NavController, role: ChatState) {
        Column(Modifier.fillMaxSize().background(appColors().bg)) {
            AppTopBar(title = "پیام‌ها", onBack = { navController.navigateUp() })
            ChatListScreen(navController, role)
        }
    }

    /**
     * The conversations of [role], newest first, paged; a message, read receipt or offer change
     * arriving on the socket reloads the first page.
     */
    @JvmStatic
    @Composable
    fun ChatListScreen(navController: NavController, role: ChatState) {
        val viewModel = viewModel(key = "inbox-${role.name}") { ConversationsViewModel(role) }
        // Coming back from a conversation reloads the list, so its unread counts are current.
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner, viewModel) {
            var resumedBefore = false
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (resumedBefore) viewModel.refresh(true)
                    resumedBefore = true
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        LaunchedEffect(viewModel) {
            ApiClientProvider.liveConnection().events.collect { event ->
                if (event is WsServerMsg.DmMessageMsg || event is WsServerMsg.DmRead || event is WsServerMsg.DirectOfferUpdate) {
                    viewModel.refresh(true)
                }
            }
        }
        val open = ConversationNavigator(navController, role, 0)
        LazyColumn(Modifier.fillMaxSize()) {
            when (val state = viewModel.pages.value) {
                is LoadingState -> items(6) { OfferItemContent(it) }
                is ErrorState -> item { ErrorView(state.error, { viewModel.refresh(false) }) }
                is ListResult -> {
                    if (state.value.isEmpty()) {
                        item {
                            EmptyState(
                                title = "هنوز گفت‌وگویی ندارید",
                                message = if (role == ChatState.SELLER) "پیام‌های خریداران به فروشگاه اینجا نمایش داده می‌شود."
                                else "از صفحه فروشگاه‌ها می‌توانید به فروشنده پیام بدهید.",
                            )
                        }
                    }
                    items(state.value, key = { it.id }) { conversation ->
                        ConversationRow(conversation) { open(conversation) }
                    }
                    if (viewModel.hasMore.value) {
                        item(key = "more") {
                            LaunchedEffect(state.value.size) { viewModel.loadMore() }
                            LoadingIndicator()
                        }
                    }
                }
            }
        }
    }

    /** One conversation: the peer's avatar and name, the last message and its time, and the unread count. */
    @JvmStatic
    @Composable
    fun ConversationRow(conversation: ConversationSummary, onClick: () -> Unit) {
        val theme = appColors()
        val peer = conversation.peer
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(56.dp).clip(CircleShape).background(theme.bgSecondary), contentAlignment = Alignment.Center) {
                if (peer.avatarUrl.isNullOrBlank()) {
                    Text(peer.name.take(1), style = TextStyles.titleStyle, color = theme.textSecondary)
                } else {
                    AsyncImage(peer.avatarUrl, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                }
            }
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(peer.name, style = TextStyles.bodyStyle, color = theme.text, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    if (peer.verified) verifiedBadge()
                    Box(Modifier.weight(1f))
                    Text(TimeFormatter.format(conversation.updatedAt), style = TextStyles.captionStyle, color = theme.textTertiary, maxLines = 1)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val last = conversation.lastMessage
                    val preview = when {
                        last == null -> ""
                        last.fromMe -> "شما: " + last.preview
                        else -> last.preview
                    }
                    Text(
                        preview,
                        modifier = Modifier.weight(1f),
                        style = TextStyles.subtitleStyle,
                        color = if (conversation.unreadCount > 0) theme.text else theme.textSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    if (conversation.unreadCount > 0) {
                        Box(
                            Modifier.clip(CircleShape).background(theme.accent).padding(horizontal = 7.dp, vertical = 1.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(toPersianDigits(conversation.unreadCount), style = TextStyles.labelStyle, color = theme.textOnAccent)
                        }
                    }
                }
            }
        }
    }

    /**
     * The "more" button under a paged list (DisputeUi.renderShowMoreButton), run through a
     * [composer] the caller holds.
     */
    @JvmStatic
    fun showMoreButton(visible: Boolean, isLoading: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.dispute.ui2.DisputeUi.renderShowMoreButton(visible, isLoading, onClick) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    // --- h-disp ---

    /**
     * A dialog that asks for one text: [title], [message], a [label]led field ([placeholder] while
     * empty), a confirm button that hands [onConfirm] the trimmed text ([busy] shows it loading;
     * with [requiresText] it needs [minLength] characters) and a cancel button ([onDismiss]).
     */
    @Composable
    @JvmStatic
    fun showFormDialog(
        title: String, message: String?, onConfirm: (String) -> Unit, onDismiss: () -> Unit, placeholder: String? = null,
        label: String? = null, minLength: Int = 0, busy: Boolean = false, requiresText: Boolean = false,
    ) {
        val text = remember { mutableStateOf("") }
        DismissableDialog(onDismiss, title = title, busy = busy) {
            if (message != null) Text(message, style = TextStyles.subtitleStyle, color = appColors().textSecondary)
            AppTextField(text.value, { text.value = it }, label = label, placeholder = placeholder, minLines = 2)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AppButton("\u062a\u0623\u06cc\u06cc\u062f", { onConfirm(text.value.trim()) }, loading = busy,
                    enabled = !requiresText || text.value.trim().length >= minLength)
                AppButton("\u0627\u0646\u0635\u0631\u0627\u0641", onDismiss, style = ButtonStyle.Ghost, enabled = !busy)
            }
        }
    }

    /** [text] in [style] (the local text style when null); [ltr] lays it out left to right. */
    @Composable
    @JvmStatic
    fun styledText(text: String, modifier: Modifier? = null, ltr: Boolean = false, style: androidx.compose.ui.text.TextStyle? = null) {
        val base = style ?: androidx.compose.material3.LocalTextStyle.current
        Text(text, modifier ?: Modifier, style = if (ltr) app.components.ltrStyle(base) else base)
    }
}
