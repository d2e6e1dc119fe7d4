/*
 * Single-method callback that InterstitialAdHolder2 uses when its ad flow ends.
 */
package app.common;

/** Told when the interstitial the holder asked for is done with (shown, failed or skipped). */
public interface AdListener2 {
    void onFinished();
}
