/*
 * Back and next buttons for the onboarding pager. Action 0 steps back one page; any other action
 * steps forward and, past the last page, leaves the pager. On leaving, a first-time user who has
 * not bought ad removal is sent to the premium screen with AdFrequency.adsEnabled switched off, so
 * that screen's exit buttons go straight to the main activity without an ad. Everyone else goes
 * directly to the main activity.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.PremiumActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.SlidingActivity;

import app.ads.AdFrequency;

public final class SlidingNavigationListener implements View.OnClickListener {
   public final SlidingActivity activity;
   public final int action;

   public SlidingNavigationListener(SlidingActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SlidingActivity activity = this.activity;
      switch(this.action) {
      case 0:
         // Page 0 has no previous page, so the tap does nothing there.
         if(activity.viewPager.getCurrentItem() > 0) {
            ViewPager2 pager = activity.viewPager;
            pager.setCurrentItem(pager.getCurrentItem() - 1);
         }

         return;
      default:
         int next = activity.viewPager.getCurrentItem() + 1;
         // With three pages, taps on pages 0 and 1 advance; on page 2 next is 3, which is not
         // below 3, so the pager is left.
         if(next < activity.pagerAdapter.pages.size()) {
            activity.viewPager.setCurrentItem(next);
            return;
         }

         if(((SharedPreferences)activity.prefs.preferences).getBoolean("SlidingScreenAnnouncer", true)) {
            boolean adsFree = activity.getSharedPreferences("CallPreferences", 0).getBoolean("CallAdsFree", false);
            if(!adsFree) {
               AdFrequency.adsEnabled = false;
               // This activity is not finished here, unlike the paths to the main activity below.
               activity.startActivity(new Intent(activity.getApplicationContext(), PremiumActivity.class));
               return;
            }

            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            return;
         }

         activity.startActivity(new Intent(activity, MainActivity.class));
         activity.finish();
      }
   }
}
