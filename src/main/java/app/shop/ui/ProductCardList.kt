package app.shop.ui

import shop.besarfeh.core.network.model.ProductCard

/** Product cards in list order ([app.ui.components.ActionDispatcher] 6 opens the one at an index). */
class ProductCardList(val cards: List<ProductCard>)
