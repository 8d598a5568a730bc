package app.shop.ui

/** The tabs of a store's page: its lives, then its products. */
enum class ShopTab { LIVES, PRODUCTS }
