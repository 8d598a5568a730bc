/*
 * Renders one of four order and seller UI blocks, chosen by the integer index inside invoke. The
 * two Any? fields and the flag hold different values in each branch and are cast back while
 * composing. A constructor's arguments must therefore match the branch that its index selects.
 * Index 0 draws a live item header, 1 a chip row filtering all versus action-required orders, 2 an
 * empty-state panel and any other index the seller rules and consent block.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispute.ui2.DisputeUi.renderFootnote
import shop.besarfeh.core.network.model.OrderStatus
import app.ui.components.itemList
import app.ui.components.liveIndicator
import app.ui.components.NoticeLevel
import app.ui.components.TabItem
import app.ui.components.statusBadge
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import icons.NavIcons
import app.dispute.ui.checkboxRow
import app.ui.components.EmptyState
import app.ui.components.SelectableChipRow
import app.ui.util.formatWithSeparators
import app.ui.components.Notice
import shop.besarfeh.core.network.model.LiveDetail
import shop.besarfeh.core.network.model.OrderCounts

class OrderContentLambda {
    /**
     * Picks the branch in invoke: 0 is the live header, 1 the filter chips, 2 the empty state, and
     * any other value the seller rules block.
     */
    private val index: Int
    /**
     * Its meaning depends on the branch: the live flag for 0, the action-only selection for 1,
     * whether an action button is offered for 2, and whether the rules footnote is hidden.
     */
    private val showActionFilter: Boolean
    /**
     * Together with data, holds the branch's payload; both are cast unchecked in invoke, so a
     * mismatched type is not caught at construction.
     */
    private val bodyContent: Any?
    private val data: Any?

    constructor(index: Int, bodyContent: Any?, data: Any?, showActionFilter: Boolean) {
        // Accepts any index and is the only constructor that reaches branch 1 and the rules
        // branch, which need a callback and counts, or two MutableState holders.
        this.index = index
        this.showActionFilter = showActionFilter
        this.bodyContent = bodyContent
        this.data = data
    }

    /**
     * Fixes index 2; the callback goes into data, and branch 2 hands it to ButtonContent when
     * actionOnly is true.
     */
    constructor(status: OrderStatus, actionOnly: Boolean, onActionOnlyChange: (Boolean) -> Unit) {
        index = 2
        bodyContent = status
        showActionFilter = actionOnly
        data = onActionOnlyChange
    }

    constructor(images: List<String>, detail: LiveDetail, isLive: Boolean) {
        index = 0
        bodyContent = images
        data = detail
        showActionFilter = isLive
    }

    @Composable
    operator fun invoke(scope: Any) {
        when (index) {
            0 -> {
                val detail = data as LiveDetail
                Box {
                    itemList(
                        items = bodyContent as List<String>,
                        title = detail.title,
                    )
                    Row(
                        modifier = Modifier.align(Alignment.TopStart).padding(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        if (showActionFilter) {
                            liveIndicator()
                        } else {
                            // Labels come from the status ordinal, so they follow the enum's
                            // declaration order: ordinals 1 and 4 get their own texts, and every
                            // other ordinal gets the ended text.
                            statusBadge(
                                text = when (detail.status.ordinal) {
                                    1 -> "به‌زودی"
                                    4 -> "لغو شد"
                                    else -> "پایان‌یافته"
                                },
                                tone = StatusTone.Verified,
                            )
                        }
                        statusBadge(
                            text = detail.category?.nameFa ?: "",
                            tone = StatusTone.Verified,
                        )
                    }
                }
            }

            1 -> {
                // Chip ids must match the TabItem values below, because onSelect turns the chosen
                // id back into the flag by comparing it with ACTION.
                val selected = if (showActionFilter) "ACTION" else "ALL"
                // Here the callback sits in bodyContent and the counts in data, the reverse of the
                // status constructor's layout.
                val onActionOnlyChange = bodyContent as (Boolean) -> Unit
                // Maps the selected chip id back to the action-only flag
                val onSelect = remember(onActionOnlyChange) {
                    { id: String -> onActionOnlyChange(id == "ACTION") }
                }
                // Null counts or a zero count keep the plain label; with 12 required actions the
                // formatted count is appended in parentheses, and the !! runs only after that
                // check has proved counts non-null.
                val counts = data as OrderCounts?
                SelectableChipRow(
                    selected = selected,
                    onSelect = onSelect,
                    items = listOf(
                        TabItem(
                            value = "ALL",
                            label = "همه",
                        ),
                        TabItem(
                            value = "ACTION",
                            label = if ((counts?.actionRequired ?: 0) > 0) {
                                "نیاز به اقدام شما (${counts!!.actionRequired.formatWithSeparators()})"
                            } else {
                                "نیاز به اقدام شما"
                            },
                        ),
                    ),
                )
            }

            2 -> {
                val status = bodyContent as OrderStatus
                // A button is built only when showActionFilter is true; otherwise EmptyState
                // receives a null action.
                val action: (@Composable () -> Unit)? = if (showActionFilter) {
                    val actionContent = ButtonContent(0, data as (Boolean) -> Unit);
                    @Composable { actionContent(currentComposer, 0) }
                } else {
                    null
                }
                // The title has three cases: OPEN with the filter, OPEN without it, and any other
                // status; the message only separates OPEN from the rest.
                EmptyState(
                    title = if (status == OrderStatus.OPEN) {
                        if (showActionFilter) "سفارشی نیازمند اقدام نیست" else "سفارش در جریانی ندارید"
                    } else {
                        "هنوز سفارش بسته‌شده‌ای ندارید"
                    },
                    message = if (status == OrderStatus.OPEN) {
                        "برنده‌شدن در حراج یا خرید در لایو، سفارش شما را اینجا نمایش می‌دهد."
                    } else {
                        "سفارش‌های تکمیل‌شده، بازپرداخت‌شده و در حال بررسی اینجا هستند."
                    },
                    icon = NavIcons.ordersIcon(),
                    action = action,
                )
            }

            else -> {
                listOf(
                    "از هر فروش موفق، کارمزد پلتفرم کسر می‌شود. نرخ نمونه / قابل تنظیم است و در جزئیات هر سفارش نمایش داده می‌شود.",
                    "پس از شروع هر حراج یا عرضه، قیمت و موجودی آن قابل تغییر نیست.",
                    "درآمد در انتظار: پس از تکمیل موفق سفارش قابل برداشت می‌شود.",
                ).forEach { strings ->
                    Text(text = "• $strings", style = TextStyles.bodyStyle)
                }
                // The acceptance flag lives in the caller's MutableState, so ticking the box
                // updates state that the caller reads.
                val accepted = bodyContent as MutableState<Boolean>
                val onAcceptedChange = remember {
                    { checked: Boolean -> accepted.value = checked }
                }
                checkboxRow(
                    checked = accepted.value,
                    onCheckedChange = onAcceptedChange,
                    label = "قوانین فروش و توضیحات کارمزد را خوانده‌ام و می‌پذیرم.",
                )
                val mediaTested = data as MutableState<Boolean>
                // The media-test warning stays until the caller sets the tested flag to true.
                if (!mediaTested.value) {
                    Notice(
                        level = NoticeLevel.Warning,
                        message = "تست دوربین و میکروفون هنوز انجام نشده است؛ پیشنهاد می‌کنیم قبل از انتشار آن را اجرا کنید.",
                    )
                }
                // The verification footnote shows only when the flag is false.
                if (!showActionFilter) {
                    renderFootnote(
                        text = "این امکان پس از تأیید حساب فروشندگی فعال می‌شود. انتشار لایو پس از تأیید حساب ممکن است.",
                    )
                }
            }
        }
    }
}
