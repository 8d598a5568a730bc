package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.dispute.DisputeSections

/** The plain item list, as ComposableDelegate (case 9) calls it. */
object ItemListScreens {
    /** [items] one under another, spaced apart. */
    @Composable
    @JvmStatic
    fun ItemList(items: List<*>) = DisputeSections.ItemLines(items, Arrangement.spacedBy(8.dp))
}
