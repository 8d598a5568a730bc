package app.seller.live

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.ui.util.runComposable
import app.ui.components.AppButton
import app.ui.components.Notice
import app.ui.components.NoticeLevel

/** Parts of the seller's live screens, as the restart lambdas call them. */
object AuctionScreens {
    /** The results of the seller's live [liveId] ([app.actions.ScreenContentLambda] 17), run through the caller's composer. */
    @JvmStatic
    fun SearchScreen(changed: Int, nav: NavController, composer: Composer, liveId: String) =
        runComposable(composer, changed) { LiveResultsRoute(nav, liveId) }

    /**
     * Asks for the camera and microphone a live needs: a notice and a button that requests both;
     * [onResult] gets whether both were granted.
     */
    @Composable
    @JvmStatic
    fun PermissionSection(onResult: (Boolean) -> Unit) {
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            onResult(granted.isNotEmpty() && granted.values.all { it })
        }
        Notice(
            level = NoticeLevel.Info,
            message = "\u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0632\u0646\u062f\u0647 \u0628\u0647 \u062f\u0648\u0631\u0628\u06cc\u0646 \u0648 \u0645\u06cc\u06a9\u0631\u0648\u0641\u0648\u0646 \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a.",
            action = {
                AppButton("\u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc", {
                    launcher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
                })
            },
        )
    }
}
