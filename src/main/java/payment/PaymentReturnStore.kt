package payment

import app.api.ApiClientProvider

/** The top-up whose gateway page is open; MainActivity shows its result when the app comes back. */
object PaymentReturnStore {
    fun setPendingIntent(intentId: String?) {
        ApiClientProvider.appContext.getSharedPreferences("payment_return", 0).edit()
            .putString("pending_intent", intentId)
            .apply()
    }
}
