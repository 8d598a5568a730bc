/*
 * Turns one untyped field edit into a new form state and passes it to onChange. Each handler is
 * bound to one field by fieldIndex at construction. invoke casts the incoming value to that
 * field's type, sometimes runs it through toEnglishDigits, and calls copy with the state's own
 * components up to that position, then the new value. The copy is always built from the state
 * captured when the handler was made, not from whatever onChange produced since.
 */
package app.product.form

import app.ui.util.toEnglishDigits
import shop.besarfeh.core.network.model.ProductSizeCategory
import shop.besarfeh.core.network.model.ItemCondition

/**
 * Writes one edited form field into a copy of the form state; the fields before it
 * are passed through unchanged and the ones after it keep their defaults.
 */
class ProductUpdateHandler(
    val onChange: (ProductFormState) -> Unit,
    val state: ProductFormState,
    val fieldIndex: Int,
) : (Any?) -> Unit {
    /**
     * Needed for the List<String> cast in case 5. At runtime only the List type is checked, not
     * the element type, so a list of other values still passes the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // fieldIndex selects the positional copy parameter. For example, a handler with fieldIndex
        // 3 and value "abc" calls copy(component1(), component2(), component3(), "abc"), which
        // fills the fourth parameter.
        when (fieldIndex) {
            0 -> {
                // Each cast throws if value has another type, and every non-nullable cast also
                // throws on null. When that happens, onChange is not called, so callers must pass
                // the type that matches the index.
                val text = value as String
                // Index 0 passes the value alone as the first argument, and no component of the
                // old state is read.
                onChange(state.copy(text))
            }
            1 -> {
                val text = value as String
                onChange(with(state) { copy(component1(), text) })
            }
            2 -> {
                val text = value as String
                onChange(with(state) { copy(component1(), component2(), text) })
            }
            3 -> {
                val text = value as String
                onChange(with(state) { copy(component1(), component2(), component3(), text) })
            }
            4 -> {
                val text = value as String
                onChange(with(state) { copy(component1(), component2(), component3(), component4(), text) })
            }
            5 -> {
                val list = value as List<String>
                onChange(with(state) {
                    copy(component1(), component2(), component3(), component4(), component5(), list)
                })
            }
            6 -> {
                val option = value as ItemCondition
                onChange(with(state) {
                    copy(component1(), component2(), component3(), component4(), component5(), component6(), option)
                })
            }
            7 -> {
                val text = value as String
                onChange(with(state) {
                    copy(
                        component1(), component2(), component3(), component4(), component5(), component6(),
                        component7(), text
                    )
                })
            }
            8 -> {
                val text = value as String
                onChange(with(state) {
                    copy(
                        component1(), component2(), component3(), component4(), component5(), component6(),
                        component7(), component8(), text
                    )
                })
            }
            9 -> {
                val text = value as String
                onChange(with(state) {
                    copy(
                        component1(), component2(), component3(), component4(), component5(), component6(),
                        component7(), component8(), component9(), text
                    )
                })
            }
            10 -> {
                val text = value as String
                onChange(with(state) {
                    copy(
                        component1(), component2(), component3(), component4(), component5(), component6(),
                        component7(), component8(), component9(), component10(), text
                    )
                })
            }
            11 -> {
                val text = value as String
                // Fields 11, 12, 14 and 15 store the result of toEnglishDigits instead of the raw
                // text; the other String fields are stored as passed.
                val normalized = toEnglishDigits(text)
                onChange(with(state) {
                    copy(
                        component1(), component2(), component3(), component4(), component5(), component6(),
                        component7(), component8(), component9(), component10(), component11(), normalized
                    )
                })
            }
            12 -> {
                val text = value as String
                val normalized = toEnglishDigits(text)
                onChange(with(state) {
                    copy(
                        component1(), component2(), component3(), component4(), component5(), component6(),
                        component7(), component8(), component9(), component10(), component11(), component12(),
                        normalized
                    )
                })
            }
            13 -> {
                // This is the only nullable cast, so null is accepted and passed to copy
                // unchanged.
                val number = value as Long?
                onChange(with(state) {
                    copy(
                        component1(), component2(), component3(), component4(), component5(), component6(),
                        component7(), component8(), component9(), component10(), component11(), component12(),
                        component13(), number
                    )
                })
            }
            14 -> {
                val text = value as String
                val normalized = toEnglishDigits(text)
                onChange(with(state) {
                    copy(
                        component1(), component2(), component3(), component4(), component5(), component6(),
                        component7(), component8(), component9(), component10(), component11(), component12(),
                        component13(), component14(), normalized
                    )
                })
            }
            15 -> {
                val text = value as String
                val normalized = toEnglishDigits(text)
                onChange(with(state) {
                    copy(
                        component1(), component2(), component3(), component4(), component5(), component6(),
                        component7(), component8(), component9(), component10(), component11(), component12(),
                        component13(), component14(), component15(), normalized
                    )
                })
            }
            16 -> {
                // Like the ItemCondition in case 6, the ProductSizeCategory is stored as given,
                // with no mapping.
                val choice = value as ProductSizeCategory
                onChange(with(state) {
                    copy(
                        component1(), component2(), component3(), component4(), component5(), component6(),
                        component7(), component8(), component9(), component10(), component11(), component12(),
                        component13(), component14(), component15(), component16(), choice
                    )
                })
            }
            else -> {
                // Any index outside 0 to 16 lands here, including negatives and values above 17,
                // and the value goes into copy's eighteenth parameter as a Boolean.
                val booleanValue = value as Boolean
                onChange(with(state) {
                    copy(
                        component1(), component2(), component3(), component4(), component5(), component6(),
                        component7(), component8(), component9(), component10(), component11(), component12(),
                        component13(), component14(), component15(), component16(), component17(), booleanValue
                    )
                })
            }
        }
    }
}
