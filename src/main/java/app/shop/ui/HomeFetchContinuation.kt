package app.shop.ui

import app.shop.network.ApiClientProvider

/**
 * Looks up the API client on every call rather than once.
 */
val HomeFetchContinuation: suspend () -> Any? = { ApiClientProvider.apiClient().home() }
