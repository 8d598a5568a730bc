package di

/**
 * Where the app's servers are. The defaults are the production addresses; the system properties
 * besarfeh.api, besarfeh.live and besarfeh.update point a run at another server.
 */
class AppConfig(
    val apiBaseUrl: String = System.getProperty("besarfeh.api") ?: "https://api.storefront.example/v1",
    val liveBaseUrl: String = System.getProperty("besarfeh.live") ?: "https://api.live.example/v1",
    val updateManifestUrl: String = System.getProperty("besarfeh.update") ?: "",
)
