package app.shop.ui

/**
 * What a FormState starts from after ResetStateCoroutine clears it: the selection ([errorMessage]),
 * the text ([name], empty when null) and the flag ([saving]).
 */
class ResetSnapshot(
    @JvmField val errorMessage: String?,
    @JvmField val name: String?,
    @JvmField val saving: Boolean,
)
