/*
 * Server message with serial name "wallet.updated", carrying the updated WalletSummary as its
 * payload.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("wallet.updated")
data class WalletUpdated(val wallet: WalletSummary) : WsServerMsg()
