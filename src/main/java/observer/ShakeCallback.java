/*
 * Narrows the detector callback so that both a shake and VolumeChangeObserver end in the single
 * stopSpeech method.
 */
package observer;

/**
 * The SMS service's side: a shake or a music-volume change stops its speech. It extends the
 * detector's callback so the SMS service can be handed to ShakeDetector too.
 */
public interface ShakeCallback extends shake.ShakeCallback {
    void stopSpeech();

    @Override
    default void onShake() {
        stopSpeech();
    }
}
