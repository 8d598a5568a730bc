/*
 * Renders the top block of a store page as one lazy-list item, reading its data from the store and
 * sending every user action back through the constructor callbacks. isWatchVideo chooses between a
 * single edit button and the follow and message buttons, and store.isFollowing decides which
 * follow button appears. The description, the seller policies and the live entry row appear only
 * when their data is present. The only mutable state it touches is rulesExpanded, which the caller
 * owns and which opens and closes the policies body.
 */
package app.shop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.ColorPalette
import app.ui.components.PresenceStatus
import app.ui.components.ButtonStyle
import app.ui.components.showStatusCard
import app.ui.components.verifiedBadge
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.Store
import app.ui.components.AppButton

/** One lazy item: store header with stats, follow and message buttons, bio, expandable rules and the live entry. */
internal class StoreInfoItem(
    private val isWatchVideo: Boolean,
    private val onWatchClick: () -> Unit,
    private val store: Store,
    private val onDownloadClick: () -> Unit,
    private val downloadEnabled: Boolean,
    private val onCreateClick: () -> Unit,
    private val onPaymentClick: () -> Unit,
    private val paymentEnabled: Boolean,
    private val attachments: ArrayList<String>,
    private val onAttachmentClick: (String) -> Unit,
    private val content: ColorPalette,
    private val rulesExpanded: MutableState<Boolean>
) {
    /**
     * The opt-in is required by FlowRow below.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Sections are stacked with 12.dp between them, and a section that is skipped leaves no
        // gap.
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                start = 16.dp, end = 16.dp, top = 16.dp, bottom = 12.dp
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // The avatar card shows the Live status and flag only when store.isLive is true,
                // and None otherwise.
                showStatusCard(
                    store.avatarUrl,
                    store.name,
                    progress = 86f,
                    status = if (store.isLive) PresenceStatus.Live else PresenceStatus.None,
                    isLive = store.isLive
                )
                // weight(1f) gives the stats row all the width left after the avatar, and
                // SpaceBetween spreads the three counts across it.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    showTitleSubtitle(
                        formatAbbreviatedCount(store.followerCount), "دنبال\u200cکننده"
                    )
                    showTitleSubtitle(formatAbbreviatedCount(store.likeCount), "پسند")
                    showTitleSubtitle(formatAbbreviatedCount(store.profileViews), "بازدید")
                }
            }
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        store.name, style = TextStyles.titleStyle
                    )
                    // The badge sits beside the name only for verified stores.
                    if(store.verified) verifiedBadge(badgeSize = 16.dp)
                }
                // FlowRow wraps the status badges onto further lines when they are wider than the
                // column.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    statusBadge(store, content)
                }
            }
            // In this mode only the edit-storefront button wired to onWatchClick is shown, and the
            // follow and message buttons are hidden.
            if (isWatchVideo) {
                AppButton(
                    onClick = onWatchClick,
                    text = "ویرایش ویترین",
                    style = ButtonStyle.Secondary,
                    fullWidth = true
                )
            } else {
                // A followed store gets a secondary "following" button calling onDownloadClick;
                // otherwise a default-style "follow" button calls onCreateClick. Both are gated by
                // the same downloadEnabled flag.
                if (store.isFollowing) {
                    AppButton(
                        onClick = onDownloadClick,
                        text = "دنبال می\u200cکنید",
                        style = ButtonStyle.Secondary,
                        fullWidth = true,
                        enabled = downloadEnabled
                    )
                } else {
                    AppButton(
                        onClick = onCreateClick,
                        text = "دنبال کردن",
                        fullWidth = true,
                        enabled = downloadEnabled
                    )
                }

            }
            // The message button shares the isWatchVideo condition above, uses its own
            // paymentEnabled flag and calls onPaymentClick.
            if (!isWatchVideo) {
                AppButton(
                    onClick = onPaymentClick,
                    text = "پیام",
                    style = ButtonStyle.Secondary,
                    fullWidth = true,
                    enabled = paymentEnabled,
                    icon = { Icon(Icons.Filled.Email, contentDescription = null) }
                )
            }
            // The !! relies on description still being non-null when it is read a second time
            // after this check.
            if(store.description!=null) {
                Text(
                    store.description!!,
                    style = TextStyles.bodyStyle.copy(lineHeight = 27.sp)
                )
            }
            // The whole policies section is omitted when policies is null, whatever rulesExpanded
            // holds.
            if (store.policies != null) {
                Column {
                    // The prefix shows a minus sign while expanded and a plus while collapsed. The
                    // click toggles rulesExpanded, and remember keeps the same lambda across
                    // recompositions.
                    Text(
                        text = (if (rulesExpanded.value) "−" else "+") + "  قوانین و سیاست\u200cهای فروشنده",
                        style = TextStyles.subtitleStyle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                role = Role.Button,
                                onClick = remember { { rulesExpanded.value = !rulesExpanded.value } }
                            )
                            .padding(vertical = 6.dp)

                    )
                    // The policies body is composed only while expanded, so collapsing removes it
                    // from layout.
                    if (rulesExpanded.value) {
                        Text(
                            store.policies!!,
                            modifier = Modifier.padding(top = 4.dp),
                            style = TextStyles.bodyStyle.copy(lineHeight = 27.sp)
                        )
                    }
                }
            }
            // The non-empty check guarantees that attachments.first() in the click handler cannot
            // throw. The handler reads first() at click time, so it uses the list's current head.
            if (attachments.isNotEmpty()) {
                // The remember is keyed on the callback and the list, so a new callback or list
                // rebuilds the click lambda.
                Row(
                    modifier = Modifier.clickable(
                        role = Role.Button,
                        onClick = remember(onAttachmentClick, attachments) {
                            { onAttachmentClick(attachments.first()) }
                        }
                    ),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon has no content description because the text beside it already names
                    // the action.
                    Icon(
                        Icons.Filled.PlayArrow,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = content.accent
                    )
                    // The label reads that the store is live now and offers entry to the live; it
                    // takes the accent colour to match the icon.
                    Text(
                        "هم\u200cاکنون زنده است؛ ورود به لایو",
                        style = TextStyles.labelStyle.copy(color = content.accent)
                    )
                }
            }
        }
    }
}
