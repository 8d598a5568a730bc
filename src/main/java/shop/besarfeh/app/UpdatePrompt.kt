/*
 * Fetches update info once per composition through UpdateChecker in a LaunchedEffect. While that
 * info exists and later is unset, it shows the info in a dialog. The dismiss handler and the card
 * share the same later flag, so either one can hide the dialog by setting it.
 */
package shop.besarfeh.app

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import app.actions.SwitchAction
import app.state.UpdateInfo
import app.state.UpdateScreenContent
import app.ui.components.appColors
import shop.besarfeh.app.update.UpdateChecker

/** Asks the update manifest once per start and shows the update card (forced: no "later"). */
@Composable
fun UpdatePrompt() {
    var info by remember { mutableStateOf<UpdateInfo?>(null) }
    val later = remember { mutableStateOf(false) }
    // Keyed on Unit, the check runs once while this stays composed, and info stays null until it
    // returns.
    LaunchedEffect(Unit) { info = UpdateChecker() }
    val update = info ?: return
    // Once later is true, the prompt stays hidden for as long as this composition lives, since
    // nothing here sets it back.
    if (later.value) return
    val context = LocalContext.current
    val colors = appColors()
    // SwitchAction 1 closes only an update that is not forced.
    Dialog(onDismissRequest = remember(update) { SwitchAction(1, update, later) }) {
        Column {
            // Keyed on update, the card is built again only when different update info arrives.
            val card = remember(update) { UpdateScreenContent(colors, update, context, later) }
            @Suppress("UNCHECKED_CAST")
            (card as (androidx.compose.runtime.Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
