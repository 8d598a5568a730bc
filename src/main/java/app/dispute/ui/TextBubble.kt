package app.dispute.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.messaging.ReplyPreview
import app.ui.components.TextStyles
import app.ui.components.appColors
import shop.besarfeh.core.network.model.DmReplyTo

/** A text message's bubble: the message it answers ([reply], opened through [onReplyClick]) above its [text]. */
@Composable
fun TextBubble(text: String, mine: Boolean, reply: DmReplyTo?, peerName: String, onReplyClick: (Any?) -> Unit) {
    val theme = appColors()
    Column(
        Modifier.widthIn(max = 300.dp).clip(RoundedCornerShape(18.dp))
            .background(if (mine) theme.accent else theme.bgSecondary).padding(horizontal = 14.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        if (reply != null) ReplyPreview(if (reply.fromMe) "شما" else peerName, reply.kind, reply.preview, { onReplyClick(reply) }, mine = mine)
        Text(text, style = TextStyles.bodyStyle, color = if (mine) theme.textOnAccent else theme.text)
    }
}
