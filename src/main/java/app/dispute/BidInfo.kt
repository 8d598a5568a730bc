package app.dispute

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.EmptyState
import app.ui.components.TextStyles

/** The fixed rows of DisputeListContent's list of orders. */
object BidInfo {
    /** The list's heading. */
    @JvmField
    val header: @Composable LazyItemScope.() -> Unit = {
        Text("\u0633\u0641\u0627\u0631\u0634\u200c\u0647\u0627", Modifier.padding(vertical = 8.dp), style = TextStyles.titleStyle)
    }

    /** Shown in place of the orders when there are none. */
    @JvmField
    val emptyState: @Composable LazyItemScope.() -> Unit = {
        EmptyState("\u0633\u0641\u0627\u0631\u0634\u06cc \u0646\u062f\u0627\u0631\u06cc\u062f")
    }
}
