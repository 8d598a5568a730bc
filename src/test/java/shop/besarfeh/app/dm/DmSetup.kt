package shop.besarfeh.app.dm

import app.api.ApiClientProvider
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.hasText
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.CreateConversationBody
import shop.besarfeh.core.network.model.CreateOfferBody
import shop.besarfeh.core.network.model.SendDmBody

/** Set-up through the app's API for the DM tests: the buyer (09120000001) and store s-nima (09120000002). */
object DmSetup {
    const val BUYER = "09120000001"
    const val SELLER = "09120000002"

    /** The conversation of [buyer] with [store], with [text] sent by the buyer when given; the buyer stays signed in. */
    fun conversation(text: String? = null, buyer: String = BUYER, store: String = "s-nima"): String = runBlocking {
        TestBackend.signIn(buyer)
        val id = ApiClientProvider.get().openConversation(CreateConversationBody(store)).conversation.id
        if (text != null) ApiClientProvider.get().sendDm(id, SendDmBody(body = text))
        id
    }

    /** A payment link from the store of [seller] in [conversationId]; the seller stays signed in. */
    fun offer(conversationId: String, productId: String, quantity: Int, unitPriceIrr: Long, seller: String = SELLER): String = runBlocking {
        TestBackend.signIn(seller)
        ApiClientProvider.get().createDirectOffer(conversationId, CreateOfferBody(productId, quantity, unitPriceIrr)).id
    }

    fun <T> state(block: stubs.StubState.() -> T): T = synchronized(TestBackend.backend.state) { TestBackend.backend.state.block() }
}

/** Waits (5 s at most) until some node shows [text]. */
fun AppRule.waitFor(text: String) = compose.waitUntil(5000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
