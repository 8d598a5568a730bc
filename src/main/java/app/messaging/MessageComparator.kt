package app.messaging

import shop.besarfeh.core.network.model.DmMessage

/**
 * Orders messages oldest first: by createdAt (ISO-8601 text of one width, so text order is time
 * order), then by id. Both kinds (first page, older page) use the same order.
 */
class MessageComparator(private val kind: Int) : Comparator<DmMessage> {
    override fun compare(a: DmMessage, b: DmMessage): Int =
        compareValuesBy(a, b, { it.createdAt }, { it.id })
}
