package app.dispute.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.util.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.durationText
import app.ui.components.statusBadge
import app.ui.util.TimeFormatter
import shop.besarfeh.core.network.model.PayoutStatus
import shop.besarfeh.core.network.model.Withdrawal
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.shop.ui.ProductAction
import app.shop.ui.ProductInfoContent
import app.shop.ui.ProductScreen
import app.shop.ui.SavedProductsScreen
import app.ui.common.AppTopBar
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.components.infoPanel
import app.ui.components.itemList
import app.ui.components.showStatusCard
import app.ui.util.formatWithSeparators
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.DmMessage
import shop.besarfeh.core.network.model.DmMessageKind

object DisputeComposables {
    /** Route `wallet`: the buyer's wallet, run through [composer]. */
    @JvmStatic
    fun WalletScreen(nav: NavController, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.shop.ui.WalletScreen(nav) }

    /** Route `wallet/tx`: the wallet's transactions, run through [composer]. */
    @JvmStatic
    fun TransactionsScreen(nav: NavController, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.shop.ui.TransactionsScreen(nav) }

    /** Route `wallet/withdraw`: withdrawal to a card, run through [composer]. */
    @JvmStatic
    fun WithdrawScreen(nav: NavController, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.shop.ui.WithdrawScreen(nav) }

    /** One withdrawal request: amount and status, when and to which card, and why it failed. */
    @Composable
    @JvmStatic
    fun WithdrawalItem(withdrawal: Withdrawal) {
        @Suppress("UNCHECKED_CAST")
        val label = (EmptyStateLambdas.payoutStatuses as Map<PayoutStatus, StatusLabel>)[withdrawal.status]
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                durationText(withdrawal.amountIrr, style = TextStyles.titleStyle)
                if (label != null) statusBadge(label.label, tone = label.tone)
            }
            val ref = if (withdrawal.reference != null) " \u00b7 ${withdrawal.reference}" else ""
            Text(
                TimeFormatter.format(withdrawal.createdAt) + " \u00b7 " + withdrawal.destinationMasked + ref,
                style = TextStyles.subtitleStyle.copy(color = appColors().textSecondary),
            )
            val reason = withdrawal.failureReason
            if (withdrawal.status == PayoutStatus.FAILED && reason != null) {
                Text(reason, style = TextStyles.subtitleStyle.copy(color = appColors().danger))
            }
        }
    }
    /** products/{id} (SPL 20): the product page, run through the caller's composer. */
    @JvmStatic
    fun ProductDetailScreen(changed: Int, nav: NavController, composer: Composer, id: String) {
        runComposable(composer, changed) { ProductScreen(nav, id) }
    }

    /** profile/saved (SPL 9): the saved products, run through the caller's composer. */
    @JvmStatic
    fun ProductListScreen(nav: NavController, composer: Composer, changed: Int) {
        runComposable(composer, changed) { SavedProductsScreen(nav) }
    }

    /**
     * The product page: media (a double tap likes), the summary, like and save, the live it is
     * offered in, the texts, the store and the message button ([canMessage]: not the viewer's own
     * store).
     */
    @Composable
    @JvmStatic
    fun ProductDetail(
        product: Product,
        liked: Boolean,
        saved: Boolean,
        onLike: () -> Unit,
        onOpenLive: (String) -> Unit,
        onMessage: (Product) -> Unit,
        onSave: () -> Unit,
        messaging: Boolean,
        likeCount: Int,
        canMessage: Boolean,
        onStore: () -> Unit,
        onDoubleTap: () -> Unit,
        onBack: () -> Unit,
    ) {
        val theme = appColors()
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            AppTopBar(product.title, onBack)
            itemList(product.media.map { it.url }, title = product.title, onItemClick = onDoubleTap)
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                ProductInfoContent(1, product)(this)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onLike) {
                        Icon(
                            if (liked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                            contentDescription = if (liked) "پسندیده‌اید" else "پسندیدن",
                            tint = if (liked) theme.danger else theme.text,
                        )
                    }
                    Text(formatWithSeparators(likeCount), style = TextStyles.labelStyle)
                    Spacer(Modifier.weight(1f))
                    IconButton(onSave) {
                        Icon(
                            if (saved) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder,
                            contentDescription = if (saved) "ذخیره‌شده" else "ذخیره",
                            tint = theme.text,
                        )
                    }
                }
                if (product.liveIds.isNotEmpty()) {
                    val openLive = remember(onOpenLive, product) { ProductAction(onOpenLive, product, 0) }
                    Text(
                        "این کالا در لایو عرضه می‌شود؛ دیدن لایو",
                        Modifier.clickable { openLive.invoke() },
                        style = TextStyles.labelStyle,
                        color = theme.accent,
                    )
                }
                for ((title, text) in listOf(
                    "توضیحات" to product.description,
                    "مشخصات" to product.specs,
                    "ایرادها" to product.defectDisclosure,
                    "همراه کالا" to product.includedAccessories,
                )) {
                    if (text != null) {
                        Text(title, style = TextStyles.subtitleStyle)
                        Text(text, style = TextStyles.bodyStyle)
                    }
                }
                product.store?.let { store ->
                    infoPanel(
                        title = store.name,
                        subtitle = store.city,
                        leading = { showStatusCard(store.avatarUrl, store.name, progress = 40f) },
                        onClick = onStore,
                    )
                }
                if (canMessage) {
                    val message = remember(onMessage, product) { ProductAction(onMessage, product, 2) }
                    AppButton("پیام به فروشنده", { message.invoke() }, style = ButtonStyle.Secondary, fullWidth = true, loading = messaging)
                }
            }
        }
    }

    /** [messages] with [message] in place of the one with its id, or added at the end. */
    @JvmStatic
    fun upsertMessage(messages: List<DmMessage>, message: DmMessage): List<DmMessage> =
        if (messages.any { it.id == message.id }) messages.map { if (it.id == message.id) message else it }
        else messages + message

    /** What a message without text shows in a conversation preview. */
    @JvmStatic
    fun getMessagePreview(message: DmMessage): String = when (message.kind) {
        DmMessageKind.TEXT -> message.body.orEmpty()
        DmMessageKind.IMAGE -> "تصویر"
        DmMessageKind.PRODUCT -> message.product?.title ?: "کالا"
        DmMessageKind.OFFER -> "لینک پرداخت"
    }
}
