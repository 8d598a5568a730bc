package app.actions

import app.navigation.NavBuilderCallback
import app.shop.ui.LiveTab
import app.shop.ui.NetworkCheckCoroutine
import app.dispute.DisputeItem
import app.dispute.model.AppBackgroundHolder
import kotlinx.coroutines.CoroutineScope as AppScope

// Kinds 0, 6, 17, 26 and 27 of SwitchAction.invoke (moved out of SwitchAction.kt, held out):
// nothing in the build constructs SwitchAction with these kinds, and the names they need
// (NavBuilderCallback, Route.path, DisputeItem, LiveTab, NetworkCheckCoroutine,
// AppBackgroundHolder) are defined nowhere.
private fun SwitchAction.kinds() {
        when (kind) {
            0 -> (target as NavController).navigate((argument as Route).path, NavBuilderCallback(1))
            6 -> (target as (Any?) -> Unit).invoke(argument as DisputeItem)
            17 -> (target as (Any?) -> Unit).invoke(argument as LiveTab)
            // The message is cleared before the check starts, so it holds only what that check
            // writes.
            26 -> { val s = argument as MutableState<String?>; s.value = null; (target as AppScope).launch(block = NetworkCheckCoroutine(s)) }
            27 -> (argument as MutableState<AppBackgroundHolder?>).value = target as AppBackgroundHolder
        }
}
