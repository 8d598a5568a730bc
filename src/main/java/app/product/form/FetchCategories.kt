/*
 * Suspends on the shared API client's categories() call; nothing is cached here.
 */
package app.product.form

import app.api.ApiClientProvider

suspend fun fetchCategories() = ApiClientProvider.get().categories()
