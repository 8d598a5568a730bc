package app.ui.components

/**
 * Moments of a live the app reacts to (a like, being outbid, winning, the last seconds, a payment, a bid taken),
 * each with its haptic [pattern]: vibration and pause lengths in ms, alternating, starting with a vibration.
 */
enum class AnalyticsEvent(val pattern: LongArray) {
    Like(longArrayOf(20)), Outbid(longArrayOf(50, 30, 50)), Won(longArrayOf(50, 30, 50, 30, 120)), Tick(longArrayOf(15)),
    PaymentSuccess(longArrayOf(40, 30, 80)), BidAccepted(longArrayOf(30)),
}
