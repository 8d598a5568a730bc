@file:JvmName("LiveUiKt")
@file:JvmMultifileClass

package app.shop.ui

import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.deeplink.DeepLinkParser
import app.ui.components.AnalyticsEvent
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.appColors
import app.ui.util.formatWithSeparators

/**
 * The like button of a live with its count. A tap updates the count at once and sends the like
 * ([ToggleAction]); a signed-out viewer is sent to log in first.
 */
@Composable
fun LikeButton(
    liveId: String,
    liked: Boolean,
    likeCount: Int,
    navigator: NavController,
    onLikeChange: (Boolean?, Int) -> Unit,
    onEvent: (AnalyticsEvent) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val connection = remember { ConnectionErrorState("اتصال اینترنت برقرار نیست") }
    val toggle = ToggleAction(connection, liked, {}, onEvent, likeCount, onLikeChange, scope, busy, liveId)
    AppButton(
        formatWithSeparators(likeCount),
        {
            if (ApiClientProvider.sessionStore.isLoggedIn()) toggle()
            else navigator.navigate("login?next=" + Uri.encode(DeepLinkParser.liveRoute(liveId)))
        },
        Modifier.semantics { LiveUiActions(likeCount, liked, 2).invoke(this) },
        style = ButtonStyle.Secondary,
        size = ButtonSize.Sm,
        icon = {
            Icon(if (liked) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder, contentDescription = null, tint = appColors().danger)
        },
    )
}
