package app.shop.ui

/**
 * Failures from cards() are not caught here and reach the caller.
 */
suspend fun loadCards() = ApiClientProvider.get().cards()
