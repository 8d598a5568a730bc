/*
 * Fetches categories from the shared API client and returns the untyped result.
 */
package app.shop.ui

import app.api.ApiClientProvider

class CategoriesCoroutine : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val client = ApiClientProvider.get()
        return client.categories()
    }
}
