@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common.async

import androidx.activity.OnBackPressedCallback

/**
 * Either stores the flag on a state and notifies its callback, or runs an action when the flag is set.
 */
class FlagCallback private constructor(
    private val kind: Int,
    private val state: Any,
    private val loading: Boolean,
) : () -> Unit {
    constructor(state: OnBackPressedCallback, loading: Boolean) : this(0, state, loading)

    constructor(action: () -> Unit, loading: Boolean) : this(1, action, loading)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kind 0 comes only from the state constructor and kind 1 only from the action one.
        when (kind) {
            0 -> {
                val resultState: OnBackPressedCallback = state as OnBackPressedCallback
                // Kind 0 writes the flag even when false; kind 1 does nothing then.
                resultState.isEnabled = loading
                resultState.enabledChangedCallback?.invoke()
            }
            else -> if (loading) {
                (state as () -> Unit).invoke()
            }
        }
    }
}
