package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/** Тело запроса на обновление профиля. */
@Serializable
public data class ProfileUpdateBody(
    public val firstName: String? = null,
    public val lastName:  String? = null,
    public val nationalId:String? = null,
    public val landline:  String? = null,
)
