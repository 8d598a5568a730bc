package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.DecisionOutcome
import kotlinx.serialization.Serializable

/** Request body carrying an admin's decision on a seller application. */
@Serializable
data class AdminDecisionBody(
    val outcome: DecisionOutcome,
    val amountIrr: Long? = null,
    val note: String,
)
