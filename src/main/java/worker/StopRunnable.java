/*
 * Chooses its work on the call service by kind. Kind 1 counts a spoken announcement and schedules
 * the announcer again; any other kind, such as 2, undoes the volume lowering.
 */
package worker;

import app.compat.SpeechStopListener;

import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.ForeGroundServiceForCall;

/**
 * Kind 1: an announcement finished with repeats left: the announcer runs again after the delay.
 * Kind 2: the call service ended: the ring volume it lowered is put back.
 */
public final class StopRunnable extends Thread {
    public final int kind;
    public final Object target;

    public StopRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // For kind 1 the target is the speech listener, and the service is reached through it.
            ForeGroundServiceForCall service = (ForeGroundServiceForCall) ((SpeechStopListener) target).service;
            // The count is raised before the repost, so it already includes the utterance that
            // just finished.
            service.timesSpoken++;
            // Posted on the service's handler, so onDestroy's removeCallbacks drops a pending repeat.
            service.h.postDelayed(service.announcer, service.delayMillis);
            return;
        }
        ForeGroundServiceForCall service = (ForeGroundServiceForCall) target;
        // Only a lowered volume is restored, and clearing the flag prevents a second restore.
        if (service.wasMuted) {
            service.restoreMusicVolume();
            service.wasMuted = false;
        }
    }
}
