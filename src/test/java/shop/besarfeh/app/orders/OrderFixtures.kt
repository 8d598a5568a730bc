package shop.besarfeh.app.orders

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import app.api.ApiClientProvider
import kotlinx.coroutines.runBlocking
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.*
import stubs.Dispute
import stubs.Order
import stubs.StubState
import stubs.quote

/** Orders made in the stand-in the way a won lot makes them, moved on as far as a test needs. */
object OrderFixtures {
    val state: StubState get() = TestBackend.backend.state

    fun <T> stub(block: StubState.() -> T): T = synchronized(state) { state.block() }

    fun AppRule.waitFor(text: String) = compose.waitUntil(5_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Presses the (last) button [text] through its click action: a toast may lie over it. */
    fun AppRule.tap(text: String, substring: Boolean = false) = compose.onAllNodesWithText(text, substring).onLast().performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

    /** Signs in as a new buyer of [phone], with one saved address and money in the wallet; returns the user id. */
    fun buyer(phone: String): String {
        TestBackend.signIn(phone)
        return stub {
            val u = users.values.first { it.phone == phone }
            if (u.addresses.isEmpty()) u.addresses += user("u-buyer").addresses.first().copy(id = newId("addr"))
            u.balance = 50_000_000
            u.id
        }
    }

    /** A new order of [buyer] for [product]; with [address] set, its shipping is quoted and still due. */
    fun order(buyer: String, product: String = "p-case", address: Boolean = false): Order = stub {
        createOrder(user(buyer), prod(product), prod(product).f.referencePriceIrr ?: 1_000_000, SourceType.AUCTION, null).also { o ->
            if (address) { o.address = user(buyer).addresses.first(); o.quote = quote(o, o.address!!); o.due = o.quote!!.feeIrr }
        }
    }

    /** A paid order whose parcel the seller has handed to a courier. */
    fun inTransit(buyer: String): Order = order(buyer, address = true).also { o ->
        stub {
            o.shippingPaid = o.due; o.due = 0
            o.shipments += ShipmentAttempt(newId("sh"), 1, ShipmentKind.ORIGINAL, DeliveryStatus.IN_TRANSIT, "پست", inTransitAt = ts())
        }
    }

    /** A dispute the signed-in buyer of [phone] opened on an order in transit, waiting for the seller. */
    fun dispute(phone: String): Dispute {
        val o = inTransit(buyer(phone))
        val id = runBlocking { ApiClientProvider.get().openDispute(o.id, DisputeCreateBody(DisputeReason.DAMAGED, "شکسته رسید")) }.id
        return stub { disputes[id]!! }
    }

    /** The seller proposes [type] in [d]; the case waits for the buyer. */
    fun propose(d: Dispute, type: DisputeType = DisputeType.PARTIAL_REFUND, amount: Long? = 500_000) = stub {
        d.proposals += Proposal(newId("pr"), type, amount, null, ProposalStatus.PROPOSED, ProposalParty.SELLER, ts())
        d.status = DisputeStatus.AWAITING_BUYER
    }
}
