package app.shop.ui

/**
 * Same request as loadCards; exceptions likewise propagate to the caller.
 */
suspend fun reloadCards() = ApiClientProvider.get().cards()
