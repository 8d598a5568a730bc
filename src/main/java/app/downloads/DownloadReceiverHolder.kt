package app.downloads

/** The base of ImageCacheFiles, whose companion resolves coil's image cache directory. */
abstract class DownloadReceiverHolder
