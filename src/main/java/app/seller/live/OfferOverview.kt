/*
 * Holds a live offer's overview text, cover, category, start time and duration. By default, whenMs
 * is 86,400,000 ms (24 hours) after the object is built.
 */
package app.seller.live

import shop.besarfeh.core.network.model.Media

data class OfferOverview(
    val title: String = "",
    val description: String = "",
    val cover: Media? = null,
    val categoryId: String = "",
    val whenMs: Long? = System.currentTimeMillis() + 24 * 3600000L,
    val duration: Int = 60,
    val policyNotes: String = "",
) {
    override fun toString(): String =
        "Overview(title=$title, description=$description, cover=$cover, categoryId=$categoryId, whenMs=$whenMs, duration=$duration, policyNotes=$policyNotes)"
}
