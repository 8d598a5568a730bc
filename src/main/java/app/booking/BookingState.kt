package app.booking

/** A booking's state, as the restart lambdas hand it on (no caller reads a member). */
class BookingState
