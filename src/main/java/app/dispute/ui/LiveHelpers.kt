package app.dispute.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.api.toUserMessage
import app.ui.components.AppShapes
import app.ui.components.SnackbarQueue
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.formatAmount
import java.util.concurrent.CancellationException

/** Shows a failure to the user as an error message; cancellation is not a failure. */
fun showError(error: Throwable) {
    if (error is CancellationException) return
    SnackbarQueue.showError(error.toUserMessage())
}

/** A failed API call in the background of a screen: logged and shown. */
fun Throwable.apiFailure() {
    logException(this)
    showError(this)
}

/** Opens the system share sheet for [title] and the app link of [path] (e.g. "/lives/l1" -> besarfeh://lives/l1). */
fun Context.shareLink(title: String, path: String) {
    val link = "besarfeh:/$path"
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, title)
        .putExtra(Intent.EXTRA_TEXT, "$title\n$link")
    startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** A full-width section with the screen's padding; [flush] leaves out the side padding. */
@Composable
fun PaddedSection(modifier: Modifier? = null, flush: Boolean = false, content: @Composable ColumnScope.() -> Unit) {
    Column(
        (modifier ?: Modifier).fillMaxWidth().padding(horizontal = if (flush) 0.dp else 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) { content() }
}

/** The wallet's usable balance as a tappable chip; a null amount shows a dash. */
@Composable
fun WalletCard(amountIrr: Long?, onClick: () -> Unit, modifier: Modifier?, compact: Boolean) {
    val theme = appColors()
    Row(
        (modifier ?: Modifier).clip(AppShapes.pill).background(theme.bgButtonSecondary)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = if (compact) 8.dp else 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Outlined.AccountBalanceWallet, contentDescription = "کیف پول", modifier = Modifier.size(16.dp), tint = theme.accent)
        Text(formatAmount(amountIrr, true), style = TextStyles.labelStyle, color = theme.text, maxLines = 1)
    }
}
