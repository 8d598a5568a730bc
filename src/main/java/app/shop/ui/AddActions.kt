package app.shop.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The click of an add button (AddButtonLambda; [kind] 0 the small one, 1 the address one): it
 * opens the form for a new entry, with nothing in [editing] and [formShown] set.
 */
class AddClickAction(
    private val editing: MutableState<Any?>,
    private val formShown: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        editing.value = null
        formShown.value = true
    }
}

/**
 * The click of AddOfferButtonContent's add buttons ([kind] 0 the small one, 1 the card one): when
 * [canAdd], it opens the form ([formShown]) with its two fields cleared; otherwise nothing happens.
 */
class AddOfferAction(
    private val kind: Int,
    private val formShown: MutableState<Boolean>,
    private val firstField: MutableState<String>,
    private val secondField: MutableState<String>,
    private val canAdd: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (!canAdd) return
        firstField.value = ""
        secondField.value = ""
        formShown.value = true
    }
}

/** The add buttons' icon slot. */
object AddButtonContent {
    @JvmField
    val addSlot: @Composable () -> Unit = { Icon(Icons.Filled.Add, null) }
}
