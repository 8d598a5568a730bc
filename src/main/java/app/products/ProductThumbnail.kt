package app.products

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.AppShapes
import app.ui.components.appColors
import coil.compose.AsyncImage

/** A product's picture as a small rounded square; without a [url] the square stays empty. */
@Composable
fun ProductThumbnail(url: String?, modifier: Modifier? = null, size: Dp = 48.dp) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = (modifier ?: Modifier).size(size).clip(AppShapes.small).background(appColors().bgSecondary),
        contentScale = ContentScale.Crop,
    )
}
