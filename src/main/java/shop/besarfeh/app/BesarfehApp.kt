/*
 * Builds the app's shared networking stack once per process and stores each piece in
 * ApiClientProvider, then registers a process lifecycle observer. Setup runs in a fixed order
 * because each later object takes fields set earlier: context and config, the TLS provider, the
 * session store, the trust material and base client, the authenticating client, then the Retrofit
 * api, live connection and repository. The class also supplies Coil's image loader, which reads
 * the client that onCreate stored.
 */
package shop.besarfeh.app

import android.app.Application
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import coil.ImageLoader
import coil.ImageLoaderFactory
import app.api.ApiClientProvider
import di.AppConfig
import java.security.Security
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import lifecycle.AppLifecycleObserver
import app.live.LiveConnection
import network.AuthInterceptor
import network.JsonConfig
import network.JsonErrorInterceptor
import app.api.MediaTypes
import app.api.resourceIds
import app.api.TokenRefreshAuthenticator
import okhttp3.Authenticator
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates
import org.conscrypt.Conscrypt
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import session.SessionRepository
import session.SessionStore
import shop.besarfeh.core.network.ApiClient

class BesarfehApp : Application(), ImageLoaderFactory {

    override fun onCreate() {
        super.onCreate()
        val config = AppConfig()
        // When ApiClientProvider already reports it is initialized, all setup is skipped, so the
        // existing clients and session store are kept.
        if (!ApiClientProvider.isInitialized) {
            ApiClientProvider.context = applicationContext
            ApiClientProvider.config = config
            try {
                // Position 1 makes Conscrypt the most preferred security provider, and the null
                // check stops it being inserted twice. Any Throwable is caught, so a failure here
                // only logs and leaves the platform TLS stack in use.
                if (Conscrypt.isAvailable() && Security.getProvider("Conscrypt") == null) {
                    Security.insertProviderAt(Conscrypt.newProvider(), 1)
                }
            } catch (e: Throwable) {
                Log.w("Tls", "Conscrypt unavailable, using the platform TLS stack", e)
            }
            // The session store has to exist first because the authenticator, both interceptors,
            // the live connection and the repository all take it.
            ApiClientProvider.sessionStore = SessionStore(this, ApiClientProvider.scope)
            val sessionStore = ApiClientProvider.sessionStore

            // Trust the platform CAs plus the certificates bundled as raw resources.
            val certificatesBuilder = HandshakeCertificates.Builder()
                .addPlatformTrustedCertificates()
            val certificateFactory = CertificateFactory.getInstance("X.509")
            // Each resource is parsed as one X.509 certificate. mapNotNull drops any resource that
            // fails to open or parse after logging it, so the remaining ones are still trusted.
            // With no resources, only the platform CAs are trusted.
            val bundledCertificates = resourceIds.toList().mapNotNull { resId ->
                runCatching {
                    resources.openRawResource(resId).use { stream ->
                        certificateFactory.generateCertificate(stream) as X509Certificate
                    }
                }.onFailure {
                    Log.w("Tls", "bad bundled certificate $resId", it)
                }.getOrNull()
            }
            for (certificate in bundledCertificates) {
                certificatesBuilder.addTrustedCertificate(certificate)
            }
            val certificates = certificatesBuilder.build()

            // CLEARTEXT sits alongside MODERN_TLS, so the client also accepts plain http URLs.
            // Without it, OkHttp would reject them.
            val connectionSpecs = buildList {
                add(ConnectionSpec.MODERN_TLS)
                add(ConnectionSpec.CLEARTEXT)
            }
            val tlsClient = OkHttpClient.Builder()
                .sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
                .connectionSpecs(connectionSpecs)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()

            val json = JsonConfig.json
            // The authenticator gets tlsClient, which has no authenticator or interceptors, for
            // its own requests. trimEnd plus "/" leaves exactly one trailing slash, so
            // "host/api//" becomes "host/api/".
            val authenticator = TokenRefreshAuthenticator(
                sessionStore,
                tlsClient,
                config.apiBaseUrl.trimEnd('/') + "/",
                json
            )
            // newBuilder keeps tlsClient's trust settings and timeouts. The interceptors run in
            // the order they are added, so JsonErrorInterceptor wraps AuthInterceptor.
            ApiClientProvider.httpClient = tlsClient.newBuilder()
                .authenticator(authenticator)
                .addInterceptor(JsonErrorInterceptor(json))
                .addInterceptor(AuthInterceptor(sessionStore))
                .build()
            val httpClient = ApiClientProvider.httpClient

            val retrofit = Retrofit.Builder()
                .baseUrl(config.apiBaseUrl.trimEnd('/') + "/")
                .client(httpClient)
                .addConverterFactory(json.asConverterFactory(MediaTypes.json))
                .build()
            ApiClientProvider.api = retrofit.create(ApiClient::class.java)

            ApiClientProvider.liveConnection = LiveConnection(
                config,
                ApiClientProvider.httpClient,
                ApiClientProvider.sessionStore,
                ApiClientProvider.scope
            )
            ApiClientProvider.repository = SessionRepository(
                ApiClientProvider.api,
                ApiClientProvider.sessionStore,
                ApiClientProvider.liveConnection,
                ApiClientProvider.scope
            )
        }
        // This runs on every onCreate, outside the guard.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }

    // Image requests reuse the API client without its interceptors and token refresh.
    override fun newImageLoader(): ImageLoader {
        // Clearing interceptors() removes the application interceptors added in onCreate. With
        // Authenticator.NONE, a 401 on an image is returned as is. This depends on onCreate having
        // already set httpClient.
        val client = ApiClientProvider.httpClient.newBuilder()
            .apply { interceptors().clear() }
            .authenticator(Authenticator.NONE)
            .build()
        return ImageLoader.Builder(this)
            .okHttpClient(client)
            .crossfade(100)
            .build()
    }
}
