package app.topup

/**
 * A top-up opened for a purchase: the reservation it pays once the wallet is charged, the line shown
 * in the form, the dialog's heading, the amount missing and the path the gateway returns to.
 */
data class TopupArgs(
    val reservationId: String?,
    val title: String?,
    val description: String,
    val amount: Long?,
    val returnRoute: String,
)
