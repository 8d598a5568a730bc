/*
 * Extends AudioSwitchBase with Bluetooth headset routing. The public constructor uses Parts.create
 * to build one logger, one speaker manager, a device provider and an optional headset manager,
 * then passes them to the private constructor, so the base class and this subclass share the same
 * instances. The connect and disconnect hooks clear earlier Bluetooth entries from the device list
 * before handing off to the base selection logic. onActivate sets the speakerphone, then starts or
 * drops the headset link according to the chosen device.
 */
package app.state2

import runtime.DebugLogger
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.media.AudioManager
import bluetooth.BluetoothHeadsetManager
import bluetooth.BluetoothHeadsetState
import devices.AudioDeviceProvider
import proxy.BluetoothServiceProxy

//Audio switch that can use bluetooth connections.
class BluetoothAudioSwitch private constructor(
    context: Context,
    audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener,
    preferredDeviceList: List<Labeled>,
    parts: Parts,
) : AudioSwitchBase(
    context,
    audioFocusChangeListener,
    parts.deviceProvider,
    parts.logger,
    preferredDeviceList,
    parts.speakerManager,
) {
    /**
     * This is the only public constructor; going through Parts lets the same collaborators feed
     * both the superclass arguments and bluetoothManager, which a plain super call could not
     * share.
     */
    constructor(
        context: Context,
        withAudioSessionHandling: Boolean,
        audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener,
        preferredDeviceList: List<Labeled>,
    ) : this(
        context,
        audioFocusChangeListener,
        preferredDeviceList,
        Parts.create(context, withAudioSessionHandling, audioFocusChangeListener),
    )

    // Collaborators built once and shared between the base class and this switch.
    private class Parts(
        val logger: DebugLogger,
        val speakerManager: SpeakerManager,
        val deviceProvider: AudioDeviceProvider,
        val bluetoothManager: BluetoothHeadsetManager?,
    ) {
        companion object {
            fun create(context: Context, withAudioSessionHandling: Boolean, listener: AudioManager.OnAudioFocusChangeListener): Parts {
                val logger = DebugLogger(withAudioSessionHandling)
                val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val sm = SpeakerManager(context, logger, manager, listener)
                val proxy = BluetoothServiceProxy(context, logger)
                // A device with no default Bluetooth adapter gets a null headset manager, and that
                // null is also what the device provider receives.
                val bm = BluetoothAdapter.getDefaultAdapter()?.let {
                    BluetoothHeadsetManager(context, logger, it, sm)
                } ?: run {
                    logger.log("BluetoothHeadsetManager", "Bluetooth is not supported on this device")
                    null
                }
                return Parts(logger, sm, AudioDeviceProvider(manager, sm, proxy, bm), bm)
            }
        }
    }

    /**
     * Null when Bluetooth is unsupported; every use below checks for null first.
     */
    val bluetoothManager: BluetoothHeadsetManager? = parts.bluetoothManager

    override fun onDeviceConnected(audioDevice: Labeled) {
        if (audioDevice is BluetoothHeadsetDevice) {
            // In cases where a disconnect event is missed, ensure there is only one Bluetooth
            // device in the device list.
            deviceList.removeAll { it is BluetoothHeadsetDevice }
        }
        super.onDeviceConnected(audioDevice)
    }

    override fun onDeviceDisconnected(audioDevice: Labeled) {
        // A Bluetooth disconnect clears every Bluetooth entry and any Bluetooth selection,
        // whichever headset it was; other devices are matched by equality.
        var availableDevicesChanged = false

        if (audioDevice is BluetoothHeadsetDevice) {
            if (selectedDevice is BluetoothHeadsetDevice) {
                selectedDevice = null
            }
            availableDevicesChanged = deviceList.removeAll { it is BluetoothHeadsetDevice }
        } else {
            if (selectedDevice == audioDevice) {
                selectedDevice = null
            }
            availableDevicesChanged = deviceList.remove(audioDevice)
        }

        if (audioDevice is WiredHeadsetDevice) {
            // If a wired headset was disconnected, make sure the earpiece is available when doing a comparison.
            if (speakerManager.isWiredHeadsetPlugged()) {
                // The OR keeps a true from the removal above even when add reports no change.
                availableDevicesChanged = deviceList.add(EarpieceDevice()) || availableDevicesChanged
            }
        }

        // Hands the change flag to the base selection logic.
        updateSelection(availableDevicesChanged)
    }

    override fun onActivate(audioDevice: Labeled) {
        when (audioDevice) {
            is BluetoothHeadsetDevice -> {
                // The speakerphone is turned off before SCO is attempted, even if the headset then
                // cannot be activated.
                speakerManager.setSpeakerphoneOn(false)
                when (bluetoothManager) {
                    null -> { /* Nothing to do if the Bluetooth headset manager is not present */ }
                    else -> {
                        if (bluetoothManager.hasPermissions()) {
                            // SCO starts only from the Connected or ActivationError state, so a
                            // failed activation can be tried again; any other state only logs a
                            // warning.
                            if (bluetoothManager.headsetState != BluetoothHeadsetState.Connected &&
                                bluetoothManager.headsetState != BluetoothHeadsetState.ActivationError
                            ) {
                                bluetoothManager.logger.warn(
                                    "Cannot activate when in the ${bluetoothManager.headsetState::class.simpleName} state"
                                )
                            } else {
                                bluetoothManager.scoEnableJob.execute()
                            }
                        } else {
                            bluetoothManager.logger.warn("Bluetooth unsupported, permissions not granted")
                        }
                    }
                }
            }

            is EarpieceDevice, is WiredHeadsetDevice -> {
                speakerManager.setSpeakerphoneOn(false)
                // Drops the headset link when routing moves off Bluetooth; a null manager makes
                // this a no-op.
                bluetoothManager?.disconnect()
            }

            is SpeakerphoneDevice -> {
                speakerManager.setSpeakerphoneOn(true)
                bluetoothManager?.disconnect()
            }
        }
    }

    override fun onDeactivate() {
        // Deactivation only releases Bluetooth and leaves the speakerphone setting as it is.
        bluetoothManager?.disconnect()
    }
}
