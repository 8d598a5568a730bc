package app.reservation

/** Asks the room to load its snapshot again, after a change to [reservationId] (null: any). */
class RefreshRequest(val reservationId: String?)
