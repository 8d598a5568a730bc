package app.dispute

import app.dispute2.requestTypeLabels
import shop.besarfeh.core.network.model.DisputeType

/** The dispute types' labels, in the order of the buyer's request types. */
object DisputeLabels {
    @JvmField
    val typeLabels: LinkedHashMap<DisputeType, String> = LinkedHashMap(requestTypeLabels)
}
