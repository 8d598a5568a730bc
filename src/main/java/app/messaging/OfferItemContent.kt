/*
 * Draws one placeholder row for a lazy list while content loads; the item index is ignored, so
 * every row looks the same.
 */
package app.messaging

import app.ui.components.SkeletonBox
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Loading placeholder row: a round avatar next to two text lines.
internal val OfferItemContent: @Composable LazyItemScope.(Int) -> Unit = { _ ->
  Row(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // A fixed 56 dp circle stands in for the avatar.
    SkeletonBox(width = 56.dp, height = 56.dp, shape = CircleShape)
    // Weight 1 gives the text column all the width left after the avatar and the 12 dp gap.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // Line widths are fractions of the column width, 40 percent here and 70 percent below, so a
      // 200 dp column gives lines of 80 and 140 dp.
      SkeletonBox(modifier = Modifier.fillMaxWidth(0.4f), height = 14.dp)
      SkeletonBox(modifier = Modifier.fillMaxWidth(0.7f), height = 12.dp)
    }
  }
}
