/*
 * Saves a live draft and, when the conditions allow, its item list, then confirms the save and
 * leaves the screen.
 */
package app.seller.live

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import shop.besarfeh.core.network.model.SaleType
import shop.besarfeh.core.network.model.Product
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.SellerLive

public class LoadLivesAction public constructor(
  private val canStart: Boolean,
  private val nav: NavController,
  private val sellerIdState: MutableState<String?>,
  private val liveStatusState: MutableState<OfferOverview>,
  private val liveState: MutableState<SaleType?>,
  private val livesState: MutableState<List<Product>>,
  private val widthClass: MutableIntState,
  private val pageState: MutableState<Map<String, LotCfg>>,
  private val pageNumberState: MutableState<Map<String, OfferConfig>>,
) : suspend () -> Unit {
  override suspend operator fun invoke() {
    val live = saveLive(sellerIdState, liveStatusState, liveState)
    // Items are saved only when some exist, starting is allowed and the width class is at least 4.
    // For example, a width class of 3 skips them even when there are items.
    if (livesState.value.isNotEmpty() && canStart && widthClass.intValue >= 4) {
      val id = live.id
      saveLiveItems(liveState, livesState, pageState, pageNumberState, id)
    }
    SnackbarQueue.showSuccess("پیش‌نویس ذخیره شد.")
    // The message and the pop happen only after both saves returned. A thrown error skips them
    // both.
    nav.popBackStack()
  }
}
