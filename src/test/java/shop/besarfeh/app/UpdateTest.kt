/*
 * Tests MainActivity's update prompt against the app update manifest held in the backend state.
 * start() stores the manifest before building the activity, so the check at launch sees it. The
 * @After clears the manifest and tears down the activity, so the next test starts with no update
 * and no running activity. The effects rule has order 0 because the compose rule is built with its
 * dispatcher.
 */
package shop.besarfeh.app

import android.app.DownloadManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.util.toPersianDigits
import download.DownloadReceiverHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shop.besarfeh.app.update.UpdateChecker
import shop.besarfeh.app.update.UpdateManifest

/**
 * Jobs 83-84: at start the app reads the update manifest (the stand-in's `app/update`); a newer
 * version shows the update card, whose update button downloads the APK through DownloadManager and
 * whose "later" closes it. A version below minSupported is forced: no "later".
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class UpdateTest : AppTest() {
    @get:Rule(order = 0) val effects = MainThreadEffects()
    @get:Rule(order = 1) val compose = createEmptyComposeRule(effects.dispatcher)
    private val state get() = TestBackend.backend.state

    private var activity: ActivityController<MainActivity>? = null

    /**
     * Returns the ActivityController and also records it for teardown.
     */
    private fun start(manifest: UpdateManifest) = run {
        synchronized(state) { state.appUpdate = manifest }
        Robolectric.buildActivity(MainActivity::class.java).setup().also { activity = it }
    }

    private fun shown(text: String) = compose.waitForText(text, substring = true, timeoutMs = 10_000)

    @After fun noUpdate() {
        synchronized(state) { state.appUpdate = null }
        activity?.pause()?.stop()?.destroy()
    }

    @Test
    fun anOptionalUpdateDownloadsTheApkOrWaitsForLater() {
        val manifest = UpdateManifest(74, "2.1.0", TestBackend.backend.url + "files/besarfeh-74.apk")
        // get() gives the activity itself, used below for its system services.
        val app = start(manifest).get()
        // The version name is shown in Persian digits, so the expected text is converted the same
        // way.
        shown(toPersianDigits("2.1.0"))
        compose.onNodeWithText("به‌روزرسانی").performClick()
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Robolectric's DownloadManager shadow records the enqueued request. The request is looked
        // up by the id DownloadReceiverHolder kept, and its URI must be the manifest's APK URL.
        assertEquals(manifest.url, shadowOf(downloads.getRequest(DownloadReceiverHolder.downloadId)).uri.toString())
        compose.onNodeWithText("بعداً").performClick()
        // Once "later" is tapped, the card's browser link must disappear.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("دانلود از مرورگر")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aForcedUpdateHasNoLater() {
        // With minSupported 80, a lower installed version is forced to update, so the card must
        // show no later button.
        start(UpdateManifest(80, "3.0.0", TestBackend.backend.url + "files/besarfeh-80.apk", minSupported = 80))
        shown("به‌روزرسانی ضروری")
        shown("دانلود از مرورگر")
        assertEquals(0, compose.onAllNodes(hasText("بعداً")).fetchSemanticsNodes().size)
    }

    @Test
    fun theInstalledVersionIsNotOfferedAgain() {
        val app = RuntimeEnvironment.getApplication()
        // Makes the installed versionCode 80, equal to the manifest's version. UpdateChecker must
        // then return null.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 80
        synchronized(state) { state.appUpdate = UpdateManifest(80, "3.0.0", TestBackend.backend.url + "files/besarfeh-80.apk", minSupported = 80) }
        // Called directly as a suspend function, with no activity.
        assertNull(runBlocking { UpdateChecker() })
    }
}
