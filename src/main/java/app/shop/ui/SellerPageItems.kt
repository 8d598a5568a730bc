package app.shop.ui

import androidx.compose.runtime.Composer
import app.dispute.list.DisputeCards
import app.dispute.ui.FormComposables
import app.dispute.ui.NoticeComposables
import app.dispute.ui.OrderComposables
import app.seller.dashboard.NavigateAction
import app.seller.live.LiveBackAction
import app.seller.live.LiveItems
import app.seller.live.LiveResultsContent
import app.seller.live.OrderClickAction
import app.seller.page.SellerPageContents
import ui.SellerDashboardContent
import app.ui.components.ButtonStyle
import app.ui.components.NoticeLevel
import shop.besarfeh.core.network.model.DisputeSummary
import shop.besarfeh.core.network.model.LiveResults
import shop.besarfeh.core.network.model.OrderSummary
import shop.besarfeh.core.network.model.SellerDashboard
import shop.besarfeh.core.network.model.SellerLive
import app.ui.components.AppButton

// Cases 23-28 and the fallback of SellerPageLambda.invoke (moved out of SellerPageLambda.kt, held
// out): list cards and notices for which nothing constructs SellerPageLambda, whose cards are
// defined nowhere; the screens that list these items draw their own.
private fun SellerPageLambda.items(p1: Any?, p2: Any?, p3: Any?) {
        when (caseIndex) {
            23 -> {
                val dashboard = p1 as SellerDashboard
                val composer = p2 as Composer
                // p3 is a bitmask describing p1. The bits in 0x6 say whether the argument changed,
                // and bit 8 says it must be compared by instance rather than by equality.
                var changed = (p3 as Number).toInt()
                // If neither bit of 0x6 is set, the state is unknown, so the composer is asked. A
                // changed argument records 4 and an equal one records 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.changed(dashboard) else composer.changedInstance(dashboard)) 4 else 2)
                }
                // Work is skipped only when the argument is recorded as unchanged (2), bit 16 is
                // set and the composer allows skipping. If bit 1 is set, the sum cannot be 18, so
                // the body always runs.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The group must be closed by endReplaceGroup on this path. Its key identifies
                    // where the remembered callback is stored, so changing the key loses it.
                    composer.startReplaceGroup(-1957556997)
                    // The callback is keyed only on navigator, because NavigateAction does not
                    // capture the dashboard. A new dashboard reuses the old callback.
                    val invalid = composer.changedInstance(navigator)
                    var onAction = composer.rememberedValue()
                    if (invalid || onAction === Composer.Empty) {
                        onAction = NavigateAction(navigator, 29)
                        composer.updateRememberedValue(onAction)
                    }
                    composer.endReplaceGroup()
                    SellerDashboardContent.DashboardContent(
                        dashboard,
                        dashboard.stats,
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
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.changed(summary) else composer.changedInstance(summary)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1508099195)
                    val navigatorChanged = composer.changedInstance(navigator)
                    val summaryBits = changed and 0xe
                    // The callback captures summary, so it is rebuilt when either navigator or
                    // summary changed. summaryBits == 4 means the summary was already known to
                    // have changed. With bit 8 set, it is rechecked by instance.
                    val invalid = navigatorChanged or (summaryBits == 4 || ((changed and 8) != 0 && composer.changedInstance(summary)))
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DisputeSummaryClick(navigator, summary, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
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
                    // This shifts the argument's bits into the slot of the second parameter,
                    // because live is passed second, and sets 0x40 there. For example, changed 4
                    // gives (4 shl 3) and 0x70 = 0x20, then or 0x40 = 0x60.
                    LiveItems.SellerLiveItem(navigator, live, composer, changed shl 3 and 0x70 or 0x40)
                }
            }
            26 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This case takes no argument, so only bit 16 and bit 1 decide skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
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
                    // The back callback is rebuilt only when the navigator instance changes.
                    val invalid = composer.changedInstance(navigator)
                    var onBack = composer.rememberedValue()
                    if (invalid || onBack === Composer.Empty) {
                        onBack = LiveBackAction(navigator, 0)
                        composer.updateRememberedValue(onBack)
                    }
                    composer.endReplaceGroup()
                    AppButton(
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
                    // This is the same rule as case 24: OrderClickAction captures summary, so a
                    // changed summary or navigator replaces the callback.
                    val invalid = (summaryBits == 4 || ((changed and 8) != 0 && composer.changedInstance(summary))) or navigatorChanged
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = OrderClickAction(navigator, summary, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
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
                    // The bits are remapped as in case 25, because results is the second parameter
                    // of ResultsContent.
                    LiveResultsContent.ResultsContent(navigator, results, composer, changed shl 3 and 0x70 or 0x40)
                }
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SellerPageContents.SellerPageBody(navigator, composer, 0)
                }
            }
        }
}
