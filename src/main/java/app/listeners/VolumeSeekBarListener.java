/*
 * Seek bar listener for the volume settings screen. The action value picks the audio stream (0
 * notification, 1 media, any other value ring), and each progress change sets that stream's volume
 * at once. Touch start and stop do nothing.
 */
package app.listeners;

import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.widget.SeekBar;

import com.TorneTro.CallerID.AutoReadSMS.Activities.VolumeSettings;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final int action;
   public final VolumeSettings settings;

   public VolumeSeekBarListener(VolumeSettings settings, int action) {
      this.action = action;
      this.settings = settings;
   }

   @Override
   public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      switch(this.action) {
      case 0:
         // progress is used unchanged as the stream's volume index, so the bar's range has to
         // match that stream's index range; flags 0 sets the volume without showing the system
         // volume UI.
         this.settings.audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, progress, 0);
         return;
      case 1:
         this.settings.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
         return;
      default:
         VolumeSettings settings = this.settings;
         // The notification service is fetched on each change because the ring branch needs it for
         // the policy-access check.
         NotificationManager notificationManager = (NotificationManager)settings.getSystemService("notification");

         // Failures such as a SecurityException from setStreamVolume are caught and printed, which
         // leaves the bar at its new position with no matching volume change.
         try {
            // Ringer volume changes need Do Not Disturb policy access on older versions
            if(Build.VERSION.SDK_INT < 33 && !notificationManager.isNotificationPolicyAccessGranted()) {
               // Opens the system screen for granting policy access instead of changing the
               // volume; this change is dropped, and the user has to move the bar again afterward.
               settings.startActivity(new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"));
            } else {
               settings.audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar bar) {
      switch(this.action) {
      case 0:
         break;
      case 1:
         break;
      default:
         break;
      }
   }

   @Override
   public final void onStopTrackingTouch(SeekBar bar) {
      switch(this.action) {
      case 0:
         break;
      case 1:
         break;
      default:
         break;
      }
   }
}
