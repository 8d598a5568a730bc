/*
 * Draws one direct-message text as a full-width column that leans to the sender's side: an
 * optional one-line quote of the message it answers, the rounded bubble with the body, and the
 * time line under it. Bubble colours come from the app theme and depend on whether the message is
 * the user's own. Every gesture is passed to the caller's callbacks, so the bubble keeps no state
 * of its own. The file adds its function to the shared ChatComposablesKt class.
 */
@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.dispute.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.components.TextStyles
import app.ui.components.appColors
import shop.besarfeh.core.network.model.DmMessage

/**
 * One text message of a conversation, as SearchErrorContent (variant 1) re-invokes it: the quote
 * it answers (a tap opens it), the text in its bubble and [time] under it. A tap opens its
 * options, a double tap sends a heart, a long press replies ([onReply] gets the message).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageBubble(
    peerName: String, mine: Boolean, onReply: (Any?) -> Unit, onOptions: () -> Unit, onLove: () -> Unit,
    message: DmMessage, time: String, onOpenReply: () -> Unit,
) {
    // The theme is read once here and used for the quote, the bubble and the time line, so all
    // three follow the same palette.
    val theme = appColors()
    // The column fills the width so that horizontalAlignment can push the user's own messages to
    // the End side and the peer's to the Start side; both sides follow the layout direction.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp),
        horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Only a message that answers another one gets this line. A quote of the user's own
        // message uses the fixed own-label, any other uses peerName. maxLines = 1 cuts a long
        // preview to one line.
        message.replyTo?.let { reply ->
            Text(
                (if (reply.fromMe) "شما" else peerName) + ": " + reply.preview,
                Modifier.clickable(onClick = onOpenReply),
                style = TextStyles.captionStyle, color = theme.textSecondary, maxLines = 1,
            )
        }
        // A null body gives an empty bubble. The modifier order matters: clip comes before
        // background so the fill follows the 18dp corners, and combinedClickable comes before
        // padding so the padded area also takes taps.
        Text(
            message.body.orEmpty(),
            Modifier.widthIn(max = 300.dp).clip(RoundedCornerShape(18.dp)).background(if (mine) theme.accent else theme.bgSecondary)
                .combinedClickable(onClick = onOptions, onDoubleClick = onLove, onLongClick = { onReply(message) })
                .padding(horizontal = 14.dp, vertical = 8.dp),
            style = TextStyles.bodyStyle, color = if (mine) theme.textOnAccent else theme.text,
        )
        // The time string is shown exactly as passed; no formatting is done here.
        Text(time, style = TextStyles.captionStyle, color = theme.textSecondary)
    }
}
