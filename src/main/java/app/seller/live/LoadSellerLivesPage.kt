/*
 * A page loader for the lives list that requests one page for the currently selected status.
 */
package app.seller.live

import androidx.compose.runtime.MutableState
import app.booking.PageResult
import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.SellerLive

public class LoadSellerLivesPage public constructor(
  private val statusFilter: MutableState<LiveStatus>,
) : suspend (String?) -> PageResult {
  override suspend operator fun invoke(cursor: String?): PageResult {
    val client = ApiClientProvider.get()
    // Read at call time, so every page uses the filter's current value. The enum name is sent as
    // the status.
    val status = statusFilter.value.name
    val page = client.sellerLives(status, cursor)
    return PageResult(items = page.items, next = page.nextCursor, extra = null)
  }
}
