package app.shop.ui

import androidx.compose.runtime.Composer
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

    /** Route `profile/addresses`: the user's addresses, run through [composer]. */
    @JvmStatic
    fun showAddressBook(nav: NavController, composer: Composer, changed: Int) =
        runComposable(composer, changed) { AddressBookScreen(nav) }
}
