package app.dispute.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import payment.PaymentReturnStore

/** Opens the bank gateway page of top-up [intentId] in the browser, remembering the top-up for the return. */
fun openCustomTab(context: Context, url: String, intentId: String) {
    PaymentReturnStore.setPendingIntent(intentId)
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
