/*
 * Holds the names of the missing required fields in a serialization error and builds the error
 * message from them.
 */
package app.seller.annotations

import kotlinx.serialization.SerializationException

import java.util.ArrayList

public class MissingFieldException public constructor(
    public val missingFields: ArrayList<String>,
    message: String?,
    cause: MissingFieldException?,
) : SerializationException(message, cause) {

    /**
     * Uses singular wording when exactly one field is missing, so ["id"] gives "Field 'id' is
     * required…". Otherwise it lists the whole ArrayList. No cause is attached.
     */
    public constructor(missingFields: ArrayList<String>, serialName: String) : this(
        missingFields,
        if (missingFields.size == 1) {
            "Field '${missingFields[0]}' is required for type with serial name '$serialName', but it was missing"
        } else {
            "Fields $missingFields are required for type with serial name '$serialName', but they were missing"
        },
        null,
    )
}
