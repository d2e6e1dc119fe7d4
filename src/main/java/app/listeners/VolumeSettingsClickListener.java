/*
 * Click handler for the volume settings screen, where the action value picks the button. Action 0
 * behaves like the back key, and 1 shows an interstitial ad whose dismissal goes to an
 * AdDismissListener tied to this listener. Any other value opens the screen's popup menu.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupMenu;

import com.TorneTro.CallerID.AutoReadSMS.Activities.VolumeSettings;

import app.ads.AdDismissListener;
import ads.InterstitialAdHolder2;
import com.TorneTro.CallerID.AutoReadSMS.R;

public final class VolumeSettingsClickListener implements View.OnClickListener {
   public final int action;
   public final VolumeSettings settings;

   public VolumeSettingsClickListener(VolumeSettings settings, int action) {
      this.action = action;
      this.settings = settings;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         this.settings.onBackPressed();
         return;
      case 1: {
         VolumeSettings settings = this.settings;
         InterstitialAdHolder2 adHolder = settings.interstitialAdHolder;
         // The callback is set before showAd so it is in place when the ad closes; the ad unit id
         // is read from CallPreferences, with a built-in fallback.
         adHolder.callback = new AdDismissListener(12, this);
         adHolder.showAd(settings, settings.getSharedPreferences("CallPreferences", 0)
               .getString("announcer_interstitial", "ca-app-pub-0000000000000000/0000000000"));
         return;
      }
      default: {
         VolumeSettings settings = this.settings;
         // Anchored to the third row (vibrateVolumeBar) so the menu opens from that row.
         PopupMenu menu = new PopupMenu(settings.getApplicationContext(), settings.vibrateVolumeBar);
         menu.inflate(R.menu.menu);
         // Menu item taps go to a PopupMenuItemListener built with this listener and action 5.
         menu.setOnMenuItemClickListener(new PopupMenuItemListener(this, 5));
         menu.show();
      }
      }
   }
}
