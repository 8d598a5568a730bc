package app.state

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import download.DownloadReceiverHolder

/**
 * The update card's buttons: kind 0 downloads the APK through DownloadManager (the
 * DownloadCompleteReceiver MainActivity registers hands it to the installer), kind 1 opens its
 * address in the browser.
 */
class UpdateAction(private val context: Context, private val info: UpdateInfo, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val apk = Uri.parse(info.manifest.url)
        if (kind == 0) {
            val manager = context.getSystemService(DownloadManager::class.java)!!
            DownloadReceiverHolder.downloadId = manager.enqueue(DownloadManager.Request(apk))
        } else {
            context.startActivity(Intent(Intent.ACTION_VIEW, apk).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
