package app.seller.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
