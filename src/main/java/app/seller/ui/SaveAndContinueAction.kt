package app.seller.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.booking.SingleFlightLauncher
import app.seller.data.SellerRepository

/**
 * The wizard's "save and continue": checks the current step, saves it into the draft (the saved
 * application goes into [current]) and moves to the next step; on the last step the application
 * is then sent and the route opens again on its new status.
 */
class SaveAndContinueAction(
    private val navController: NavController,
    private val step: MutableState<*>,
    private val form: MutableState<*>,
    private val addressErrors: MutableState<*>,
    private val errors: MutableState<*>,
    private val current: MutableState<*>,
    private val launcher: SingleFlightLauncher,
    private val kycVerified: Boolean,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val number = SellerApplicationScreens.readIntState(step)
        val update = SellerApplicationScreens.buildValidatedUpdate(number, form, addressErrors, errors, kycVerified) ?: return
        launcher.launchDefault("next") {
            (current as MutableState<Any?>).value = SellerRepository.saveApplication(update)
            if (number < stepLabels.size) {
                (step as MutableState<Any?>).value = number + 1
            } else {
                SellerRepository.submitApplication()
                navController.navigate("seller/onboarding") { popUpTo("seller/onboarding") { inclusive = true } }
            }
        }
    }
}
