package app.seller.live

/**
 * The quantity, limit and ref messages are null when that field has no message. Row messages are
 * keyed by the tier's position.
 */
data class OfferErrors(
    val general: List<String>,
    val rows: Map<Int, List<String>>,
    val quantity: String?,
    val limit: String?,
    val ref: String?,
)
