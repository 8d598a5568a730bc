/*
 * Saves the store editing form as a plain callable built from the form's state holders: it checks
 * name and categories at once, then starts the update through the launcher's launchDefault under
 * the key "store". On success it shows a snackbar and passes the store the server returned to
 * onSaved.
 */
package editor

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.booking.SingleFlightLauncher
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.SellerStoreUpdate

/**
 * Saves the storefront form (PUT seller/store): name, description, city, rules, logo and categories,
 * then hands the saved store to [onSaved]. A blank name or no category is refused here, with the
 * message put in [errorState].
 */
class SaveStoreAction(
    private val launcher: SingleFlightLauncher,
    private val errorState: MutableState<*>,
    private val nameState: MutableState<*>,
    private val categoriesState: MutableState<*>,
    private val onSaved: (Any?) -> Unit,
    private val descriptionState: MutableState<*>,
    private val cityState: MutableState<*>,
    private val rulesState: MutableState<*>,
    private val logoState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val name = (nameState.value as String).trim()
        val categories = (categoriesState.value as List<*>).map { it as String }
        @Suppress("UNCHECKED_CAST")
        val error = errorState as MutableState<String?>
        // A name under 2 characters after trimming, such as " a " becoming "a", or no category
        // sets the message and stops before any request.
        if (name.length < 2 || categories.isEmpty()) {
            error.value = "\u0646\u0627\u0645 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0648 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627 \u0644\u0627\u0632\u0645 \u0627\u0633\u062a."
            return
        }
        // Clearing first keeps an earlier refusal from staying on screen during the save.
        error.value = null
        launcher.launchDefault("store") {
            // A logo whose id is the literal "existing" is sent with a null avatar media id, as is
            // no logo; any other logo sends its id.
            val saved = ApiClientProvider.get().updateSellerStore(
                SellerStoreUpdate(
                    name = name,
                    description = (descriptionState.value as String).trim(),
                    avatarMediaId = (logoState.value as Media?)?.id?.takeUnless { it == "existing" },
                    categoryIds = categories,
                    city = (cityState.value as String).trim(),
                    policies = (rulesState.value as String).trim(),
                ),
            )
            SnackbarQueue.showSuccess("\u0648\u06cc\u062a\u0631\u06cc\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f.")
            onSaved(saved)
        }
    }
}
