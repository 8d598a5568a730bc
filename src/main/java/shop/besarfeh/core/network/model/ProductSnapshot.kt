package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.ItemCondition
import kotlinx.serialization.Serializable

/** Снимок товара (обязательные title+condition). */
@Serializable
public data class ProductSnapshot(
    public val title: String,
    public val condition:             ItemCondition,
    public val defectDisclosure:      String? = null,
    public val description:           String? = null,
    public val media:                 List<Media> = emptyList(),
)
