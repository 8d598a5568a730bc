package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/** Миррор `{ saved: boolean }`. */
@Serializable public data class ProductSaveResp(public val saved: Boolean = false)
