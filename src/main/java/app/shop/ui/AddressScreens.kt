package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
    fun showAddressBook(nav: NavController, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { AddressBookScreen(nav) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
