/*
 * Cancels the tracker only on an enabled-to-disabled change, then notifies callback.
 */
package app.common.async

fun HandOffAction.toggleState(newEnabled: Boolean) {
    if (!newEnabled && enabled) {
        tracker?.cancel()
    }
    enabled = newEnabled
    callback?.invoke()
}
