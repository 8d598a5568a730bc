/*
 * A callback that navigates the controller to the route string it receives, whatever value kind
 * holds.
 */
package app.seller.live

import androidx.navigation.NavController

public class NavCallback public constructor(
  private val nav: NavController,
  private val kind: Int,
) : (String) -> Unit {
  override operator fun invoke(s: String) {
    when (kind) {
      0 -> nav.navigate(s)
      else -> nav.navigate(s)
    }
  }
}
