/*
 * Runs the client's search for the stored query and returns its result.
 */
package app.shop.ui

import app.api.ApiClientProvider

internal class SearchProductsCall(private val query: String) {
    suspend operator fun invoke() =
        ApiClientProvider.client().search(query)
}
