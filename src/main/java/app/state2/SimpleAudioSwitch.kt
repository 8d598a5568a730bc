/*
 * Handles device disconnects and activation for an AudioSwitchBase whose collaborators are all
 * injected by the caller. Routing sets two speaker manager flags, speakerphone and Bluetooth SCO,
 * for each device type, and each hook logs its call before acting.
 */
package app.state2

import runtime.DebugLogger
import android.content.Context
import android.media.AudioManager
import devices.DeviceSource

// Audio switch that routes audio through the speaker manager only, without a Bluetooth headset manager.
class SimpleAudioSwitch(
    context: Context,
    audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener,
    deviceProvider: DeviceSource,
    loggableHandler: DebugLogger,
    preferredDeviceList: List<Labeled>,
    speakerManager: SpeakerManager,
) : AudioSwitchBase(context, audioFocusChangeListener, deviceProvider, loggableHandler, preferredDeviceList, speakerManager) {
    override fun onDeviceDisconnected(audioDevice: Labeled) {
        logger.log("AudioSwitch", "onDeviceDisconnected($audioDevice)")
        // Only the exact device is removed, unlike the Bluetooth switch, which clears every
        // Bluetooth entry.
        var availableDevicesChanged = deviceList.remove(audioDevice)
        if (selectedDevice == audioDevice) {
            selectedDevice = null
        }
        if (audioDevice is WiredHeadsetDevice) {
            // If a wired headset was disconnected, make sure the earpiece is available when doing a comparison.
            if (speakerManager.isWiredHeadsetPlugged()) {
                // Adding the earpiece can only turn the flag on and never clears a true from the
                // removal.
                availableDevicesChanged = deviceList.add(EarpieceDevice()) || availableDevicesChanged
            }
        }

        updateSelection(availableDevicesChanged)
    }

    override fun onActivate(audioDevice: Labeled) {
        logger.log("AudioSwitch", "onActivate($audioDevice)")
        when (audioDevice) {
            is BluetoothHeadsetDevice -> {
                speakerManager.setSpeakerphoneOn(false)
                speakerManager.setBluetoothScoOn(true)
            }

            is EarpieceDevice, is WiredHeadsetDevice -> {
                speakerManager.setSpeakerphoneOn(false)
                speakerManager.setBluetoothScoOn(false)
            }

            is SpeakerphoneDevice -> {
                speakerManager.setBluetoothScoOn(false)
                speakerManager.setSpeakerphoneOn(true)
            }
        }
    }

    override fun onDeactivate() {
        logger.log("AudioSwitch", "onDeactivate")
        // SCO is turned off only when the device the user selected was Bluetooth; other routes are
        // left untouched.
        if (this.userSelectedDevice is BluetoothHeadsetDevice) {
            speakerManager.setBluetoothScoOn(false)
        }
    }
}
