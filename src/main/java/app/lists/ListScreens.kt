package app.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.dispute.DisputeSections

/** Plain lists, as the restart lambdas call them. */
object ListScreens {
    /** [items] one under another, spaced apart. */
    @Composable
    @JvmStatic
    fun ItemList(items: List<*>) = DisputeSections.ItemLines(items, Arrangement.spacedBy(8.dp))

    /** [items] one under another, a thin line apart. */
    @Composable
    @JvmStatic
    fun ItemRows(items: List<*>) = DisputeSections.ItemLines(items, Arrangement.spacedBy(2.dp))
}
