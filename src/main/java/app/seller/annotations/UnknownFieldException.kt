/*
 * A serialization error for an unrecognised field, described by its index or by a given message.
 */
package app.seller.annotations

import kotlinx.serialization.SerializationException

public open class UnknownFieldException : SerializationException {

    public constructor(index: Int) : super("An unknown field for index $index")

    public constructor(message: String) : super(message)
}
