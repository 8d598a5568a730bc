package network

import kotlinx.serialization.json.Json

object JsonConfig {
    /** Unknown keys from newer servers are skipped; WsServerMsg is told apart by its "type" key. */
    val json = Json { ignoreUnknownKeys = true }
}
