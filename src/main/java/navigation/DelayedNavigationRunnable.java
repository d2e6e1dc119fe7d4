/*
 * A delayed task whose work depends on kind. Kind 8 forwards to AdDismissListener kind 11; every
 * other kind treats target as the call service and speaks one announcement. StopRunnable kind 1
 * reposts the announcer after each utterance, so this may run several times for one call.
 */
package navigation;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import app.ads.AdDismissListener;
import app.ads.AdFrequency;
import app.compat.SpeechStopListener;

import com.TorneTro.CallerID.AutoReadSMS.Broadcasting.ItsCallingReceiver;
import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.ForeGroundServiceForCall;

/**
 * Kind 8: two seconds into the splash its ads start, if the ad SDK start-up has not started them.
 * Kind 20: the call service's announcer, speaking "<before> <caller name> <after>".
 */
public final class DelayedNavigationRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedNavigationRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 8) {
            new AdDismissListener(11, target).onAction();
            return;
        }
        ForeGroundServiceForCall service = (ForeGroundServiceForCall) target;
        // API 29+ records the number (CallScreeningApiService); up to 28 the receiver looked the name up.
        String name = ItsCallingReceiver.callerName;
        // A recorded number wins over the stored callerName: a fresh receiver, given the service
        // as its context, looks the contact up.
        if (AdFrequency.callerNumber != null) {
            ItsCallingReceiver lookup = new ItsCallingReceiver();
            lookup.context = service;
            name = lookup.lookupContactName(AdFrequency.callerNumber);
        }
        // For example, with before "Hello", after "rings" and no contact match, the spoken line is
        // "Hello Unknown rings".
        if (name == null || name.isEmpty()) name = "Unknown";
        // The ring stream is lowered once; StopRunnable kind 2 restores it when the service ends.
        if (service.lowerVolume && !service.wasMuted) {
            service.lowerMusicVolume();
            service.wasMuted = true;
        }
        // Pitch and rate are read again on every run, so a change saved between repeats takes
        // effect on the next one.
        service.tts.setPitch(service.prefs.getFloat("pitch", 1.0f));
        service.tts.setSpeechRate(service.prefs.getFloat("rate", 1.0f));
        // Each finished utterance either repeats after the delay or stops the service.
        service.tts.setOnUtteranceProgressListener(new SpeechStopListener(service, 0));
        // QUEUE_FLUSH drops any utterance still queued, so repeats replace one another instead of
        // piling up.
        service.tts.speak(service.beforeCallText + " " + name + " " + service.afterCallText, TextToSpeech.QUEUE_FLUSH, new Bundle(), "call");
    }
}
