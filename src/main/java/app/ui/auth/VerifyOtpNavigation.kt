/*
 * Builds the verification route from the phone number, code length, resend delay and optional dev
 * code and next route, URL-encoding each string, then navigates to it.
 */
package app.ui.auth

import androidx.navigation.NavController
import android.net.Uri
import app.deeplink.DeepLinkParser

/** Navigates to OTP verification screen. */
class VerifyOtpNavigation(
    val navigator: NavController,
    val nextRoute: String?
) : (String, Int, Int, String?) -> Unit {
    /**
     * Navigates to OTP verification screen.
     */
    override fun invoke(phone: String, len: Int, resend: Int, dev: String?) {
        val routes = DeepLinkParser.routes
        val encPhone = Uri.encode(phone)
        val devQuery = dev?.let { "&dev=" + Uri.encode(it) } ?: ""
        val nextQuery = nextRoute?.let { "&next=" + Uri.encode(it) } ?: ""
        // For example, phone "+98 912" with len 6, resend 60 and no dev or next gives
        // login/verify/%2B98%20912?len=6&resend=60.
        val route = "login/verify/$encPhone?len=$len&resend=$resend$devQuery$nextQuery"
        navigator.navigate(route)
    }
}
