package app.shop.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Checked state and counter of a single item. A toggle is applied to the UI
 * right away and then synced in [scope].
 */
class SelectableItem(
    val id: String,
    initiallyChecked: Boolean,
    initialCount: Int,
    initiallySaved: Boolean,
    val scope: CoroutineScope,
    val loginGate: LoginGate,
    val onChecked: () -> Unit
) {
    var inFlight: Boolean = false
    var saveInFlight: Boolean = false
    val checked: MutableState<Boolean> = mutableStateOf(initiallyChecked)
    val count: MutableIntState = mutableIntStateOf(initialCount)
    val saved: MutableState<Boolean> = mutableStateOf(initiallySaved)

    /**
     * While inFlight is true the toggle is ignored, so a second tap cannot start another sync. The
     * login gate is only asked when nothing is in flight.
     */
    fun toggle(newChecked: Boolean) {
        if (!inFlight && loginGate.allowAction()) {
            val prevChecked = checked.value
            val prevCount = count.intValue
            checked.value = newChecked
            // The count moves only when the state changes and never goes below zero. For example,
            // unchecking at count 0 gives max(0, -1) = 0.
            count.intValue = max(0, (if (newChecked == prevChecked) 0 else if (newChecked) 1 else -1) + prevCount)
            if (newChecked) {
                onChecked()
            }
            inFlight = true
            // The pre-toggle state and count go to toggleProductLike along with the new state.
            scope.launch { toggleProductLike(newChecked, this@SelectableItem, prevChecked, prevCount) }
        }
    }
}
