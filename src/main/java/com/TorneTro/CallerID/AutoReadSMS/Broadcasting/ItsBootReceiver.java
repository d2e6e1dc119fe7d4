/*
 * Starts both the SMS and the call foreground services whenever this receiver gets a broadcast. On
 * API 26 and above it starts them through NotificationChannelHelper's foreground start; below 26
 * it uses plain startService.
 */
package com.TorneTro.CallerID.AutoReadSMS.Broadcasting;

import helpers.NotificationChannelHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.ForeGroundServiceForCall;
import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.SMSForegrroundService;

public class ItsBootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both starts share one try block, so a failure starting the SMS service also skips the
        // call service. Below API 26, only IllegalArgumentException is caught, and it is dropped
        // without logging.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                Intent smsServiceIntent = new Intent(context, SMSForegrroundService.class);
                NotificationChannelHelper.startForegroundService(context, smsServiceIntent);
                Intent callServiceIntent = new Intent(context, ForeGroundServiceForCall.class);
                NotificationChannelHelper.startForegroundService(context, callServiceIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Intent smsServiceIntent = new Intent(context, SMSForegrroundService.class);
                context.startService(smsServiceIntent);
                Intent callServiceIntent = new Intent(context, ForeGroundServiceForCall.class);
                context.startService(callServiceIntent);
            } catch (IllegalArgumentException e) {
            }
        }
    }
}
