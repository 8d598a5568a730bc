/*
 * Draws one of three seller dashboard sections from a SellerDashboard snapshot, chosen by part. A
 * host calls invoke with a ColumnScope, Composer and changed flags, and invoke runs Content in
 * that composition. Every interaction leaves through onAction as a string: urgent-action rows pass
 * their link directly, while the live card and its buttons go through LiveCardAction with a
 * numeric tag. The class keeps no state of its own; the only remembered values are click callbacks
 * keyed on onAction and the live entry.
 */
package ui

import app.shop.ui.LiveCardAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sensors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import app.ui.components.EmptyState
import common.LiveCardItem
import app.ui.util.toPersianDigits
import app.ui.components.AppShapes
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.*
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import androidx.compose.runtime.Composer
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.SellerDashboard
import app.ui.util.TimeFormatter
import app.ui.components.animatedCounter
import androidx.compose.material.icons.filled.ChevronLeft
import app.ui.components.appColors

/**
 * The three properties are fixed per instance, so a different part or dashboard needs a new
 * instance.
 */
class SellerDashboardSection(
    val dashboard: SellerDashboard,
    val onAction: (String) -> Unit,
    val part: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    /** Runs [Content] in [composer]: Java hosts the section as a composable lambda block. */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Capturing scope lets Content run as a ColumnScope extension, so Modifier.weight inside
        // it is available.
        val content: @Composable () -> Unit = { with(scope) { Content() } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    // Body of one dashboard section: 0 = setup checklist, 1 = next live, anything else = urgent actions
    @Composable
    fun ColumnScope.Content() {
        // Only 0 and 1 are matched explicitly, so any other value, including negatives, shows the
        // urgent-actions list.
        when (part) {
            0 -> ChecklistSection(dashboard.checklist, onAction)
            // A null nextLive falls through the elvis operator to the empty state below.
            1 ->
                dashboard.nextLive?.let { live ->
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // The card always shows the reminder as set, whatever the live's actual
                        // reminder state.
                        LiveCardItem(
                            live = live,
                            onClick = remember(onAction, live) { LiveCardAction(onAction, live, 3) },
                            reminderSet = true,
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            statusBadge(
                                text = ((EmptyStateLambdas.discountTypes as Map<*, *>)[live.format] as String?).orEmpty(),
                                tone = StatusTone.Info,
                            )
                            // The status-specific badges and countdown depend on live.status: LIVE
                            // adds a danger badge here, SCHEDULED adds the countdown row below,
                            // and any other status shows neither.
                            if (live.status == LiveStatus.LIVE) {
                                statusBadge("در حال پخش", tone = StatusTone.Danger)
                            }
                        }
                        Text(
                            TimeFormatter.format(live.scheduledAt),
                            style = TextStyles.badgeStyle.copy(color = appColors().textSecondary),
                        )
                        if (live.status == LiveStatus.SCHEDULED) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(Icons.Filled.Sensors, contentDescription = null, modifier = Modifier.size(18.dp))
                                Text("شروع تا", style = TextStyles.bodyStyle)
                                // The counter is given scheduledAt and count 600.
                                animatedCounter(live.scheduledAt, count = 600)
                            }
                        }
                        // Both buttons use the same keyed remember as the card, differing only in
                        // the tag passed to LiveCardAction (4 and 5).
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            AppButton(
                                text = "ورود به استودیو",
                                onClick = remember(onAction, live) { LiveCardAction(onAction, live, 4) },
                                size = ButtonSize.Sm,
                            )
                            AppButton(
                                text = "ویرایش",
                                onClick = remember(onAction, live) { LiveCardAction(onAction, live, 5) },
                                style = ButtonStyle.Secondary,
                                size = ButtonSize.Sm,
                            )
                        }
                    }
                } ?: run {
                    EmptyState(
                        title = "لایوی برنامه\u200cریزی\u200cشده\u200cای ندارید",
                        message = "اولین لایوتان را برنامه\u200cریزی کنید تا خریداران بتوانند یادآور بگذارند.",
                        action = { ScheduleLiveButton(onAction) },
                    )
                }
            else -> {
                // Entries with a count of zero or less are dropped; for example counts [2, 0, 5]
                // leave two rows, and all-zero counts show the text below.
                val actionItems = dashboard.actions.filter { it.count > 0 }
                if (actionItems.isEmpty()) {
                    Text(
                        "کار فوری\u200cای ندارید.",
                        style = TextStyles.bodyStyle.copy(color = appColors().textSecondary),
                    )
                } else {
                    // Each remaining action becomes one clickable row that sends its link to
                    // onAction.
                    actionItems.forEach { action ->
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .clip(AppShapes.small)
                                    .clickable(role = Role.Button) { onAction(action.link) }
                                    .defaultMinSize(minHeight = 48.dp)
                                    .padding(vertical = 6.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A fixed 32dp square holds the count, so the label column lines up
                            // across rows.
                            Box(
                                modifier =
                                    Modifier
                                        .size(32.dp)
                                        .clip(AppShapes.tiny)
                                        .background(appColors().bgButtonSecondary),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = action.count.toPersianDigits(),
                                    style = TextStyles.titleStyle.copy(color = appColors().text),
                                )
                            }
                            Text(
                                text = orderStatusLabels[action.kind].orEmpty(),
                                modifier = Modifier.weight(1f),
                                style = TextStyles.bodyStyle,
                            )
                            // The chevron has no content description, so the row's text carries
                            // what screen readers announce.
                            Icon(Icons.Filled.ChevronLeft, contentDescription = null, tint = appColors().textSecondary)
                        }
                    }
                }
            }
        }
    }
}
