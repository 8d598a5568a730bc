/*
 * Static helpers that create Android audio builders, set a few of their options, and list audio
 * devices. Each setter returns the builder it was given, so the calls can be chained onto
 * newTrackBuilder.
 */
package platform;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;

public abstract class AudioBuilders {
    public static AudioTrack.Builder newTrackBuilder() {
        return new AudioTrack.Builder();
    }
    public static void noop() {}
    public static AudioRecord.Builder newRecordBuilder() {
        return new AudioRecord.Builder();
    }
    public static AudioTrack.Builder withDefaultSession(AudioTrack.Builder trackBuilder) {
        // Session id 0 is the value AudioManager defines as "generate a new session".
        return trackBuilder.setSessionId(0);
    }
    public static void emptyHook() {}
    public static AudioTrack.Builder withStreamTransferMode(AudioTrack.Builder trackBuilder) {
        // Transfer mode 1 is AudioTrack.MODE_STREAM, and mode 0 below is MODE_STATIC.
        return trackBuilder.setTransferMode(1);
    }
    public static AudioTrack.Builder withStaticTransferMode(AudioTrack.Builder trackBuilder) {
        return trackBuilder.setTransferMode(0);
    }
    public static AudioDeviceInfo[] getAllDevices(AudioManager audioManager) {
        // Flag 3 combines the inputs flag (1) with the outputs flag (2), so both input and output
        // devices are returned.
        return audioManager.getDevices(3);
    }
}
