/*
 * Builds the list rows for whichever screen it was constructed for, by being called with a
 * LazyListScope. Both public constructors pass their arguments positionally into the same eleven
 * untyped slots and record which screen they are for. `invoke` then casts each slot back to the
 * type its constructor put there. For the live detail screen, several slot names do not describe
 * their contents, so a change to either constructor's argument order must be matched by the casts
 * in `invoke`.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.api.ErrorState
import app.api.ListResult
import app.api.LoadingState
import app.api.ValueProvider
import app.dispute.ui.productListContent
import session.SessionStore
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.HomeResp
import shop.besarfeh.core.network.model.LiveDetail
import shop.besarfeh.core.network.model.WalletResp
import java.util.ArrayList
import java.util.HashSet
import app.ui.components.LoadingIndicator
import app.ui.util.TimeFormatter
import app.ui.components.ColorPalette
import shop.besarfeh.core.network.model.ProductCard

/**
 * Fills a lazy column: stage 0 builds the home feed, any other stage the live detail screen.
 * The fields are shared by both stages and hold different values in each.
 */
internal class LiveScreenContent private constructor(
    private val stage: Int,
    private val tab: Any?,
    private val items: List<*>,
    private val isLoading: Boolean,
    private val navigator: Any?,
    private val pagedState: Any?,
    private val actions: Any?,
    private val homeState: Any?,
    private val showFooter: Boolean,
    private val loadingContent: Any?,
    private val upcomingState: Any?
) : (LazyListScope) -> Unit {

    /**
     * Live detail form. Its arguments go into the slots as follows: detail into tab, onStoreClick
     * into pagedState, onLotClick into actions, onTopUp into homeState, wallet into
     * loadingContent, and onJoin into upcomingState.
     */
    constructor(
        detail: LiveDetail,
        items: List<*>,
        isLoading: Boolean,
        navigator: Any?,
        onStoreClick: () -> Unit,
        onLotClick: Function1<*, *>,
        onTopUp: () -> Unit,
        showFooter: Boolean,
        wallet: WalletResp?,
        onJoin: () -> Unit
    ) : this(1, detail, items, isLoading, navigator, onStoreClick, onLotClick, onTopUp, showFooter, wallet, onJoin)

    /**
     * Home feed form. Its arguments are passed into the slots whose names match them, apart from
     * navigator and upcomingState, which the home branch later casts to ColorPalette.
     */
    constructor(
        isLoading: Boolean,
        tab: HomeTab,
        pagedState: PagedListState<ProductCard>?,
        actions: SessionStore,
        homeState: ValueProvider<*>,
        items: List<*>,
        showFooter: Boolean,
        loadingContent: @Composable () -> Unit,
        navigator: Any?,
        upcomingState: Any?
    ) : this(0, tab, items, isLoading, navigator, pagedState, actions, homeState, showFooter, loadingContent, upcomingState)

    /**
     * Each call appends rows to the given scope and keeps no state of its own. The unchecked casts
     * rely on the slot layout chosen by the matching constructor, and a wrong type fails with
     * ClassCastException when the rows are built.
     */
    override fun invoke(p: LazyListScope) {
        when (this.stage) {
            0 -> {
                // While loading, the loading content is the only row, whatever the tab or feed
                // state.
                if (this.isLoading) {
                    val loadingContent = this.loadingContent as @Composable () -> Unit
                    p.item { loadingContent() }
                } else {
                    val actions = this.actions as SessionStore
                    if ((this.tab as HomeTab) == HomeTab.PRODUCTS) {
                        // A null paged state is replaced by an empty state with no-op callbacks,
                        // so the product list still renders.
                        val state: PagedListState<ProductCard> = this.pagedState as PagedListState<ProductCard>?
                            ?: PagedListState(emptyList(), true, null, false, {}, {})
                        p.productListContent(state, actions.onProductClick)
                    } else {
                        // A loading feed gives a single indicator row and an error gives a single
                        // LiveLoadIndicator row; only a ListResult builds the full feed.
                        when (val home = this.homeState as ValueProvider<*>) {
                            is LoadingState -> p.item { LoadingIndicator() }
                            is ErrorState -> p.item { LiveLoadIndicator(home, actions) }

                            is ListResult -> {
                                val value = home.value as HomeResp
                                val liveNow = value.liveNow
                                val startingSoon = value.startingSoon
                                val sellers = value.sellers
                                // each store is listed once: live first, then upcoming, then the rest
                                val seen = HashSet<Any?>()
                                val entries = ArrayList<StoreEntry>()
                                // The cards are sorted before deduplication, so for a store with
                                // several live cards, the card that sorts first supplies the
                                // entry.
                                for (liveCard in liveNow.sortedWith(SortComparator(4))) {
                                    if (seen.add(liveCard.store.id)) {
                                        entries.add(StoreEntry("l" + liveCard.id, liveCard.store, CardKind.LIVE, liveCard.id))
                                    }
                                }
                                for (upcomingCard in startingSoon.sortedWith(SortComparator(3))) {
                                    if (seen.add(upcomingCard.store.id)) {
                                        // Upcoming entries also carry the formatted scheduled
                                        // time.
                                        entries.add(StoreEntry("u" + upcomingCard.id, upcomingCard.store, CardKind.UPCOMING, upcomingCard.id, TimeFormatter.format(upcomingCard.scheduledAt)))
                                    }
                                }
                                for (storeSummary in sellers) {
                                    if (seen.add(storeSummary.id)) {
                                        // Seller entries are keyed by the store id itself, because
                                        // there is no card behind them.
                                        entries.add(StoreEntry("s" + storeSummary.id, storeSummary, CardKind.PLAIN))
                                    }
                                }
                                val navigator = this.navigator as ColorPalette
                                // The strip is left out only when all three source lists are
                                // empty.
                                if (!entries.isEmpty()) {
                                    p.item { StoreStrip(entries, actions, navigator) }
                                }

                                // maxByOrNull keeps the first card with the highest viewerCount
                                // and gives null when nothing is live. For example, with counts 5,
                                // 9 and 9, the first 9 is featured.
                                val top = value.liveNow.maxByOrNull { it.viewerCount }
                                if (top != null) {
                                    p.item { FeaturedLiveCard(top, actions) }
                                }

                                val items = this.items
                                if (!items.isEmpty()) {
                                    p.item { SectionItemContent(actions, 2) }
                                    p.item { HorizontalCardRow(items, actions) }
                                }

                                // Any card sharing the featured card's id is excluded. In the 5,
                                // 9, 9 example, the other two cards go into this row.
                                val others = value.liveNow.filter { it.id != top?.id }
                                if (!others.isEmpty()) {
                                    p.item { SectionItemContent(actions, 3) }
                                    p.item { LiveNowRow(others, actions) }
                                }

                                if (!value.categories.isEmpty()) {
                                    p.item { CategoriesHeader() }
                                    p.item { CategoryStrip(value, navigator, actions) }
                                }

                                if (!startingSoon.isEmpty()) {
                                    p.item { SectionItemContent(actions, 0) }
                                    val upcomingState = this.upcomingState as ColorPalette
                                    // There is one row per upcoming card, and each row is looked
                                    // up by its index in the unsorted startingSoon list. These
                                    // rows therefore follow the server order, not the order used
                                    // in the strip.
                                    p.items(startingSoon.size) { index -> LiveCardItem(value, upcomingState, actions, index) }
                                }

                                if (!value.newest.isEmpty()) {
                                    p.item { SectionItemContent(actions, 1) }
                                    p.item { FeaturedRow(value, actions) }
                                }

                                if (this.showFooter) {
                                    // The footer spacer, when enabled, is always the last row of
                                    // the feed.
                                    p.item { BottomSpacer() }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // In this branch, the slots hold the values given by the live detail constructor.
                val detail = this.tab as LiveDetail
                val items = this.items
                val isLoading = this.isLoading
                // These five rows are always emitted, in this order, whatever the live status.
                p.item { OrderContentLambda(items, detail, isLoading) }
                val navigator = this.navigator as ColorPalette
                p.item { LiveDetailBlock(navigator, detail) }
                val onStoreClick = this.pagedState as () -> Unit
                p.item { StoreSectionLambda(detail, onStoreClick, navigator) }
                val onLotClick = this.actions as Function1<*, *>
                p.item { LiveLotsContent(detail, onLotClick) }
                p.item { LiveRulesContent(detail) }
                val status = detail.status
                // The wallet and join row appears only for LIVE or SCHEDULED lives. Any other
                // status ends the list after the rules.
                if (status == LiveStatus.LIVE || status == LiveStatus.SCHEDULED) {
                    // The wallet may be null and is passed on unchanged.
                    val wallet = this.loadingContent as WalletResp?
                    val onJoin = this.upcomingState as () -> Unit
                    val onTopUp = this.homeState as () -> Unit
                    val showFooter = this.showFooter
                    p.item { WalletBalanceContent(onTopUp, showFooter, wallet, onJoin) }
                }
            }
        }
    }
}
