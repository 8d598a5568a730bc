/*
 * Routes an (id, value) callback by kind: 0 casts value to Boolean and sets the badge state for
 * id; otherwise a non-null string value navigates to its deep-link return target, and null to the
 * product route for id.
 */
package app.shop.ui

import androidx.navigation.NavController
import app.deeplink.DeepLinkParser
import app.dispute.ui.setBadgeState

/**
 * Handles an item's action by kind.
 */
class ItemActionHandler(val kind: Int, val target: NavController) :
    Function2<String, Any?, Unit> {
  override fun invoke(id: String, value: Any?): Unit {
    when (kind) {
      0 -> {
        val nowActive = value as Boolean
        target.setBadgeState(id, active = nowActive)
      }
      else -> {
          val cta = value as String?
          target.navigate(if (cta != null) DeepLinkParser.returnTarget(cta)
              else DeepLinkParser.productRoute(id))
        }
    }
  }
}
