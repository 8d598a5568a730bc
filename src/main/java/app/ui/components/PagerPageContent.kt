/*
 * Builds pager pages that load each image URL into a full-size, cropped AsyncImage.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import app.ui.util.formatWithSeparators

/**
 * page indexes items directly, so it must be below items.size. The description adds a fixed label
 * and the 1-based number, so page 0 shows number 1.
 */
fun pagerPageContent(
    title: String,
    items: List<String>
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val url = items[page]
    val number = formatWithSeparators(page + 1)
    AsyncImage(
        model = url,
        contentDescription = title + " \u2014 \u062a\u0635\u0648\u06cc\u0631 " + number,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
