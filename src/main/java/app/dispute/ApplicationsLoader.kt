/*
 * Fetches seller applications for one status by sending filter.name to adminSellerApplications and
 * returning the response unchanged.
 */
package app.dispute

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.ApplicationStatus as ApplicationFilter

class ApplicationsLoader(@JvmField val filter: ApplicationFilter) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val client = ApiClientProvider.get()
        val status = filter.name
        return client.adminSellerApplications(status)
    }
}
