package app.dispute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispute.ui2.DisputeUi
import app.shop.ui.DisputeMessageRow
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.TimeFormatter
import java.time.Instant
import shop.besarfeh.core.network.model.Message

/** Helpers of the dispute page's sections. */
object DisputeSections {
    /** The epoch millis of an ISO instant; null when the text is not one. */
    @JvmStatic
    fun parseTimestamp(iso: String?): Long? = runCatching { Instant.parse(iso).toEpochMilli() }.getOrNull()

    /** A dispute's messages, oldest first, with the day above the first of each day. */
    @Composable
    @JvmStatic
    fun renderMessages(messages: List<Message>) {
        var lastDay: String? = null
        for (message in messages) {
            val day = TimeFormatter.formatDate(message.createdAt)
            DisputeMessageRow(day != lastDay, message, appColors(), day)
            lastDay = day
        }
    }

    /** [items] one under another, spaced apart. */
    @Composable
    @JvmStatic
    fun renderItemList(items: List<*>) = ItemLines(items, Arrangement.spacedBy(8.dp))

    /** [items] one under another, a thin line apart. */
    @Composable
    @JvmStatic
    fun renderItemRows(items: List<*>) = ItemLines(items, Arrangement.spacedBy(2.dp))

    /** [items] each in its bordered card. */
    @Composable
    @JvmStatic
    fun renderItemCards(items: List<*>) {
        for (item in items) DisputeUi.Block { Text(itemText(item), style = TextStyles.bodyStyle) }
    }

    /** [items] side by side. */
    @Composable
    @JvmStatic
    fun renderItemColumn(items: List<*>) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (item in items) Text(itemText(item), style = TextStyles.bodyStyle)
        }
    }

    /** [items] in a column arranged by [arrangement], each as its text. */
    @Composable
    @JvmStatic
    fun ItemLines(items: List<*>, arrangement: Arrangement.Vertical) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = arrangement) {
            for (item in items) Text(itemText(item), style = TextStyles.bodyStyle)
        }
    }

    /** The text an item of a plain list shows: a message's body, else the item as text. */
    @JvmStatic
    fun itemText(item: Any?): String = if (item is Message) item.body else item.toString()
}
