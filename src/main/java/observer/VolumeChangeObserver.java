/*
 * A ContentObserver whose onChange compares the current music-stream volume with lastVolume and
 * calls the listener's stopSpeech when it differs. mEventListener and settings must be set before
 * the observer is registered, and the listener must also be a Context.
 */
package observer;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import app.config.AnnouncerHub;

/**
 * Watches Settings.System for SMSForegrroundService: when the music volume differs from the one
 * last seen (the user pressed a volume key), the message speech stops, while "stop_sms_keys" is on.
 */
public final class VolumeChangeObserver extends ContentObserver {
    public ShakeCallback mEventListener;
    public AnnouncerHub settings;
    public int lastVolume;

    public VolumeChangeObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        // The listener is the service itself, so it also gives the AudioManager.
        int volume = ((AudioManager) ((Context) mEventListener).getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
        // Other Settings.System writes trigger onChange too. With lastVolume 5 and the volume
        // still 5 nothing happens; a volume of 6 is stored and may stop the speech.
        if (volume != lastVolume) {
            // The new volume is stored even while the toggle is off, so turning the toggle on
            // later does not fire on a stale value.
            lastVolume = volume;
            // Only while the SMS screen's "stop with volume keys" toggle is on (on when never saved).
            if (((SharedPreferences) settings.sharedPreferences).getBoolean("stop_sms_keys", true)) {
                mEventListener.stopSpeech();
            }
        }
    }
}
