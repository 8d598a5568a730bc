/*
 * Fetches the card list from the API client and returns the result unchanged.
 */
package app.shop.ui

import app.api.ApiClientProvider

suspend fun loadCards() = ApiClientProvider.get().cards()
