package app.product.form

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.api.ApiException
import app.api.toUserMessage
import app.booking.SingleFlightLauncher
import app.ui.components.SnackbarQueue
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import shop.besarfeh.core.network.model.Product

/**
 * The product editor's save buttons (ProductFormScreen): modes 0 (save changes) and 1 (save a
 * draft) save the form with [submitProduct]; the publish constructor saves and publishes it with
 * [saveProduct], and a refusal lists the fields it names in [publishErrors].
 */
class ProductSaveAction private constructor(
    private val launcher: SingleFlightLauncher,
    private val form: MutableState<*>,
    private val publishErrors: MutableState<*>,
    private val customFields: MutableState<*>,
    private val product: Product?,
    private val navController: NavController,
    private val lockedFields: Set<String>,
    private val mode: Int,
    @Suppress("UNUSED_PARAMETER") publish: Boolean,
) : () -> Unit {
    constructor(
        launcher: SingleFlightLauncher, form: MutableState<*>, publishErrors: MutableState<*>, customFields: MutableState<*>,
        product: Product?, navController: NavController, lockedFields: Set<String>, mode: Int,
    ) : this(launcher, form, publishErrors, customFields, product, navController, lockedFields, mode, false)

    constructor(
        launcher: SingleFlightLauncher, form: MutableState<*>, publishErrors: MutableState<*>, customFields: MutableState<*>,
        navController: NavController, product: Product?, lockedFields: Set<String>,
    ) : this(launcher, form, publishErrors, customFields, product, navController, lockedFields, 2, true)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (mode != 2) {
            launcher.launchDefault("save") { submitProduct(product, navController, form, lockedFields) }
            return
        }
        val errors = publishErrors as MutableState<Any?>
        errors.value = emptyList<String>()
        launcher.launch("publish", { e -> errors.value = missingFields(e); SnackbarQueue.showError(e.toUserMessage()) }) {
            saveProduct(navController, product, form, lockedFields)
        }
    }
}

/** The fields a publish was refused for, as the server lists them. */
private fun missingFields(e: Throwable): List<String> =
    (e as? ApiException)?.details?.get("fields")?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
