/*
 * Holds the process-wide singletons. Each must be assigned before its accessor is used, because
 * reading an unassigned lateinit property throws.
 */
package app.api

import android.content.Context
import app.live.LiveConnection
import di.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import session.SessionRepository
import session.SessionStore
import shop.besarfeh.core.network.ApiClient

/** The app's singletons, wired once by BesarfehApp.onCreate. */
object ApiClientProvider {
    /**
     * SupervisorJob stops one failed child from cancelling the others. The work runs on the IO
     * dispatcher.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    lateinit var context: Context
    lateinit var config: AppConfig
    lateinit var sessionStore: SessionStore
    lateinit var httpClient: OkHttpClient
    lateinit var api: ApiClient
    lateinit var liveConnection: LiveConnection
    lateinit var repository: SessionRepository

    /**
     * Only repository is checked, so this is true once that one field is set, whatever the other
     * fields hold.
     */
    val isInitialized: Boolean get() = ::repository.isInitialized
    val appContext: Context get() = context

    /**
     * These five accessors all return the same api instance.
     */
    @JvmStatic fun get(): ApiClient = api
    fun client(): ApiClient = api
    fun apiClient(): ApiClient = api
    fun getClient(): ApiClient = api
    fun accountApi(): ApiClient = api
    fun liveConnection(): LiveConnection = liveConnection
    fun getAuthRepository(): SessionRepository = repository
    /**
     * Builds a new monitor on each call.
     */
    fun networkMonitor(): NetworkMonitor = NetworkMonitor(context)
}
