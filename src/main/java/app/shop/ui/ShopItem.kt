package app.shop.ui

/** What a ValueSetter of an unlisted kind stores: any non-null value. */
typealias ShopItem = Any
