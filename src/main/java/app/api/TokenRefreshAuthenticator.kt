/*
 * Answers 401 responses for an OkHttp client by refreshing the session once and retrying with a
 * new Bearer header. It first rejects requests that have no Bearer header, requests that already
 * follow an earlier response, and the refresh call itself. Under one lock it either reuses a token
 * another thread already stored or posts the refresh token and saves the result. Returning null
 * from any step lets the 401 reach the caller.
 */
package app.api

import kotlinx.serialization.json.Json

import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route

import session.SessionStore
import kotlinx.coroutines.flow.StateFlow

import shop.besarfeh.core.network.model.AuthTokens
import shop.besarfeh.core.network.model.RefreshBody

internal class TokenRefreshAuthenticator(
    private val tokenStore: SessionStore,
    private val client: OkHttpClient,
    private val apiBase: String,
    private val json: Json,
) : Authenticator {

    // Serialises concurrent refresh attempts so only one thread calls the refresh endpoint.
    private val lock = Any()

    override fun authenticate(route: Route?, response: Response): Request? {
        // Extract the Bearer token that caused this 401.
        val usedToken = response.request.header("Authorization")
            ?.removePrefix("Bearer ") ?: return null

        // Guard against infinite retry chains (401 on the 401-retry itself).
        var count = 1
        var prev = response.priorResponse
        while (prev != null) { count++; prev = prev.priorResponse }
        // Any earlier response in the chain makes count reach 2, so only the first 401 is ever
        // retried.
        if (count >= 2) return null

        // Never retry the refresh call itself.
        val path = response.request.url.encodedPath
        if (path.endsWith("/auth/refresh")) return null

        synchronized(lock) {
            val current = tokenStore.getAccessToken()
            // If another thread already refreshed, just retry with the current token.
            if (current != null && current != usedToken) {
                return response.request.newBuilder()
                    .header("Authorization", "Bearer $current")
                    .build()
            }
            val refreshToken = (tokenStore.tokens as StateFlow<AuthTokens?>).value?.refreshToken ?: return null
            val newTokens = doRefresh(refreshToken) ?: return null
            // Saving before the retry lets threads waiting on the lock see a different stored
            // token and skip their own refresh.
            tokenStore.saveTokens(newTokens)
            return response.request.newBuilder()
                .header("Authorization", "Bearer ${newTokens.accessToken}")
                .build()
        }
    }

    private fun doRefresh(refreshToken: String): AuthTokens? =
        try {
            val jsonBody = json.encodeToString(RefreshBody.serializer(), RefreshBody(refreshToken))
            val reqBody = jsonBody.toRequestBody(MediaTypes.json)
            // The URL is apiBase joined directly to auth/refresh, so apiBase needs its trailing
            // slash.
            val request = Request.Builder()
                .url(apiBase + "auth/refresh")
                .post(reqBody)
                .header("Accept", "application/json")
                .build()

            client.newCall(request).execute().use { resp ->
                if (resp.isSuccessful) {
                    // An empty or malformed body makes decoding throw, which the catch turns into
                    // null.
                    json.decodeFromString(AuthTokens.serializer(), resp.body?.string().orEmpty())
                } else {
                    // A 4xx refresh ends the session; 5xx or network errors keep the stored
                    // tokens.
                    if (resp.code in 400..499) tokenStore.logout()
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
}
