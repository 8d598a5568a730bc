package download

import updater.DownloadCompleteReceiver

/** The download-complete receiver MainActivity registered, and the update download it waits for. */
object DownloadReceiverHolder {
    var instance: DownloadCompleteReceiver? = null
    var downloadId: Long = -1L
}
