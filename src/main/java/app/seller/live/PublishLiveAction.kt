/*
 * Publishes a live, confirms it with a message and navigates to the seller lives list.
 */
package app.seller.live

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.api.ApiClientProvider
import app.shop.ui.NavigationLambda
import app.ui.components.SnackbarQueue

public class PublishLiveAction public constructor(
  private val nav: NavController,
  private val liveId: String,
) : suspend () -> Unit {
  override suspend operator fun invoke() {
    val client = ApiClientProvider.get()
    client.publishLive(liveId)
    SnackbarQueue.showSuccess("لایو برنامه‌ریزی و منتشر شد. خریداران می‌توانند یادآور بگذارند.")
    // The navigation options come from the lambda built here. Navigation runs only if publishLive
    // returned without throwing.
    val options = NavigationLambda(24)
    nav.navigate("seller/lives", options as NavOptionsBuilder.() -> Unit)
  }
}
