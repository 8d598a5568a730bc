/*
 * Hosts the Compose UI and feeds it a route held in observable state, which is set from the launch
 * deep link, from later view intents, and from a stored top-up that has reached a final status.
 * The splash screen stays up until a flag flips after the content is set. One download-complete
 * receiver is kept in a shared holder, which onDestroy unregisters and clears.
 */
package shop.besarfeh.app

import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import app.api.ApiException
import app.api.ApiClientProvider
import download.DownloadReceiverHolder
import kotlinx.coroutines.launch
import app.deeplink.DeepLinkParser
import payment.PaymentReturnStore
import updater.DownloadCompleteReceiver
import shop.besarfeh.core.network.model.TopupStatus

class MainActivity : ComponentActivity() {

    /**
     * AppRoot observes this, so a write from onCreate, onNewIntent or the top-up coroutine changes
     * the route on screen.
     */
    val currentRoute = mutableStateOf<String?>(null)
    var hasHandledIntent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The condition is polled while the splash is shown, so it lasts until hasHandledIntent
        // becomes true.
        installSplashScreen().setKeepOnScreenCondition { !hasHandledIntent }

        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Apply stored payment-return intent if present and authenticated
        lifecycleScope.launch { resumePendingTopup() }

        // Runs only on a fresh start, so a recreated activity does not apply the launch intent's
        // deep link again.
        if (savedInstanceState == null) {
            val char = parseDeepLink(intent)
            currentRoute.value = char
        }

        // Register the download-complete receiver once; it is kept until onDestroy
        if (DownloadReceiverHolder.instance == null) {
            val receiver = DownloadCompleteReceiver()
            // The holder's instance is checked before each registration, so a second onCreate does
            // not register a second receiver.
            DownloadReceiverHolder.instance = receiver
            val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.registerReceiver(
                    this,
                    receiver,
                    filter,
                    ContextCompat.RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(receiver, filter)
            }
        }

        setContent {
            AppRoot(currentRoute)
        }

        // Let the splash screen go once the content is set
        lifecycleScope.launch { hasHandledIntent = true }
    }

    /**
     * setIntent makes later intent reads see this one. A link that parses to null leaves the
     * current route as it is.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        parseDeepLink(intent)?.let { currentRoute.value = it }
    }

    override fun onDestroy() {
        DownloadReceiverHolder.instance?.let {
            // A failed unregister is swallowed so that the holder is still cleared and the next
            // onCreate can register again.
            try { unregisterReceiver(it) } catch (_: Throwable) { }
        }
        DownloadReceiverHolder.instance = null
        super.onDestroy()
    }

    private fun parseDeepLink(intent: Intent?): String? {
        val data = intent?.data ?: return null
        // Only VIEW intents that carry data are parsed. Any other action yields null, even when
        // data is present.
        if (intent.action != Intent.ACTION_VIEW) return null
        val char = DeepLinkParser.parse(data.toString())
        // Login/admin deep-links are not followed
        return when {
            char?.startsWith("login") == true -> null
            char?.startsWith("admin") == true -> null
            else -> char
        }
    }

    /**
     * The id stays stored unless its top-up reaches VERIFIED, FAILED or CANCELED, or the server
     * answers 404 or 403. For other statuses, the next onCreate checks the id again.
     */
    private suspend fun resumePendingTopup() {
        val prefs = ApiClientProvider.appContext.getSharedPreferences("payment_return", 0)
        val intentId = prefs.getString("pending_intent", null) ?: return

        // Check if user is authenticated
        if (!ApiClientProvider.getAuthRepository().isAuthenticated()) return

        try {
            val client = ApiClientProvider.client()
            val topupIntent = client.topup(intentId)
            if (topupIntent.status == TopupStatus.VERIFIED ||
                topupIntent.status == TopupStatus.FAILED ||
                topupIntent.status == TopupStatus.CANCELED
            ) {
                PaymentReturnStore.setPendingIntent(null)
                currentRoute.value = "wallet/topup/return?intent=$intentId"
            }
        } catch (e: ApiException) {
            // Other HTTP statuses keep the stored id. Exceptions that are not ApiException are not
            // caught here.
            if (e.status == 404 || e.status == 403) {
                // Intent expired or not found — drop it
                PaymentReturnStore.setPendingIntent(null)
            }
        }
    }
}
