/*
 * Feeds server frames into a SocketListener on the app's live connection and compares the decoded
 * events. messages pairs a wire type name with a sample message. The first test encodes each
 * sample, confirms its "type" field and replays the texts through a socket that does nothing. The
 * other tests sign in and wait for connectionState to reach OPEN. The reconnect test then has the
 * backend close every socket and waits for the state to leave OPEN and come back.
 */
package shop.besarfeh.app

import app.api.ApiClientProvider
import app.live.LiveConnectionState
import app.live.SocketListener
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.JsonConfig
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.core.network.model.*

/** Every server message type decodes from its wire name into the live connection's events. */
@RunWith(RobolectricTestRunner::class)
class SocketMessageTest : AppTest() {
    // Small model values nested inside several of the sample messages below.
    private val store = StoreSummary("s1", "shop", "Shop")
    private val product = Product("p1", "s1", "Phone", condition = ItemCondition.NEW, status = ProductStatus.ACTIVE, createdAt = "t", updatedAt = "t")
    private val card = ProductCard("p1", "Phone", store = store)
    private val dm = DmMessage("m1", "c1", body = "hi")
    private val offer = FirstNOffer("o1", "l1", product = product, referencePriceIrr = 100, quantity = 3, status = OfferStatus.ACTIVE)
    private val lot = AuctionLot("lot1", "l1", product = product, startPriceIrr = 10, minIncrementIrr = 1, durationSec = 60, status = AuctionStatus.ACTIVE, minNextBidIrr = 11)

    // Each pair holds the value the encoded "type" field must carry and a sample message. The list
    // order is also the order the events are expected in.
    private val messages: List<Pair<String, WsServerMsg>> = listOf(
        "hello" to WsServerMsg.Hello("2026-01-01T00:00:00Z"),
        "pong" to Pong("2026-01-01T00:00:00Z"),
        "live.state" to WsServerMsg.LiveState("l1", LiveStatus.LIVE, "2026-01-01T00:00:00Z"),
        "likes" to WsServerMsg.Likes("l1", 5),
        "viewers" to Viewers("l1", 7),
        "comment" to WsServerMsg.Comment("l1", LiveComment("k1", "l1", "ali", body = "سلام", createdAt = "t")),
        "lot.update" to LotUpdate("l1", lot, "2026-01-01T00:00:00Z"),
        "lot.result" to LotResultMsg("lot1", "l1", LotOutcome.WON, 20),
        "offer.update" to OfferUpdate("l1", offer, "2026-01-01T00:00:00Z"),
        "bid.outbid" to WsServerMsg.BidOutbid("lot1", "l1", 30),
        "reservation.update" to ReservationUpdate(Reservation("r1", "o1", 1, "t1", 0, 100, ReservationStatus.PAID_CONFIRMED, "t")),
        "wallet.updated" to WalletUpdated(WalletSummary(availableIrr = 500)),
        "notification" to NotificationMsg(Notification("n1", "order", "عنوان", "متن", createdAt = "t")),
        "dm.message" to WsServerMsg.DmMessageMsg("c1", dm),
        "dm.reaction" to WsServerMsg.DmReactionMsg("c1", "m1", listOf(DmReaction("👍"))),
        "dm.typing" to WsServerMsg.DmTyping("c1", ChatState.SELLER),
        "dm.read" to WsServerMsg.DmRead("c1", ChatState.BUYER, "t"),
        "direct_offer.update" to WsServerMsg.DirectOfferUpdate(DirectOffer("d1", conversationId = "c1", product = card, unitPriceIrr = 5, totalIrr = 5, expiresAt = "t")),
    )

    @Test
    fun eachMessageTypeDecodesIntoTheEvents() {
        val connection = ApiClientProvider.liveConnection
        val listener = SocketListener(connection)
        val texts = messages.map { (type, msg) ->
            val text = JsonConfig.json.encodeToString(WsServerMsg.serializer(), msg)
            assertEquals(type, JsonConfig.json.parseToJsonElement(text).jsonObject["type"]!!.jsonPrimitive.content)
            text
        }
        val expected = messages.map { it.second }
        val received = runBlocking {
            // The collector starts undispatched, so it is already subscribed when onMessage runs
            // below. The filter drops events that are not among the samples, and take stops after
            // as many events as there are samples.
            val events = async(start = CoroutineStart.UNDISPATCHED) { connection.events.filter { it in expected }.take(messages.size).toList() }
            // An unknown type goes first. It must produce none of the sample events and must not
            // stop the listener from decoding the frames that follow.
            listener.onMessage(NoSocket, "{\"type\":\"unheard.of\"}")
            texts.forEach { listener.onMessage(NoSocket, it) }
            events.await()
        }
        // Comparing the two lists also checks that the events came out in the order they went in.
        assertEquals(expected, received)
    }

    @Test
    fun signedInConnectionOpens() {
        val connection = ApiClientProvider.liveConnection
        TestBackend.signIn("09120000004")
        // The connection is expected to reach OPEN within 10 s after sign-in.
        runBlocking { withTimeout(10_000) { connection.connectionState.first { it == LiveConnectionState.OPEN } } }
    }

    @Test
    fun aServerCloseIsAnsweredAndReconnects() {
        val connection = ApiClientProvider.liveConnection
        TestBackend.signIn("09120000004")
        runBlocking {
            withTimeout(10_000) { connection.connectionState.first { it == LiveConnectionState.OPEN } }
            // The server holds the socket only once its own open has run, which may come after the app's.
            withTimeout(10_000) { while (synchronized(TestBackend.backend.state) { TestBackend.backend.state.hub.conns.isEmpty() }) delay(10) }
        }
        // Closes every socket from the server side, under the state lock.
        synchronized(TestBackend.backend.state) { TestBackend.backend.state.hub.closeAll() }
        runBlocking {
            // The state must first leave OPEN, which shows the close was seen, and then return to
            // OPEN by reconnecting.
            withTimeout(5_000) { connection.connectionState.first { it != LiveConnectionState.OPEN } }
            withTimeout(10_000) { connection.connectionState.first { it == LiveConnectionState.OPEN } }
        }
    }

    // onMessage needs a socket argument, and this one does nothing: every send and close reports
    // false.
    private object NoSocket : WebSocket {
        override fun request() = Request.Builder().url("http://localhost/").build()
        override fun queueSize() = 0L
        override fun send(text: String) = false
        override fun send(bytes: ByteString) = false
        override fun close(code: Int, reason: String?) = false
        override fun cancel() {}
    }
}
