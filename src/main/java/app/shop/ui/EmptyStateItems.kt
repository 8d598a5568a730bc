/*
 * Supplies fixed lazy-list items: section headers, empty-state messages, skeleton loading
 * placeholders, info text, spacers and dividers. Callers hand a companion constant to a lazy list
 * as item content. Its invoke passes the list's composer to runComposable, and a when on the
 * stored index picks the composable. The only state is the index, which is immutable, so one
 * instance can serve any number of lists and recompositions.
 */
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.ReceiptLong
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.dispute.ui.sectionHeader
import app.ui.util.runComposable
import app.ui.components.*
import app.ui.components.AppShapes
import app.ui.components.ThemeAccess
import app.ui.components.appColors

/**
 * Renders one fixed lazy-list item chosen by index. Each companion constant wraps one index, so
 * the constants can be reused without allocating per item. The item runs through the composer it
 * is handed; the changed flags are not read here.
 */
class EmptyStateItems(private val index: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The result is whatever runComposable returns for this composer. The literal 0 is passed
     * through as given, and the composable body is built inside the lambda.
     */
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = runComposable(p2, 0) {
        // Indexes 0 through 26 each have their own branch. Any other value falls to else and shows
        // the wallet-transactions empty state, including negative numbers, 27
        // (NoTransactionsInfoCard) and anything larger.
        when (index) {
            0 -> headerRow("گفتگو")
            1 -> CaptionText(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = "هنوز پیامی ثبت نشده است."
            )
            // This is a fixed-height box with no content, so it acts as a vertical gap of 8dp.
            // Index 7 does the same with 16dp.
            2 -> Box(Modifier.height(8.dp))
            // This branch calls LoadingPlaceholder with its defaults. Indexes 8 and 11 call it
            // with the argument 0 instead, so these items may render differently from those two.
            3 -> LoadingPlaceholder()
            4 -> headerRow("دسته‌بندی‌ها")
            5 -> EmptyState(
                title = "هنوز لایوی برنامه‌ریزی نشده است",
                message = "به‌زودی لایوهای تازه اینجا نمایش داده می‌شوند. می‌توانید فروشندگان را دنبال کنید یا کمی بعد سر بزنید.",
                icon = Icons.Filled.LiveTv
            )
            // This branch draws a two-column card skeleton that fills the width, with 16dp padding
            // and 16dp between rows.
            6 -> Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Three rows of two cells give six skeleton cards in total.
                repeat(3) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        repeat(2) {
                            // The weight modifier is available here because the call sits in the
                            // Row's scope. Both cells have weight 1f, so they split the row
                            // equally after the 12dp gap. For example, in a 360dp row with 16dp
                            // padding on each side, the content is 328dp wide, which leaves 316dp
                            // for the cells and makes each one 158dp wide and 210dp tall.
                            SkeletonBox(Modifier.weight(1f), height = 210.dp, shape = AppShapes.medium)
                        }
                    }
                }
            }
            7 -> Box(Modifier.height(16.dp))
            8 -> LoadingPlaceholder(0)
            9 -> EmptyState(
                "اعلانی ندارید",
                message = "نتیجهٔ حراج‌ها، شروع لایوها و به‌روزرسانی سفارش‌ها اینجا نمایش داده می‌شود.",
                icon = Icons.Filled.Notifications
            )
            10 -> InfoText(
                modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp),
                text = "«در حال بررسی» برای راحتی اینجا نمایش داده می‌شود اما هنوز تسویه نشده است."
            )
            11 -> LoadingPlaceholder(0)
            // This branch draws a grid placeholder with 1dp gaps and no outer padding.
            12 -> Column(
                verticalArrangement = Arrangement.spacedBy(1.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Four rows of three cells give twelve tiles.
                repeat(4) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(1.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        repeat(3) {
                            // Each tile takes an equal third of the row through weight 1f, and
                            // aspectRatio 1f then sets its height equal to that width. For
                            // example, a 362dp row minus two 1dp gaps leaves 360dp, so each tile
                            // is 120dp by 120dp. The tiles are filled with the theme's separator
                            // color.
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
            13 -> EmptyState(
                "هنوز کالایی ثبت نشده است",
                message = "به‌زودی کالاهای فروشگاه‌ها اینجا نمایش داده می‌شوند.",
                icon = Icons.Filled.Inventory2
            )
            14 -> EmptyState(
                "لایوی ثبت نشده است",
                message = "وقتی این فروشنده لایو جدیدی برنامه‌ریزی کند، اینجا می‌بینید.",
                icon = Icons.Filled.LiveTv
            )
            15 -> EmptyState(
                "کالایی نمایش داده نمی‌شود",
                icon = Icons.Filled.Inventory2
            )
            // Here the skeleton is wrapped in a padded Box, so the 16dp padding applies on all
            // four sides. Indexes 17, 21 and 26 pad only horizontally and pass the padding
            // straight to SkeletonBox.
            16 -> Box(Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
                SkeletonBox(height = 110.dp, shape = AppShapes.medium)
            }
            17 -> SkeletonBox(Modifier.padding(horizontal = 16.dp), height = 60.dp)
            18 -> EmptyState("تراکنشی پیدا نشد", icon = Icons.Filled.ReceiptLong)
            19 -> StyledDivider()
            20 -> headerRow("درخواست‌های برداشت")
            21 -> SkeletonBox(Modifier.padding(horizontal = 16.dp), height = 56.dp)
            // This is the only branch that uses sectionHeader from the dispute UI package. The
            // other header items use headerRow.
            22 -> sectionHeader("هنوز درخواستی ثبت نکرده‌اید")
            23 -> InfoText(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                text = "وجه سفارش‌های در جریان در «سفارش»‌ها نگه داشته می‌شود و جزو موجودی قابل استفاده نیست."
            )
            24 -> headerRow("رزروهای فعال پیشنهادی")
            25 -> StyledDivider()
            26 -> SkeletonBox(Modifier.padding(horizontal = 16.dp), height = 60.dp)
            else -> EmptyState(
                "هنوز تراکنشی ندارید",
                message = "پس از شارژ کیف پول، تراکنش‌ها اینجا نمایش داده می‌شوند.",
                icon = Icons.Filled.ReceiptLong
            )
        }
    }

    companion object {
        /**
         * The constants wrap the contiguous indexes 0 through 27, one each. The text each one
         * renders is decided only by the when branch for its index, not by the constant's name.
         */
        @JvmField val ItemHeaderText: EmptyStateItems = EmptyStateItems(0)
        @JvmField val NotRegisteredMessage: EmptyStateItems = EmptyStateItems(1)
        @JvmField val SpacerSmall: EmptyStateItems = EmptyStateItems(2)
        @JvmField val DividerSeparator: EmptyStateItems = EmptyStateItems(3)
        @JvmField val ItemCaptionText: EmptyStateItems = EmptyStateItems(4)
        @JvmField val NoAdsNotice: EmptyStateItems = EmptyStateItems(5)
        @JvmField val RowsPlaceholder: EmptyStateItems = EmptyStateItems(6)
        @JvmField val SpacerMedium: EmptyStateItems = EmptyStateItems(7)
        @JvmField val EmptyIndicator: EmptyStateItems = EmptyStateItems(8)
        @JvmField val NoAdsInfoCard: EmptyStateItems = EmptyStateItems(9)
        @JvmField val PendingReviewNotice: EmptyStateItems = EmptyStateItems(10)
        @JvmField val BlankSpacer: EmptyStateItems = EmptyStateItems(11)
        @JvmField val WeightedRowsGrid: EmptyStateItems = EmptyStateItems(12)
        @JvmField val NoGoodsCard: EmptyStateItems = EmptyStateItems(13)
        @JvmField val NoWalletCard: EmptyStateItems = EmptyStateItems(14)
        @JvmField val NoGoodsDisplayed: EmptyStateItems = EmptyStateItems(15)
        @JvmField val ProgressBarBox: EmptyStateItems = EmptyStateItems(16)
        @JvmField val ShortSpacerRow: EmptyStateItems = EmptyStateItems(17)
        @JvmField val NoTransactionsNotice: EmptyStateItems = EmptyStateItems(18)
        @JvmField val DividerOnly: EmptyStateItems = EmptyStateItems(19)
        @JvmField val RequestsHeader: EmptyStateItems = EmptyStateItems(20)
        @JvmField val LargeSpacerRow: EmptyStateItems = EmptyStateItems(21)
        @JvmField val NoRequestsNotice: EmptyStateItems = EmptyStateItems(22)
        @JvmField val OrdersInfoText: EmptyStateItems = EmptyStateItems(23)
        @JvmField val SuggestionsHeader: EmptyStateItems = EmptyStateItems(24)
        @JvmField val SecondDivider: EmptyStateItems = EmptyStateItems(25)
        @JvmField val SpacerRowAlt: EmptyStateItems = EmptyStateItems(26)
        /**
         * Index 27 has no branch of its own, so this constant renders through the else case.
         */
        @JvmField val NoTransactionsInfoCard: EmptyStateItems = EmptyStateItems(27)
    }
}
