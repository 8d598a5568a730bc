package app.dispute

/** A place an order page links to: its payment, an order, a dispute, or opening a new dispute. */
sealed class RelatedActionTo {
    data class Payment(val orderId: String) : RelatedActionTo()
    data class MyOrder(val orderId: String) : RelatedActionTo()
    data class Dispute(val disputeId: String) : RelatedActionTo()
    data class LiveDispute(val disputeId: String) : RelatedActionTo()
    data class OpenDispute(val orderId: String) : RelatedActionTo()
}
