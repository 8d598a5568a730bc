/*
 * Packs many small callbacks into one Function1, choosing what to do by the case index fixed at
 * construction. Cases set pop-up-to rules for navigation, mark a pop-up-to as inclusive, register
 * JSON element descriptors, render a map entry as a quoted key and its value, or pull the id from
 * an auction lot, offer or comment. Each case casts its argument to the type it expects, so an
 * index paired with the wrong argument type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serial.descriptors

import app.json.JsonLambda
import kotlinx.serialization.json.internal.printQuoted
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.LiveComment

class ActionLambda(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Case 0 does nothing and returns Unit.
        0 -> {}
        // Pops the back stack up to and including the seller/orders route.
        1 -> (p1 as NavOptionsBuilder).popUpTo("seller/orders") {
            this.inclusive = true
        }
        2 -> {
            (p1 as PopUpToBuilder).inclusive = true
        }
        3 -> (p1 as NavOptionsBuilder).popUpTo("seller/products/new") {
            this.inclusive = true
        }
        4 -> {
            (p1 as PopUpToBuilder).inclusive = true
        }
        // Declares the five JsonElement kinds as named elements, each descriptor supplied through
        // a JsonLambda.
        5 -> { (p1 as ClassSerialDescriptorBuilder).element("JsonPrimitive", JsonLambda { JsonPrimitiveSerializer.descriptor })
            p1.element("JsonNull", JsonLambda { JsonNullSerializer.descriptor })
            p1.element("JsonLiteral", JsonLambda { JsonLiteralSerializer.descriptor })
            p1.element("JsonObject", JsonLambda { kotlinx.serialization.json.JsonObjectSerializer.descriptor })
            p1.element("JsonArray", JsonLambda { JsonArraySerializer.descriptor })
        }
        6 -> {
            // Builds one JSON object member. For example, key a with value 1 gives "a":1, with the
            // key quoted and escaped by printQuoted.
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonElement
            StringBuilder()
                .also { it.printQuoted(key) }
                .append(':')
                .append(value)
                .toString()
        }
        7 -> Unit
        8 -> {
            (p1 as PopUpToBuilder).inclusive = true
        }
        9 -> (p1 as AuctionLot).id
        10 -> (p1 as FirstNOffer).id
        11 -> (p1 as LiveComment).id
        // The route is passed with its {id} placeholder as written.
        12 -> (p1 as NavOptionsBuilder ).popUpTo("seller/lives/{id}/studio") { inclusive = true }
        13 -> (p1 as AuctionLot).id
        14 -> (p1 as FirstNOffer).id
        15 -> (p1 as AuctionLot).id
        16 -> (p1 as FirstNOffer).id
        17 -> (p1 as NavOptionsBuilder).popUpTo("seller/lives/{id}/studio") { inclusive = true }
        else -> {
            (p1 as PopUpToBuilder).inclusive = true
        }
    }
}
