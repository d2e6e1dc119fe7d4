/*
 * Reacts to phone-state broadcasts by reading their "state" extra and starting or stopping
 * ForeGroundServiceForCall. On a ringing call at API 28 or lower, it records CALL_STATUS, looks up
 * the caller's contact name, and checks the battery threshold, the ringer mode and the per-mode
 * preferences. If these pass, it sets "sound_off" and starts the service. Idle and off-hook states
 * stop the service and clear CALL_STATUS. On API 29 and above with the call key enabled, only idle
 * and off-hook are handled. State is shared through the "Caller_Name_Announcer" preferences and
 * the static callerName.
 */
package com.TorneTro.CallerID.AutoReadSMS.Broadcasting;

import app.config.AnnouncerHub;

import helpers.NotificationChannelHelper;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.TorneTro.CallerID.AutoReadSMS.R;
import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.ForeGroundServiceForCall;

public class ItsCallingReceiver extends BroadcastReceiver {
    public Context context;
    /**
     * Static, so it outlives each receiver instance. A ringing broadcast with no number leaves the
     * previous caller's name in place.
     */
    public static String callerName;
    public AnnouncerHub settingsStore;
    public AudioManager audioManager;
    public String callState;
    public SharedPreferences.Editor currentEditor;
    public boolean announcerEnabled;

    /**
     * Returns the display name of the first matching contact, or "Unknown" when the lookup finds
     * no row. Any exception, such as a null cursor or a denied contacts read, yields the different
     * string "Unknowns".
     */
    public final String lookupContactName(String number) {
        try
        {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"display_name"}, null, null, null);
            String name = "Unknown";

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                name = cursor.getString(cursor.getColumnIndex("display_name"));
                Log.d("ItsCallingReceiver", "getContactNameCursor: " + name);
            }
            cursor.close();
            return name;
        }
        catch (Exception e)
        {
            Log.d("ItsCallingReceiver", "getContactName: Unknowns");
            return "Unknowns";
        }
    }

    /**
     * Scans every running service, with no count cap because of Integer.MAX_VALUE, and returns
     * false if the scan throws.
     */
    public final boolean isCallServiceRunning(Context context) {
        try {
            // The class name is built from the app's package name plus a relative path. The match
            // only works while the application id equals the Java package that holds the service.
            String className = context.getPackageName() + ".SMSandCallServices.ForeGroundServiceForCall";
            ActivityManager manager = (ActivityManager) context.getSystemService("activity");
            for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (className.equals(info.service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * apply() writes asynchronously, so a read right after this call in the same process sees the
     * new value from memory.
     */
    public final void setCallStatus(Context context, boolean status) {
        currentEditor = context.getSharedPreferences("Caller_Name_Announcer", Context.MODE_PRIVATE).edit();
        currentEditor.putBoolean("CALL_STATUS", status);
        currentEditor.apply();
    }

    /**
     * When "call_active" is set, the service starts whenever it is not running. Otherwise the
     * enable_disable_call flag also acts as a guard, so the service starts at most once until
     * onReceive resets the flag on idle. In both paths the flag is set to TRUE even if the start
     * threw, because the save sits outside the try.
     */
    public final void startCallService(Context context) {
        SharedPreferences sharedPreferences = (SharedPreferences) settingsStore.delegate;
        if (sharedPreferences.getBoolean("call_active", false)) {
            Log.d("ItsCallingReceiver", "startCallService: announceWhenCallReceived");
            if (!isCallServiceRunning(context)) {
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        Log.d("ItsCallingReceiver", "startCallService: ORIO");
                        Intent serviceIntent = new Intent(context, ForeGroundServiceForCall.class);
                        NotificationChannelHelper.startForegroundService(context, serviceIntent);
                    } else {
                        Log.d("ItsCallingReceiver", "startCallService: NOT_ORIO");
                        Intent serviceIntent = new Intent(context, ForeGroundServiceForCall.class);
                        context.startService(serviceIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                settingsStore.saveBooleanPreference(context.getResources().getString(R.string.enable_disable_call), Boolean.TRUE);
            }
        } else {
            Log.d("ItsCallingReceiver", "startCallService: announceWhenCallReceived NOT");
            SharedPreferences storedPreferences = (SharedPreferences) settingsStore.delegate;
            // Example: with "call_active" false, the flag false and the service stopped, the
            // service starts and the flag becomes TRUE. A second ring before an idle broadcast
            // then does nothing.
            if (!storedPreferences.getBoolean(context.getResources().getString(R.string.enable_disable_call), false) && !isCallServiceRunning(context)) {
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        Log.d("ItsCallingReceiver", "startCallService: ORIO");
                        Intent serviceIntent = new Intent(context, ForeGroundServiceForCall.class);
                        NotificationChannelHelper.startForegroundService(context, serviceIntent);
                    } else {
                        Log.d("ItsCallingReceiver", "startCallService: NOT_ORIO");
                        Intent serviceIntent = new Intent(context, ForeGroundServiceForCall.class);
                        context.startService(serviceIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                settingsStore.saveBooleanPreference(context.getResources().getString(R.string.enable_disable_call), Boolean.TRUE);
            }
        }
    }

    /**
     * Does nothing unless the service is found running.
     */
    public final void stopCallService(Context context) {
        if (isCallServiceRunning(context)) {
            if (Build.VERSION.SDK_INT >= 26) {
                Log.d("ItsCallingReceiver", "stopCallService: STOP ORIO");
                try {
                    // On API 26 and above, the service is not stopped with stopService. Instead it
                    // receives a start intent carrying the boolean extra "Orio" set to true.
                    Intent serviceIntent = new Intent(context, ForeGroundServiceForCall.class).putExtra("Orio", true);
                    context.startService(serviceIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.d("ItsCallingReceiver", "stopCallService: NOT_ORIO");
                try {
                    Intent serviceIntent = new Intent(context, ForeGroundServiceForCall.class);
                    context.stopService(serviceIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("ItsCallingReceiver", "onReceive: numberrrrrrrr= ");
        this.context = context;
        // A fresh settings wrapper is built on every broadcast because receiver instances are not
        // reused.
        this.settingsStore = new AnnouncerHub(this.context);
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("Caller_Name_Announcer", Context.MODE_PRIVATE);
        this.announcerEnabled = this.settingsStore.isCallKeyEnabled();

        // On API 29 and above with the call key enabled, ringing is ignored here and the method
        // returns after handling idle or off-hook. With the key disabled, control falls through to
        // the general path below.
        if (Build.VERSION.SDK_INT >= 29 && announcerEnabled) {
            this.callState = intent.getExtras().getString("state");
            if (callState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                stopCallService(context);
                setCallStatus(context, false);
                settingsStore.saveBooleanPreference(context.getResources().getString(R.string.enable_disable_call), Boolean.FALSE);
            } else if (callState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                stopCallService(this.context);
                setCallStatus(context, false);
            }
            return;
        }
        Intent mIntent = new Intent(this.context, ForeGroundServiceForCall.class);
        try {
            // If the extras cannot be read, the exception is only logged and callState keeps its
            // earlier value.
            this.callState = intent.getExtras().getString("state");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String incomingNumber = intent.getStringExtra("incoming_number");
        Log.d("ItsCallingReceiver", "onReceive: " + incomingNumber);

        // Ringing on API 28 or lower runs the full announce path. Ringing on 29 or higher reaches
        // the else branch only when the call key is disabled, because the enabled case returned
        // above.
        if (this.callState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            if (Build.VERSION.SDK_INT <= 28) {
                this.audioManager = (AudioManager) context.getSystemService("audio");
                // CALL_STATUS is written only on the change from false to true, so repeated
                // ringing broadcasts do not rewrite it.
                if (!context.getSharedPreferences("Caller_Name_Announcer", Context.MODE_PRIVATE).getBoolean("CALL_STATUS", false)) {
                    setCallStatus(context, true);
                }
                // Below the battery threshold, the name lookup and the service start are both
                // skipped, but CALL_STATUS stays true.
                if (this.settingsStore.isBatteryAboveThreshold(context)) {
                    if (incomingNumber == null) {
                        Log.d("ItsCallingReceiver", "number == null onReceive: " + callerName);
                    } else {
                        callerName = lookupContactName(incomingNumber);
                        Log.d("ItsCallingReceiver", "Battery: " + callerName);
                    }
                    // Each ringer mode needs announcerEnabled. Silent also needs "cb_silent_check"
                    // and vibrate needs "cb_vib_check", both defaulting to true when unset. Normal
                    // needs nothing more. For example, in vibrate mode with "cb_vib_check" never
                    // saved, the service starts. Every start first writes "sound_off" as true.
                    int ringerMode = this.audioManager.getRingerMode();
                    if (ringerMode != AudioManager.RINGER_MODE_SILENT) {
                        if (ringerMode != AudioManager.RINGER_MODE_VIBRATE) {
                            if (ringerMode == AudioManager.RINGER_MODE_NORMAL && this.announcerEnabled) {
                                this.currentEditor = context.getSharedPreferences("Caller_Name_Announcer", Context.MODE_PRIVATE).edit();
                                this.currentEditor.putBoolean("sound_off", true);
                                this.currentEditor.apply();
                                startCallService(context);
                            }
                        } else if (((SharedPreferences) this.settingsStore.delegate).getBoolean("cb_vib_check", true) && this.announcerEnabled) {
                            this.currentEditor = context.getSharedPreferences("Caller_Name_Announcer", Context.MODE_PRIVATE).edit();
                            this.currentEditor.putBoolean("sound_off", true);
                            this.currentEditor.apply();
                            startCallService(context);
                        }
                    } else if (((SharedPreferences) this.settingsStore.delegate).getBoolean("cb_silent_check", true) && this.announcerEnabled) {
                        this.currentEditor = context.getSharedPreferences("Caller_Name_Announcer", Context.MODE_PRIVATE).edit();
                        this.currentEditor.putBoolean("sound_off", true);
                        this.currentEditor.apply();
                        startCallService(context);
                    }
                }
            } else {
                // No incoming number is passed on this path, so callerName gets whatever
                // lookupContactName returns for an empty query.
                callerName = lookupContactName("");
                Log.d("ItsCallingReceiver", "Batt= " + callerName);
            }
        } else if (this.callState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            stopCallService(context);
            setCallStatus(context, false);
            this.settingsStore.saveBooleanPreference(context.getResources().getString(R.string.enable_disable_call), Boolean.FALSE);
        } else if (this.callState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            stopCallService(this.context);
            setCallStatus(context, false);
        } else {
            // Any other state clears the shared caller name and stops the service, without
            // touching CALL_STATUS.
            callerName = "";
            stopCallService(context);
        }
    }
}
