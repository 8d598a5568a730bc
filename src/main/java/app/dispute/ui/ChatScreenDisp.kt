@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.dispute.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.common.routeOf
import app.dispute.ui2.DisputeUi
import app.navigation.loginRoute
import app.ui.common.AppTopBar
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.LoadingIndicator
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.formatCountdown
import shop.besarfeh.core.network.model.DmMessage

/**
 * A conversation: older messages on request ([hasMore], [onLoadMore]), its [messages] (a
 * spinner while [loading] an empty one), the countdown of a pending offer, the reload button
 * ([hasNext]: newer messages wait) and the input ([count]: its most characters) whose send
 * button hands [onSend] the text. [onSendOffer] and [onWithdrawOffer] get the offer of a
 * message's card.
 */
@Composable
fun chatScreen(
    messages: List<DmMessage>, loading: Boolean, currentUserId: String, onSend: (String) -> Unit, count: Int,
    onSendOffer: (Any?) -> Unit, pendingCountdownMs: Long?, onWithdrawOffer: (Any?) -> Unit, hasMore: Boolean, hasNext: Boolean,
    onReloadConversation: () -> Unit, onLoadMore: () -> Unit,
) {
    val draft = remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        DisputeUi.renderShowMoreButton(hasMore, loading, onLoadMore)
        if (loading && messages.isEmpty()) LoadingIndicator()
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            items(messages, key = { it.id }) { message ->
                Column(Modifier.fillMaxWidth(), horizontalAlignment = if (message.fromMe) Alignment.End else Alignment.Start) {
                    TextBubble(message.body ?: DisputeComposables.getMessagePreview(message), message.fromMe, message.replyTo, currentUserId, {})
                    message.offer?.let { offer ->
                        if (message.fromMe) AppButton("\u067e\u0633\u200c\u06af\u0631\u0641\u062a\u0646", { onWithdrawOffer(offer) }, style = ButtonStyle.Ghost, size = ButtonSize.Sm)
                        else AppButton("\u067e\u0631\u062f\u0627\u062e\u062a", { onSendOffer(offer) }, size = ButtonSize.Sm)
                    }
                }
            }
        }
        if (pendingCountdownMs != null) {
            Text(formatCountdown(pendingCountdownMs / 1000), style = TextStyles.captionStyle, color = appColors().textSecondary)
        }
        if (hasNext) AppButton("\u067e\u06cc\u0627\u0645\u200c\u0647\u0627\u06cc \u062a\u0627\u0632\u0647", onReloadConversation, style = ButtonStyle.Secondary, size = ButtonSize.Sm)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppTextField(draft.value, { draft.value = it }, Modifier.weight(1f), maxLength = count)
            AppButton("\u0627\u0631\u0633\u0627\u0644", { onSend(draft.value.trim()); draft.value = "" }, enabled = draft.value.isNotBlank())
        }
    }
}

/** A top bar: back ([onBack]), [title] and [subtitle]; tapping the title hands it to [onAction]. */
@Composable
fun actionButton(onBack: () -> Unit, title: String, subtitle: String?, onAction: (String) -> Unit) {
    Column {
        AppTopBar(title, onBack)
        if (subtitle != null) {
            Text(subtitle, Modifier.padding(horizontal = 16.dp).clickable { onAction(title) }, style = TextStyles.captionStyle, color = appColors().accent)
        }
    }
}

/** [actionButton] with the action as a button under the title: it hands [title] to [onAction]. */
@Composable
fun actionButtonAlt(onBack: () -> Unit, title: String, subtitle: String?, onAction: (String) -> Unit) {
    Column {
        AppTopBar(title, onBack)
        AppButton(subtitle ?: title, { onAction(title) }, Modifier.padding(horizontal = 16.dp), style = ButtonStyle.Ghost, size = ButtonSize.Sm)
    }
}

/** [text] as a link: a tap opens it. */
@Composable
fun renderClickableText(text: String) {
    val uriHandler = LocalUriHandler.current
    Text(text, Modifier.clickable { runCatching { uriHandler.openUri(text) } }, style = TextStyles.labelStyle, color = appColors().accent)
}

/** Each time the screen resumes, a signed-out viewer is sent to sign in, back to this route after. */
@Composable
fun runOnResume(navController: NavController) {
    runOnResume {
        val entry = navController.currentBackStackEntry
        if (entry != null && ApiClientProvider.getAuthRepository().tokens.value == null) {
            navController.navigate(loginRoute(routeOf(entry.destination, entry.arguments)))
        }
    }
}
