package seller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.livestream.CallbackInvoker
import app.livestream.RoomViewState
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle

/**
 * The studio's video controls, shown while [controlsState] is set: microphone, camera and camera
 * flip, each calling (CallbackInvoker) the handler the video connection put on [controller]; they
 * work only on air ([live]) and once that handler is there.
 */
@Composable
fun LiveControls(controller: RoomViewState, controlsState: MutableState<Boolean>, live: Boolean) {
    AppButton(
        if (controlsState.value) "\u0628\u0633\u062a\u0646" else "\u06a9\u0646\u062a\u0631\u0644\u200c\u0647\u0627",
        { controlsState.value = !controlsState.value }, style = ButtonStyle.Ghost, size = ButtonSize.Sm,
    )
    if (!controlsState.value) return
    val mic = controller.onPermissionResult
    AppButton(
        if (controller.micEnabled.value) "\u0642\u0637\u0639 \u0645\u06cc\u06a9\u0631\u0648\u0641\u0648\u0646" else "\u0648\u0635\u0644 \u0645\u06cc\u06a9\u0631\u0648\u0641\u0648\u0646",
        CallbackInvoker(controller, 1) as () -> Unit, style = ButtonStyle.Secondary, size = ButtonSize.Sm, enabled = live && mic != null,
    )
    val camera = controller.onRoomEvent
    AppButton(
        if (controller.cameraEnabled.value) "\u062e\u0627\u0645\u0648\u0634\u06cc \u062f\u0648\u0631\u0628\u06cc\u0646" else "\u0631\u0648\u0634\u0646\u06cc \u062f\u0648\u0631\u0628\u06cc\u0646",
        CallbackInvoker(controller, 2) as () -> Unit, style = ButtonStyle.Secondary, size = ButtonSize.Sm, enabled = live && camera != null,
    )
    val flip = controller.onDismiss
    AppButton(
        "\u0686\u0631\u062e\u0634 \u062f\u0648\u0631\u0628\u06cc\u0646", CallbackInvoker(controller, 3) as () -> Unit, style = ButtonStyle.Secondary, size = ButtonSize.Sm,
        enabled = live && flip != null && controller.cameraEnabled.value,
    )
}
