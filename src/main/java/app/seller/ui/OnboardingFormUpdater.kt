/*
 * Turns a single untyped field value into an updated onboarding form: mode picks which field of
 * the captured form snapshot is replaced, and the resulting copy is handed to callback. Because
 * every call copies the snapshot given at construction, the instance must be recreated whenever
 * the form changes, or an edit would restore older values of the other fields.
 */
package app.seller.ui

import app.ui.util.toEnglishDigits
import kotlin.text.removePrefix
import shop.besarfeh.core.network.model.AddressInput
import shop.besarfeh.core.network.model.Media

class OnboardingFormUpdater(
    val callback: (OnbForm) -> Unit,
    val form: OnbForm,
    val mode: Int,
) : Function1<Any?, Unit> {

    /**
     * value must match the type of the selected field (AddressInput, Boolean, String, or a list
     * for mode 5), otherwise the cast throws and callback is not called.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {  // dispatch
                val address = value as AddressInput
                callback(
                    form.copy(
                        dispatch = address,
                    )
                )
            }

            // Mode 1 only stores the flag and leaves the address in ret as it was.
            1 -> { // same

                val same = value as Boolean
                callback(
                    form.copy(
                        same = same,
                    )
                )
            }

            2 -> { // ret

                val address = value as AddressInput
                callback(
                    form.copy(
                        ret = address,
                    )
                )
            }

            // The IBAN text is stored as given, with no digit conversion or prefix handling,
            // unlike the handle.
            3-> { // iban

                val iban = value as String
                callback(
                    form.copy(
                        iban = iban,
                    )
                )
            }
            4 -> {  // terms

                val terms = value as Boolean
                callback(
                    form.copy(
                        terms = terms,
                    )
                )
            }

            5 -> {    // avatar

                // Only the first item becomes the avatar; an empty list makes first() throw
                // NoSuchElementException before callback runs.
                val media = value as List<Media>
                callback(
                    form.copy(
                        avatar = media.first(),
                    )
                )
            }

            6 -> {    // name

                val name = value as String

                callback(
                    form.copy(
                        name = name,
                    )
                )
            }

            7 -> {     // handle

                val handle = value as String
                // The handle passes through toEnglishDigits, is lowercased, then loses one leading
                // @: if toEnglishDigits yields "@MyShop" the stored handle is "myshop", and "@@a"
                // becomes "@a".
                val handleSafe = toEnglishDigits(handle).lowercase()
                val formatted = handleSafe.removePrefix("@")
                callback(
                    form.copy(
                        handle = formatted,
                    )
                )
            }

           8 -> {    // description

                val description = value as String
                callback(
                    form.copy(
                        description = description
                    )
                )
            }

            9 -> {      // city

                val city = value as String
                callback(
                    form.copy(
                        city = city
                    )
                )
            }

            10 -> {     // legal name

                val legalName = value as String
                callback(
                    form.copy(
                        legalName = legalName,
                    )
                )
            }
            11 -> {     // company name

                val companyName = value as String
                callback(
                    form.copy(
                        companyName = companyName,
                    )
                )
            }

           12 -> {      // company reg no

                val regNo = value as String
                callback(
                    form.copy(
                        companyRegNo = regNo,
                    )
                )
            }

            13 -> {      // representative name

                val representativeName = value as String
                callback(
                    form.copy(
                        representativeName = representativeName,
                    )
                )
            }


            else -> {     // legal name

                // Modes outside 0 to 13 also replace legalName, in the same way as mode 10.
                val legalName = value as String
                callback(
                    form.copy(
                        legalName = legalName,
                    )
                )
            }
        }
    }
}
