package app.ui.chrome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.api.ApiClientProvider
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.toPersianDigits

/** An icon button of the top bar, named [label] for accessibility, with a count badge when [badgeCount] > 0. */
@Composable
fun TopBarIconButton(label: String, onClick: () -> Unit, badgeCount: Int = 0, icon: @Composable () -> Unit) {
    Box {
        IconButton(onClick = onClick, modifier = Modifier.semantics { contentDescription = label }) { icon() }
        if (badgeCount > 0) {
            Box(
                Modifier.align(Alignment.TopEnd).padding(4.dp).clip(AppShapes.pill).background(appColors().danger).padding(horizontal = 5.dp),
            ) {
                Text(toPersianDigits(badgeCount), style = TextStyles.captionStyle, color = Color.White)
            }
        }
    }
}

/** Whenever the seller drawer opens, the account is read again, so its unread counts are current. */
@Composable
fun SellerDrawerEffects(onLaunch: (suspend () -> Unit) -> Unit) {
    LaunchedEffect(Unit) { onLaunch { ApiClientProvider.getAuthRepository().fetchMe() } }
}
