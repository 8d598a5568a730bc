package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import components.AppDialog
import shop.besarfeh.core.network.model.Address
import app.ui.util.runComposable
import androidx.navigation.NavController
import shop.besarfeh.core.network.model.AddressLabel

object AddressScreens {
    /** The provinces an address can be in, as the province picker lists them. */
    @JvmField
    val provinces: List<String> = listOf(
        "آذربایجان شرقی", "آذربایجان غربی", "اردبیل", "اصفهان", "البرز", "ایلام", "بوشهر", "تهران",
        "چهارمحال و بختیاری", "خراسان جنوبی", "خراسان رضوی", "خراسان شمالی", "خوزستان", "زنجان", "سمنان",
        "سیستان و بلوچستان", "فارس", "قزوین", "قم", "کردستان", "کرمان", "کرمانشاه", "کهگیلویه و بویراحمد",
        "گلستان", "گیلان", "لرستان", "مازندران", "مرکزی", "هرمزگان", "همدان", "یزد",
    )

    /** The names of the address labels. */
    @JvmField
    val addressLabels: Map<AddressLabel, String> = mapOf(
        AddressLabel.HOME to "خانه",
        AddressLabel.WORK to "محل کار",
        AddressLabel.OTHER to "سایر",
    )

    /**
     * The address form in a dialog while [visible] (RetryableAction 0 and 1 restart it): [title],
     * [detail] under it, [address] to edit (a new one when null), [onSaved] with the saved address.
     * [onDismiss] closes it unless [busy].
     */
    @Composable
    @JvmStatic
    fun showAddressForm(
        visible: Boolean,
        onDismiss: () -> Unit,
        address: Address?,
        title: String,
        detail: String? = null,
        busy: Boolean = false,
        onSaved: (Address) -> Unit,
    ) {
        if (!visible) return
        val scope = rememberCoroutineScope()
        AppDialog(onDismiss = { if (!busy) onDismiss() }, title = title) {
            if (detail != null) InfoText(detail)
            AddressForm(address, scope, onSaved, onDismiss)
        }
    }

    /** Route `profile/addresses`: the user's addresses, run through [composer]. */
    @JvmStatic
    fun showAddressBook(nav: NavController, composer: Composer, changed: Int) =
        runComposable(composer, changed) { AddressBookScreen(nav) }
}
