/*
 * Renders one live of the admin's list as a row: a weighted column with a one-line title and a
 * store-plus-time caption, then an optional status badge and a small Danger-styled button that
 * passes the whole card to onClick.
 */
package app.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.statusBadge
import app.ui.util.TimeFormatter
import androidx.compose.ui.unit.dp
import shop.besarfeh.core.network.model.LiveCard

/** A live in the admin's list: title, store and time, its status, and the cancel button that hands it to [onClick]. */
@Composable
fun LiveItemRow(card: LiveCard, onClick: (LiveCard) -> Unit, listState: MutableState<LazyListState>) {
    val theme = appColors()
    // saleStatuses is read as a map keyed by anything; a status with no entry gives null, and the
    // badge is left out.
    @Suppress("UNCHECKED_CAST")
    val status = (EmptyStateLambdas.saleStatuses as Map<Any?, StatusLabel>)[card.status]
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Column(Modifier.weight(1f)) {
            Text(card.title, style = TextStyles.bodyStyle, color = theme.text, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The time is startedAt, falling back to scheduledAt for a live that has not started;
            // the caption is cut to one line.
            Text(card.store.name + " · " + TimeFormatter.format(card.startedAt ?: card.scheduledAt), style = TextStyles.captionStyle, color = theme.textSecondary, maxLines = 1)
        }
        if (status != null) statusBadge(status.label, tone = status.tone)
        AppButton("لغو", { onClick(card) }, style = ButtonStyle.Danger, size = ButtonSize.Sm)
    }
}
