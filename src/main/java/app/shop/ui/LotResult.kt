/*
 * Plain holder for one lot's outcome, its time and an optional note.
 */
package app.shop.ui

import shop.besarfeh.core.network.model.LotOutcome

class LotResult(
    val lotId: String,
    val result: LotOutcome,
    val time: Long,
    val note: String?,
)
