package app.actions

class ProfileLoader {
    suspend fun load() {
        runCatching {
            val api = ApiClientProvider.accountApi()
            api.fetchMe()
        }
    }

}
