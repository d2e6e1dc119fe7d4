/*
 * Reacts to the end or failure of text-to-speech output for one of two foreground services chosen
 * by kind. Kind 0 treats the service as a ForeGroundServiceForCall, and any other kind treats it
 * as an SMSForegrroundService, so the service passed in must match its kind or the casts throw.
 * Start events are ignored. On completion the call service either repeats via StopRunnable or is
 * stopped, while the SMS service is stopped. On error only the call service acts, restoring music
 * volume if it had been muted.
 */
package app.compat;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.speech.tts.UtteranceProgressListener;

import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.ForeGroundServiceForCall;
import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.SMSForegrroundService;

import worker.StopRunnable;

public final class SpeechStopListener extends UtteranceProgressListener {
    public final int kind;
    public final Service service;

    public SpeechStopListener(Service service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    private void ignoreStart(String id) {}

    private void ignoreDone(String id) {}

    private void ignoreError(String id) {}

    @Override
    public void onStart(String id) {
        // Both branches return without doing anything, so start events have no effect for any
        // kind.
        switch (kind) {
            case 0 -> {
                return;
            }
            default -> {
                return;
            }
        }
    }

    @Override
    public void onDone(String id) {
        switch (kind) {
            case 0 -> {
                ForeGroundServiceForCall s = (ForeGroundServiceForCall) service;
                // While timesSpoken is at most repeatTimes a StopRunnable is started; once it is
                // greater, the call service is stopped.
                if (s.timesSpoken <= s.repeatTimes) (new StopRunnable(1, this)).start();
                else s.self.stopService(new Intent(s.self, ForeGroundServiceForCall.class));
            }
            default -> {
                // From API 26 the SMS service stops itself; below that it stops itself by sending
                // stopService an explicit Intent for its own class.
                if (Build.VERSION.SDK_INT >= 26) ((SMSForegrroundService) service).stopSelf();
                else ((SMSForegrroundService) service).stopService(new Intent(service, SMSForegrroundService.class));
            }
        }
    }

    @Override
    public void onError(String id) {
        switch (kind) {
            case 0 -> {
                ForeGroundServiceForCall s = (ForeGroundServiceForCall) service;
                // The volume is restored only when wasMuted is set; the SMS kind does nothing on
                // error.
                if (s.wasMuted) s.restoreMusicVolume();
            }
            default -> {}
        }
    }
}
