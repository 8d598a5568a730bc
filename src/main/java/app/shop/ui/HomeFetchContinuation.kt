/*
 * Suspend lambda fetching home data through the shared API client.
 */
package app.shop.ui

import app.api.ApiClientProvider

val HomeFetchContinuation: suspend () -> Any? = { ApiClientProvider.apiClient().home() }
