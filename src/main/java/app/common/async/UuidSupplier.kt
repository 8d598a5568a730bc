/*
 * Supplies optional strings: RANDOM gives a fresh random UUID per call, while both NULL suppliers
 * always return null.
 */
package app.common.async

import java.util.UUID

fun interface UuidSupplier {
    operator fun invoke(): String?

    companion object {
        val RANDOM: UuidSupplier = UuidSupplier { UUID.randomUUID().toString() }

        val NULL_FIRST: UuidSupplier = UuidSupplier { null }

        val NULL_SECOND: UuidSupplier = UuidSupplier { null }
    }
}
