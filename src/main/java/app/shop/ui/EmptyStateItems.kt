package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.dispute.ui.Divider
import app.dispute.ui.ShimmerBlock
import app.dispute.ui.SkeletonPlaceholder
import app.dispute.ui.sectionHeader
import app.ui.components.*
import app.ui.components.AppShapes
import app.ui.components.ThemeAccess
import app.ui.components.appColors

/**
 * Renders one fixed lazy-list item chosen by index. Each companion constant wraps one index, so
 * the constants can be reused without allocating per item. The composer and changed-flags
 * arguments are not read here.
 */
class EmptyStateItems(private val index: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        when (index) {
            0 -> headerRow("گفتگو")
            1 -> WalletComposables.CaptionText(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = "هنوز پیامی ثبت نشده است."
            )
            // This is an empty box that only adds 8dp of vertical space. Index 7 does the same
            // with 16dp.
            2 -> Box(Modifier.height(8.dp))
            3 -> SkeletonPlaceholder()
            4 -> headerRow("دسته‌بندی‌ها")
            5 -> sectionHeader<Unit>(
                title = "هنوز لایوی برنامه‌ریزی نشده است",
                subtitle = "به‌زودی لایوهای تازه اینجا نمایش داده می‌شوند. می‌توانید فروشندگان را دنبال کنید یا کمی بعد سر بزنید.",
                icon = app.shop.ui.InfoIcons.liveIcon
            )
            // This shows three rows of two equal-width shimmer blocks, with 16dp between rows and
            // 12dp between blocks.
            6 -> Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                repeat(3) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        repeat(2) {
                            // weight(1f) on both blocks gives each half of the row width after the
                            // 12dp gap.
                            ShimmerBlock(Modifier.weight(1f), height = 210, padding = AppShapes.medium)
                        }
                    }
                }
            }
            7 -> Box(Modifier.height(16.dp))
            // This renders the same content as index 11. They stay separate constants so callers
            // can keep distinct item identities.
            8 -> WalletComposables.LoadingPlaceholder(0)
            9 -> sectionHeader<Unit>(
                "اعلانی ندارید",
                subtitle = "نتیجهٔ حراج‌ها، شروع لایوها و به‌روزرسانی سفارش‌ها اینجا نمایش داده می‌شود.",
                icon = RefreshCoroutine.adIcon
            )
            10 -> WalletComposables.InfoText(
                modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp),
                text = "«در حال بررسی» برای راحتی اینجا نمایش داده می‌شود اما هنوز تسویه نشده است."
            )
            11 -> WalletComposables.LoadingPlaceholder(0)
            // This draws a 4 × 3 grid of flat squares with 1dp gaps.
            12 -> Column(
                verticalArrangement = Arrangement.spacedBy(1.dp),
                horizontalAlignment = Alignment.Start
            ) {
                repeat(4) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(1.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        repeat(3) {
                            // weight(1f) splits the row width equally, and aspectRatio(1f) makes
                            // each cell as tall as it is wide. For example, a 360dp row gives (360
                            // − 2) / 3 ≈ 119.3dp per cell.
                            Box(
                                modifier = Modifier.weight(1f).aspectRatio(1f)
                                    .background(
                                        appColors().separator,
                                        RectangleShape
                                    )
                            )
                        }
                    }
                }
            }
            13 -> sectionHeader<Unit>(
                "هنوز کالایی ثبت نشده است",
                subtitle = "به‌زودی کالاهای فروشگاه‌ها اینجا نمایش داده می‌شوند.",
                icon = EmptyIcons.goodsIcon
            )
            14 -> sectionHeader<Unit>(
                "لایوی ثبت نشده است",
                subtitle = "وقتی این فروشنده لایو جدیدی برنامه‌ریزی کند، اینجا می‌بینید.",
                icon = EmptyStateLambdas.liveIcon
            )
            15 -> sectionHeader<Unit>(
                "کالایی نمایش داده نمی‌شود",
                icon = EmptyStateLambdas.goodsIcon
            )
            // The outer 16dp padding surrounds the block's own medium padding, so the two insets
            // add up.
            16 -> Box(Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
                ShimmerBlock(height = 110, padding = AppShapes.medium)
            }
            // This is identical to index 26. The same applies to the Divider at 19 and 25.
            17 -> ShimmerBlock(Modifier.padding(horizontal = 16.dp), height = 60)
            18 -> sectionHeader<Unit>("تراکنشی پیدا نشد", icon = ErrorIcons.transactionIcon)
            19 -> Divider()
            20 -> headerRow("درخواست‌های برداشت")
            21 -> ShimmerBlock(Modifier.padding(horizontal = 16.dp), height = 56)
            22 -> sectionHeader<Unit>("هنوز درخواستی ثبت نکرده‌اید")
            23 -> WalletComposables.InfoText(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                text = "وجه سفارش‌های در جریان در «سفارش»‌ها نگه داشته می‌شود و جزو موجودی قابل استفاده نیست."
            )
            24 -> headerRow("رزروهای فعال پیشنهادی")
            25 -> Divider()
            26 -> ShimmerBlock(Modifier.padding(horizontal = 16.dp), height = 60)
            else -> sectionHeader<Unit>(
                "هنوز تراکنشی ندارید",
                subtitle = "پس از شارژ کیف پول، تراکنش‌ها اینجا نمایش داده می‌شوند.",
                icon = ErrorIcons.noTransactionsIcon
            )
        }
    }

    /**
     * The branch in invoke is chosen only by the index, not by the constant's name. Renumbering a
     * constant changes what every caller that uses it renders.
     */
    companion object {
        val ItemHeaderText: EmptyStateItems = EmptyStateItems(0)
        val NotRegisteredMessage: EmptyStateItems = EmptyStateItems(1)
        val SpacerSmall: EmptyStateItems = EmptyStateItems(2)
        val DividerSeparator: EmptyStateItems = EmptyStateItems(3)
        val ItemCaptionText: EmptyStateItems = EmptyStateItems(4)
        val NoAdsNotice: EmptyStateItems = EmptyStateItems(5)
        val RowsPlaceholder: EmptyStateItems = EmptyStateItems(6)
        val SpacerMedium: EmptyStateItems = EmptyStateItems(7)
        val EmptyIndicator: EmptyStateItems = EmptyStateItems(8)
        val NoAdsInfoCard: EmptyStateItems = EmptyStateItems(9)
        val PendingReviewNotice: EmptyStateItems = EmptyStateItems(10)
        val BlankSpacer: EmptyStateItems = EmptyStateItems(11)
        val WeightedRowsGrid: EmptyStateItems = EmptyStateItems(12)
        val NoGoodsCard: EmptyStateItems = EmptyStateItems(13)
        val NoWalletCard: EmptyStateItems = EmptyStateItems(14)
        val NoGoodsDisplayed: EmptyStateItems = EmptyStateItems(15)
        val ProgressBarBox: EmptyStateItems = EmptyStateItems(16)
        val ShortSpacerRow: EmptyStateItems = EmptyStateItems(17)
        val NoTransactionsNotice: EmptyStateItems = EmptyStateItems(18)
        val DividerOnly: EmptyStateItems = EmptyStateItems(19)
        val RequestsHeader: EmptyStateItems = EmptyStateItems(20)
        val LargeSpacerRow: EmptyStateItems = EmptyStateItems(21)
        val NoRequestsNotice: EmptyStateItems = EmptyStateItems(22)
        val OrdersInfoText: EmptyStateItems = EmptyStateItems(23)
        val SuggestionsHeader: EmptyStateItems = EmptyStateItems(24)
        val SecondDivider: EmptyStateItems = EmptyStateItems(25)
        val SpacerRowAlt: EmptyStateItems = EmptyStateItems(26)
        /**
         * Index 27 has no branch of its own and reaches the else case. Any index outside 0..26
         * renders this same header.
         */
        val NoTransactionsInfoCard: EmptyStateItems = EmptyStateItems(27)
    }
}
