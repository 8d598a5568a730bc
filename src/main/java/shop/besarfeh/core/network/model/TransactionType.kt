/*
 * Serializable ledger entry kinds, from top-ups and holds to settlements, commissions and payouts.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class TransactionType { TOPUP, WITHDRAWAL, WITHDRAWAL_REVERSAL, PURCHASE, HOLD, RELEASE, REFUND, SHIPPING_FEE, SALE_SETTLEMENT, COMMISSION, PAYOUT }
