package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.DisputeType
import shop.besarfeh.core.network.model.ProposalParty
import shop.besarfeh.core.network.model.ProposalStatus
import kotlinx.serialization.Serializable

/** Предложение. */
@Serializable
public data class Proposal(
    public val id:          String,
    public val type:        DisputeType,
    public val amountIrr:   Long? = null,
    public val note:        String? = null,
    public val status:      ProposalStatus,
    public val proposedBy:  ProposalParty,
    public val createdAt:   String,
)
