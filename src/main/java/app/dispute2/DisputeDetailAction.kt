package app.dispute2

/** The step of a seller's dispute page waiting for confirmation. */
enum class DisputeDetailAction { ESCALATE, RETURN_RECEIVED }
