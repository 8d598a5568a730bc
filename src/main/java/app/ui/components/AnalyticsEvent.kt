package app.ui.components

/** Moments of a live the app reacts to (a like, being outbid, winning, the last seconds, a payment, a bid taken). */
enum class AnalyticsEvent { Like, Outbid, Won, Tick, PaymentSuccess, BidAccepted }
