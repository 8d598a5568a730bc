/*
 * Holds list filter settings; the default nonce makes separately built, equal-looking instances
 * normally compare unequal.
 */
package app.shop.ui

data class ListFilter(
    val status: String?,
    val categoryId: String?,
    val following: Boolean,
    val nonce: Long = System.nanoTime(),
) {
    override fun toString(): String =
        "Value(status=$status, categoryId=$categoryId, following=$following, nonce=$nonce)"
}
