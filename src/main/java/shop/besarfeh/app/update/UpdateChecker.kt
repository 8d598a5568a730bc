/*
 * Fetches a JSON update manifest on the IO dispatcher and compares its version codes with the
 * installed build's versionCode. The result is an UpdateInfo whose flag marks a forced update, or
 * null when there is no update or the fetch or parse fails.
 */
package shop.besarfeh.app.update

import network.JsonConfig
import app.api.ApiClientProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import app.state.UpdateInfo

object UpdateChecker {
    suspend operator fun invoke(): UpdateInfo? = withContext(Dispatchers.IO) {
        val config = ApiClientProvider.config
        val updateUrl = config.updateManifestUrl
        if (updateUrl.isBlank()) return@withContext null

        try {
            val httpClient = ApiClientProvider.httpClient
            // The request goes through a copy of the shared client with its interceptors removed,
            // and the shared client is left unchanged.
            val client = httpClient.newBuilder().apply { interceptors().clear() }.build()
            val request = Request.Builder()
                .url(updateUrl)
                .header("Accept", "application/json")
                .build()
            val response = client.newCall(request).execute()
            val body = response.use {
                if (!it.isSuccessful) return@withContext null
                it.body?.string() ?: ""
            }

            val manifest = JsonConfig.json.decodeFromString(UpdateManifest.serializer(), body)
            // versionCode of this build
            val currentVersionCode = ApiClientProvider.appContext.let { it.packageManager.getPackageInfo(it.packageName, 0).versionCode }

            when {
                // For example, with manifest 12, minSupported 10 and installed 11, the result is
                // UpdateInfo(manifest, false).
                manifest.versionCode > currentVersionCode -> {
                    UpdateInfo(manifest, manifest.minSupported > currentVersionCode)
                }
                // With manifest 10, minSupported 12 and installed 11, the update is forced.
                manifest.minSupported > currentVersionCode -> {
                    UpdateInfo(manifest, true)
                }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }
}
