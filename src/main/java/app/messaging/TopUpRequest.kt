/*
 * Value holder pairing an offer id with an optional shortfall; two instances are equal when both
 * fields are equal.
 */
package app.messaging

class TopUpRequest(val offerId: String, val shortfall: Long?) {
    override fun toString(): String {
        return "TopUpAsk(offerId=" + this.offerId + ", shortfall=" + this.shortfall + ")"
    }

    override fun hashCode(): Int {
        // A null shortfall contributes 0, so the hash is then 31 times the offerId hash.
        return (this.offerId.hashCode() * 31) + (this.shortfall?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val topUp = other as? TopUpRequest ?: return false
        return this.offerId == topUp.offerId && this.shortfall == topUp.shortfall
    }
}
