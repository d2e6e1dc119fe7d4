/*
 * Screens calls and, for incoming calls on API 29 and later with call announcing enabled, stores
 * the decoded caller number in a static field and starts the announcing foreground service.
 * onScreenCall builds a response that lets the call through unchanged. It picks by ringer mode
 * whether announcing runs, writes a "sound_off" flag, then calls startCallServiceIfNeeded. That
 * method checks the running-services list and a saved flag before starting the service, and
 * records the start in preferences. Each path through onScreenCall sends exactly one response to
 * the system.
 */
package com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices;

import app.config.AnnouncerHub;

import helpers.NotificationChannelHelper;

import app.ads.AdFrequency;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.telecom.Call;
import android.telecom.CallScreeningService;

import com.TorneTro.CallerID.AutoReadSMS.R;
import com.google.android.gms.internal.ads.KE;

import app.compat.CallScreeningCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CallScreeningApiService extends CallScreeningService {
    public SharedPreferences.Editor editor;
    public AnnouncerHub settings;
    public static final int ZERO = 0;

    /**
     * Compares full class names built from the package name against the running services. Newer
     * platforms list only the caller's own services, which is all this check needs. Any failure is
     * logged and counted as not running.
     */
    public final boolean isCallServiceRunning(CallScreeningApiService context) {
        try {
            String string = context.getPackageName() + ".SMSandCallServices.ForeGroundServiceForCall";
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
                if (string.equals(service.service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void startCallServiceIfNeeded(CallScreeningApiService context) {
        // With "call_active" set, the service starts whenever it is not running. Otherwise it
        // starts only if the call-service flag is still false and it is not running. Both paths
        // then set that flag true, so with "call_active" off a later call does not start it again
        // while the flag stays true.
        if (((SharedPreferences) settings.delegate).getBoolean("call_active", false)) {
            if (!isCallServiceRunning(context)) {
                try {
                    // API 26 and later refuse a plain startService from the background, so the
                    // foreground start path is used there.
                    if (Build.VERSION.SDK_INT >= 26) {
                        NotificationChannelHelper.startForegroundService(context, new Intent(context, ForeGroundServiceForCall.class));
                    } else {
                        context.startService(new Intent(context, ForeGroundServiceForCall.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The flag is written even when the start threw, since the catch above only logs.
                settings.saveBooleanPreference(context.getResources().getString(R.string.call_service_key), true);
                return;
            }
            return;
        }
        AnnouncerHub announcerDelegateHub = settings;
        String sharedPreferenceKey = context.getResources().getString(R.string.call_service_key);
        if (!((SharedPreferences) announcerDelegateHub.delegate).getBoolean(sharedPreferenceKey, false) && !isCallServiceRunning(context)) {
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationChannelHelper.startForegroundService(context, new Intent(context, ForeGroundServiceForCall.class));
                } else {
                    context.startService(new Intent(context, ForeGroundServiceForCall.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            settings.saveBooleanPreference(context.getResources().getString(R.string.call_service_key), true);
        }
    }

    @Override
    public final void onScreenCall(Call.Details details) {
        // A null handle is not announced. A handle whose text is "null" passes only when extras
        // are present.
        boolean answered = false;
        if (details.getHandle() != null && (!details.getHandle().toString().equals("null") || details.getExtras() != null)) {
            // Call direction needs API 29. On older devices, and for outgoing calls or calls
            // without extras, nothing is announced and the default response below lets the call
            // through.
            if (Build.VERSION.SDK_INT >= 29 && details.getCallDirection() == Call.Details.DIRECTION_INCOMING && details.getExtras() != null) {
                // Settings are reread for every call, so a change made between calls takes effect
                // on the next one.
                settings = new AnnouncerHub(this);
                if (settings.isCallKeyEnabled()) {
                    try {
                        CallScreeningService.CallResponse.Builder builder = new CallScreeningService.CallResponse.Builder();
                        // All five flags are false, so the response changes nothing about how the
                        // call rings, is logged or notifies; the service only listens.
                        builder.setDisallowCall(false);
                        builder.setRejectCall(false);
                        builder.setSilenceCall(false);
                        builder.setSkipCallLog(false);
                        builder.setSkipNotification(false);
                        // Drops the "tel:" scheme and percent-decodes the rest, e.g.
                        // "tel:%2B15551234" becomes "+15551234". The number is shared through a
                        // static field, not through the service intent.
                        AdFrequency.callerNumber = URLDecoder.decode(details.getHandle().toString().replace("tel:", ""), "UTF-8");
                        // Silent and vibrate announce only when their own checkbox (default true)
                        // is set, and they write "sound_off" true. Normal mode announces with
                        // "sound_off" false. Any other ringer value starts nothing.
                        int ringerMode = ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
                        if (ringerMode != AudioManager.RINGER_MODE_SILENT) {
                            if (ringerMode != AudioManager.RINGER_MODE_VIBRATE) {
                                if (ringerMode == AudioManager.RINGER_MODE_NORMAL && settings.isCallKeyEnabled()) {
                                    editor = KE.e(this).edit();
                                    editor.putBoolean("sound_off", false);
                                    editor.commit();
                                    startCallServiceIfNeeded(this);
                                }
                            } else if (((SharedPreferences) settings.delegate).getBoolean("cb_vib_check", true) && settings.isCallKeyEnabled()) {
                                editor = KE.e(this).edit();
                                editor.putBoolean("sound_off", true);
                                editor.commit();
                                startCallServiceIfNeeded(this);
                            }
                        } else if (((SharedPreferences) settings.delegate).getBoolean("cb_silent_check", true) && settings.isCallKeyEnabled()) {
                            // This branch writes to the "Caller_Name_Announcer" preferences with
                            // apply, while the branches above get their editor from another call
                            // and commit synchronously.
                            editor = getSharedPreferences("Caller_Name_Announcer", ZERO).edit();
                            editor.putBoolean("sound_off", true);
                            editor.apply();
                            startCallServiceIfNeeded(this);
                        }
                        // Sent after the service start, inside the same try. An encoding failure
                        // skips it and leaves answered false, so the fallback below responds.
                        CallScreeningCompat.respondToCall(this, details, builder.build());
                        answered = true;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Every screened call needs an answer, or the system holds it until it times out; the
        // calls skipped above are let through as they are.
        if (!answered) {
            CallScreeningCompat.respondToCall(this, details, new CallScreeningService.CallResponse.Builder().build());
        }
    }
}
