package app.dispute

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.AdminSellerApplication

/**
 * Returns the result of approveSeller for application.userId as it is. Errors are not caught here.
 */
class ApproveSellerAction(@JvmField val application: AdminSellerApplication) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val client = ApiClientProvider.get()
        val id = application.userId
        return client.approveSeller(id)
    }
}
