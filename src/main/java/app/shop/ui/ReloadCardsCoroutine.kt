/*
 * Makes the same card request as loadCards through the API client.
 */
package app.shop.ui

import app.api.ApiClientProvider

suspend fun reloadCards() = ApiClientProvider.get().cards()
