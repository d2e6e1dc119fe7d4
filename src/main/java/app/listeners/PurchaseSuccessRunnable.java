/*
 * Runnable posted for the premium screen, where the action value picks the work: 0 hands an
 * AnnouncerHub built for the activity to the billing client, and any other value confirms a
 * purchase and moves on to the main activity.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.PremiumActivity;

import app.config.AnnouncerHub;

public final class PurchaseSuccessRunnable implements Runnable {
   public final PremiumActivity activity;
   public final int action;

   public PurchaseSuccessRunnable(PremiumActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      PremiumActivity activity = this.activity;
      switch(this.action) {
      case 0:
         int index = PremiumActivity.DEFAULT_INDEX;
         activity.billingClient.g(new AnnouncerHub(13, activity));
         return;
      default:
         // Duration 0 is Toast.LENGTH_SHORT; the application context keeps the toast independent
         // of this activity, which finishes right after.
         Toast.makeText(activity.getApplicationContext(), "Item Purchased Successfully", 0).show();
         activity.startActivity(new Intent(activity, MainActivity.class));
         activity.finish();
      }
   }
}
