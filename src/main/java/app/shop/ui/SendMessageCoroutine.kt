package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Content of the shop's cached list items (AuctionComposables, ComposeCacheA-C, FilterComposables,
 * ProductComposables, ScheduleComposables, StatusComposables wrap them in composable singletons).
 * The first commit names these items and nothing more, and
 * nothing reads them: each draws nothing.
 */
object SendMessageCoroutine {
    @JvmField val priceContent: @Composable LazyItemScope.() -> Unit = {}
    // The product form's field singletons (ProductFormComposables); nothing reads them either.
    @JvmField val nameFieldContent: @Composable () -> Unit = {}
    @JvmField val descriptionFieldContent: @Composable () -> Unit = {}
    @JvmField val priceFieldContent: @Composable () -> Unit = {}
    @JvmField val stockFieldContent: @Composable () -> Unit = {}
    @JvmField val imageFieldContent: @Composable () -> Unit = {}
    @JvmField val categoryFieldContent: @Composable () -> Unit = {}
    @JvmField val tagsFieldContent: @Composable () -> Unit = {}
    @JvmField val shippingFieldContent: @Composable () -> Unit = {}
    @JvmField val sellerFieldContent: @Composable () -> Unit = {}
    @JvmField val cacheAContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val cacheBContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val cacheCFirstContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val cacheCSecondContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val cacheCThirdContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val cacheCFifthContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val filterHeaderContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val filterBodyContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val productHeaderContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val productBodyContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val productFooterContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val productActionsContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val scheduleBodyContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val statusLabelContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val statusBadgeContent: @Composable LazyItemScope.() -> Unit = {}
}
