/*
 * Holds one helper that builds the image_cache location under a base directory. It inserts a
 * separator only where one is needed, and it returns the child as is when the child path is
 * rooted.
 */
package app.imagecache

import java.io.File
import app.downloads.DownloadReceiverHolder

abstract class ImageCacheFiles : DownloadReceiverHolder() {

    companion object {
        /**
         * Resolves the `image_cache` directory against [base]; a rooted path is returned as is.
         */
        @JvmStatic
        fun resolveCacheFile(base: File): File {
            val target = File("image_cache")
            val p = target.path
            val sep = File.separatorChar

            // length of the root prefix (0 for a relative path)
            var prefixLen = 0
            // A root prefix is a leading separator, a double separator followed by server and
            // share segments, or a drive colon just before the first separator or at the end. The
            // name image_cache matches none of these, so its prefix length is 0.
            val slashIndex = p.indexOf(sep)
            if (slashIndex == 0) {
                prefixLen = 1
                if (p.length > 1 && p[1] == sep) {
                    val nextSlash = p.indexOf(sep, 2)
                    if (nextSlash < 0) {
                        prefixLen = 1
                    } else {
                        val afterServer = p.indexOf(sep, nextSlash + 1)
                        prefixLen = if (afterServer >= 0) afterServer + 1 else p.length
                    }
                }
            } else if (slashIndex > 0 && p[slashIndex - 1] == ':') {
                prefixLen = slashIndex + 1
            } else if (slashIndex == -1 && p.endsWith(':')) {
                prefixLen = p.length
            }

            if (prefixLen > 0) return target
            val baseName = base.toString()
            // The base /data/cache and the base /data/cache/ both give /data/cache/image_cache,
            // and an empty base gives image_cache.
            return if (baseName.isNotEmpty() && !baseName.endsWith(sep)) File(baseName + sep + target)
            else File(baseName + target)
        }
    }
}
