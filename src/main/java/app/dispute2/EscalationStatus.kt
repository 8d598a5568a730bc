package app.dispute2

/** Which confirmation of a dispute's return is open: the parcel came back, or the case goes to support. */
enum class EscalationStatus { RECEIVED, ESCALATE }
