/*
 * Dispatches a composable body chosen by caseIndex, with p1 as the back-stack entry or list item,
 * p2 as the Composer and p3 as the change bitmask. Destination cases read string arguments from
 * the entry's bundle and forward them, together with navigator, to a screen function. The id and
 * handle cases pass an empty string when the argument is missing, while intent, next and return
 * pass null. Item cases first settle whether the item changed and skip when nothing did. Otherwise
 * most of them remember a click callback keyed on navigator, and on the item where it is captured,
 * before drawing the card.
 */
package app.shop.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dispute.ui.AccountScreen
import app.dispute.ui.AppScreensKt
import app.dispute.ui.Blocks
import app.dispute.ui.DisputeComposables
import app.dispute.list.DisputeCards
import app.dispute.NoticeComposables
import app.dispute.ui.OrderComposables
import app.seller.dashboard.NavigateAction
import app.seller.live.LiveItems
import app.seller.live.LiveResultsContent
import app.seller.live.OrderFetchAction
import app.seller.page.SellerPageContents
import ui.SellerDashboardContent
import app.ui.components.ButtonStyle
import app.ui.components.NoticeLevel
import shop.besarfeh.core.network.model.DisputeSummary
import shop.besarfeh.core.network.model.LiveResults
import shop.besarfeh.core.network.model.OrderSummary
import shop.besarfeh.core.network.model.SellerDashboard
import shop.besarfeh.core.network.model.SellerLive

/**
 * Renders one navigation destination or list item per caseIndex, with the same invoke signature
 * for every case. Indices 0–22 each pick a screen, 23–28 a list card or notice, and any other the
 * seller page body. navigator is captured once and reused by every case.
 */
class SellerPageLambda(
    val navigator: NavController,
    val caseIndex: Int,
) :
    kotlin.jvm.functions.Function3<Any?, Any?, Any?, kotlin.Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        // Destination cases 0–22 ignore p3 and perform no skip check of their own.
        when (caseIndex) {
            0 -> {
                // If p1 is not a NavBackStackEntry for an argument-reading case, this cast throws
                // ClassCastException.
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                // arguments may be null, so the safe call yields a null intent, which is passed on
                // as is.
                val bundle = it.arguments
                TopupScreens.paymentResult(0, navigator, composer, bundle?.getString("intent"))
            }
            // Cases without route arguments never read p1, so any value there is accepted.
            1 -> DisputeComposables.WithdrawScreen(navigator, p2 as Composer, 0)
            2 -> DisputeComposables.TransactionsScreen(navigator, p2 as Composer, 0)
            3 -> OrderPages.OrdersScreen(navigator, p2 as Composer, 0)
            4 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                // A missing id, or missing arguments, becomes an empty string, so the screen
                // always receives a non-null value.
                OrderPages.OrderDetailScreen(0, navigator, composer, bundle?.getString("id") ?: "")
            }
            5 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                OrderPages.ReportProblemScreen(0, navigator, composer, bundle?.getString("id") ?: "")
            }
            6 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                OrderPages.DisputeDetailScreen(0, navigator, composer, bundle?.getString("id") ?: "")
            }
            7 -> AccountScreen.ProfileScreen(navigator, p2 as Composer, 0)
            8 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                AccountScreen.IdentityVerificationScreen(0, navigator, composer, bundle?.getString("next"))
            }
            9 -> DisputeComposables.ProductListScreen(navigator, p2 as Composer, 0)
            // Cases 10 and 15 both route to Blocks.HomeScreen and differ only in the Boolean flag
            // and the two trailing Int arguments.
            10 -> Blocks.HomeScreen(navigator, false, p2 as Composer, 0, 2)
            11 -> WalletScreens.BankCardsScreen(navigator, p2 as Composer, 0)
            12 -> AddressScreens.showAddressBook(navigator, p2 as Composer, 0)
            13 -> WalletScreens.NotificationsScreen(navigator, p2 as Composer, 0)
            14 -> WalletScreens.HelpScreen(navigator, p2 as Composer, 0)
            15 -> Blocks.HomeScreen(navigator, true, p2 as Composer, 48, 0)
            16 -> LiveScreens.LivesScreen(navigator, p2 as Composer, 0)
            17 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                AccountScreen.LiveDetailScreen(0, navigator, composer, bundle?.getString("id") ?: "")
            }
            18 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                LiveScreens.LiveRoomScreen(0, navigator, composer, bundle?.getString("id") ?: "")
            }
            19 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                // The store route reads handle rather than id, with the same empty-string
                // fallback.
                AppScreensKt.StoreDetailRoute(0, navigator, composer, bundle?.getString("handle") ?: "")
            }
            20 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                DisputeComposables.ProductDetailScreen(0, navigator, composer, bundle?.getString("id") ?: "")
            }
            21 -> DisputeComposables.WalletScreen(navigator, p2 as Composer, 0)
            22 -> {
                val it = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val bundle = it.arguments
                TopupScreens.walletTopup(0, navigator, composer, bundle?.getString("return"))
            }
            23 -> {
                val dashboard = p1 as SellerDashboard
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Bits 0x2 and 0x4 hold the dashboard's state. When both are clear the caller left
                // it undecided, so it is compared here: by equality when bit 0x8 is clear and by
                // instance when it is set, then 4 is added if it changed and 2 if it did not. For
                // example, 16 with an unchanged dashboard becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.changed(dashboard) else composer.changedInstance(dashboard)) 4 else 2)
                }
                // Skips only when the dashboard is marked unchanged (0x2), bit 0x10 is set and bit
                // 0x01 is clear. For example, 18 and 0x13 = 18 skips if the composer allows it,
                // while 20 gives 16 and draws.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The callback captures only navigator, so it is rebuilt just on first
                    // composition or when navigator is a new instance.
                    composer.startReplaceGroup(-1957556997)
                    val invalid = composer.changedInstance(navigator)
                    var onAction = composer.rememberedValue()
                    if (invalid || onAction === Composer.Empty) {
                        onAction = NavigateAction(navigator, 29)
                        composer.updateRememberedValue(onAction)
                    }
                    composer.endReplaceGroup()
                    // Forwards the dashboard's bits 0x2–0x8 and always sets 0x8; for example, 20
                    // becomes 4 or 8 = 12.
                    SellerDashboardContent.DashboardContent(
                        dashboard,
                        dashboard.kpis,
                        onAction as Function1<Any?, Unit>,
                        composer,
                        changed and 0xe or 8,
                    )
                }
            }
            24 -> {
                val summary = p1 as DisputeSummary
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // This resolves the dispute summary's change state the same way as case 23.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.changed(summary) else composer.changedInstance(summary)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1508099195)
                    val navigatorChanged = composer.changedInstance(navigator)
                    val summaryBits = changed and 0xe
                    // The callback captures summary, so it is rebuilt when navigator changed, when
                    // summaryBits is 4, or when bit 0x8 is set and summary is a new instance. The
                    // || stops before the instance check once summaryBits is 4.
                    val invalid = navigatorChanged or (summaryBits == 4 || ((changed and 8) != 0 && composer.changedInstance(summary)))
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DisputeSummaryClick(navigator, summary, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // summaryBits passes the summary's three state bits unchanged as the card's
                    // mask.
                    DisputeCards.DisputeSummaryCard(summary, null, onClick as Function0<Unit>, composer, summaryBits)
                }
            }
            25 -> {
                val live = p1 as SellerLive
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.changed(live) else composer.changedInstance(live)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // SellerLiveItem takes navigator first and live second, so live's bits move
                    // from 0x2–0xe to 0x10–0x70 and 0x40 is set. For example, changed 20 shifts to
                    // 160, masks to 0x20 and becomes 0x60.
                    LiveItems.SellerLiveItem(navigator, live, composer, changed shl 3 and 0x70 or 0x40)
                }
            }
            26 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Case 26 has no item argument, so only bits 0x01 and 0x10 decide skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The banner text is fixed, so apart from the skip check nothing in this case
                    // depends on p1 or p3.
                    NoticeComposables.NoticeBanner(
                        null,
                        NoticeLevel.Warning,
                        "این لایو دیگر قابل ویرایش نیست",
                        "لایوهای در حال پخش، پایان\u200cیافته یا لغوشده را نمی\u200cتوان ویرایش کرد.",
                        null,
                        null,
                        composer,
                        3504,
                        49,
                    )
                    composer.startReplaceGroup(-2004701776)
                    // The back callback captures only navigator and is rebuilt when navigator is a
                    // new instance.
                    val invalid = composer.changedInstance(navigator)
                    var onBack = composer.rememberedValue()
                    if (invalid || onBack === Composer.Empty) {
                        onBack = app.seller.live.NavigationLambda(navigator, 6)
                        composer.updateRememberedValue(onBack)
                    }
                    composer.endReplaceGroup()
                    DisputeComposables.AppButton(
                        "بازگشت به لایوها",
                        onBack as Function0<Unit>,
                        null,
                        ButtonStyle.Secondary,
                        null,
                        false,
                        false,
                        false,
                        null,
                        composer,
                        3078,
                        500,
                    )
                }
            }
            27 -> {
                val summary = p1 as OrderSummary
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.changed(summary) else composer.changedInstance(summary)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1572022928)
                    val navigatorChanged = composer.changedInstance(navigator)
                    val summaryBits = changed and 0xe
                    // This is the same rule as case 24: OrderFetchAction captures summary, so a
                    // changed summary or navigator replaces the callback.
                    val invalid = (summaryBits == 4 || ((changed and 8) != 0 && composer.changedInstance(summary))) or navigatorChanged
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // The action is built with the current summary, so a click acts on the
                        // order this card shows.
                        onClick = OrderFetchAction(navigator, summary)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // The card gets a fixed label, with 0xc00 added to the summary's bits; for
                    // example, summaryBits 4 gives 0xc04.
                    OrderComposables.OrderSummaryCard(
                        summary,
                        onClick as Function0<Unit>,
                        null,
                        "نیاز به اقدام",
                        composer,
                        0xc00 or summaryBits,
                        4,
                    )
                }
            }
            28 -> {
                val results = p1 as LiveResults
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.changed(results) else composer.changedInstance(results)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This is the same shift as case 25, with results as the second parameter:
                    // changed 18 becomes 144, masks to 0x10, then becomes 0x50.
                    LiveResultsContent.ResultsContent(navigator, results, composer, changed shl 3 and 0x70 or 0x40)
                }
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This is the fallback for any caseIndex outside 0–28. With changed 16 and a
                // skipping composer the page body is skipped, and with changed 0 it is drawn.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SellerPageContents.SellerPageBody(navigator, composer, 0)
                }
            }
        }
    }
}
