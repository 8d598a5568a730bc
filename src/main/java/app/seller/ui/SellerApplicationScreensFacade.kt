package app.seller.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.Category
import shop.besarfeh.core.network.model.SellerApplication
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.SellerApplicationUpdate

/** The wizard's state helpers as the compiled callers (and SubmitSellerApplication) name them. */
object SellerApplicationScreens {
    /** The wizard's step titles, in step order. */
    @JvmField
    val stepLabels: List<String> = app.seller.ui.stepLabels

    /** The step number held in [state]. */
    @JvmStatic
    fun readIntState(state: MutableState<*>): Int = (state.value as Number).toInt()

    /** A settings line: [icon] in the packed colour [color] before [text] (TextContentLambda 1 restarts it). */
    @Composable
    @JvmStatic
    fun settingRow(icon: ImageVector, color: Long, text: String) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(icon, null, tint = Color(color.toULong()))
            Text(text, style = TextStyles.bodyStyle)
        }
    }

    /** The update the wizard saves for [step], or null when the step's checks fail (their messages go into the error states). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun buildValidatedUpdate(step: Int, form: MutableState<*>, addressErrors: MutableState<*>, errors: MutableState<*>, kycVerified: Boolean): SellerApplicationUpdate? =
        app.seller.ui.buildValidatedUpdate(
            step, form as MutableState<OnbForm>, addressErrors as MutableState<Pair<AddrErrors, AddrErrors>>,
            errors as MutableState<Map<String, String>>, kycVerified,
        )

    /** A centred section of the wizard around [content]. */
    @Composable
    @JvmStatic
    fun sectionContainer(content: @Composable () -> Unit) = SectionContainer(content)

    /** The wizard's dispatch and return addresses ([addressErrors] per address) with the step's [error]. */
    @Composable
    @JvmStatic
    fun shippingAddressSection(form: OnbForm, onFormChange: (OnbForm) -> Unit, error: String?, addressErrors: Pair<AddrErrors, AddrErrors>) =
        ShippingAddressSection(form, onFormChange, error, addressErrors)

    /** The store step: its fields with the [categories] to pick from and the step's [errors]. */
    @Composable
    @JvmStatic
    fun categorySelector(form: OnbForm, onFormChange: (OnbForm) -> Unit, categories: List<Category>, errors: Map<String, String>) =
        StoreDetailsStep(form, onFormChange, categories, errors)

    /** The payout account (IBAN) of [application]'s seller, with the step's [error]. */
    @Composable
    @JvmStatic
    fun bankAccountSection(form: OnbForm, onFormChange: (OnbForm) -> Unit, application: SellerApplication, error: String?) =
        BankAccountSection(form, onFormChange, application, error)

    /** The wizard's last step: the review of [form] ([onEditStep] opens a step again), the terms and its [error]. */
    @Composable
    @JvmStatic
    fun ApplicationStep(form: OnbForm, onFormChange: (OnbForm) -> Unit, application: SellerApplication, kycVerified: Boolean, error: String?, onEditStep: (Int) -> Unit) =
        FinalReviewSection(form, onFormChange, application, kycVerified, error, onEditStep)

    /** The store step of [form] with the store categories (loaded here) and the step's [errors]. */
    @Composable
    @JvmStatic
    fun CategoryStep(form: OnbForm, onFormChange: (OnbForm) -> Unit, errors: Map<String, String>) =
        StoreDetailsStep(form, onFormChange, app.ui.util.rememberLoader { app.seller.data.SellerRepository.categories() }.data.orEmpty(), errors)

    /** The activation's introduction (benefits, limits until approval) and its start button. */
    @Composable
    @JvmStatic
    fun activationIntro(onStart: () -> Unit) = SellerIntro(onStart)

    /** Route `seller/onboarding`: the application wizard. */
    @Composable
    @JvmStatic
    fun applicationFlowRoute(nav: androidx.navigation.NavController) = ApplicationFlowRoute(nav)

    /** The way into selling: the introduction, then the application. */
    @Composable
    @JvmStatic
    fun applicationEntryRoute(nav: androidx.navigation.NavController) = RequestSellerFlow(nav)
}
