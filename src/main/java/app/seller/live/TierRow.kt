/*
 * Holds one discount tier's rank range and percent as raw text.
 */
package app.seller.live

data class TierRow(val rankFrom: String, val rankTo: String, val discountPct: String)
