/*
 * Receives purchase results for the premium screen and forwards them to it. Successful, non-empty
 * purchase lists go to processPurchases. An ads-free grant is saved and then confirmed on the main
 * thread. A product list can also be handed to a DeferredTask to run two seconds later.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.TorneTro.CallerID.AutoReadSMS.Activities.PremiumActivity;

import java.util.ArrayList;
import java.util.List;

import app.tasks.DeferredTask;

public final class PurchaseUpdateListener implements u1.h_2 {
   public final PremiumActivity activity;

   public PurchaseUpdateListener(PremiumActivity activity) {
      this.activity = activity;
   }

   @Override
   public void e(u1.e_2 result, List purchases) {
      int index = PremiumActivity.DEFAULT_INDEX;
      PremiumActivity activity = this.activity;
      // Only a result code of 0 with at least one purchase is forwarded; a null or empty list is
      // ignored.
      if(result.a == 0 && purchases != null && !purchases.isEmpty()) {
         activity.processPurchases(purchases);
      }

   }

   public void onAdsFreePurchase(u1.e_2 result) {
      int index = PremiumActivity.DEFAULT_INDEX;
      PremiumActivity activity = this.activity;
      // The isAdsFree check stops a repeated grant from saving again and showing a second toast
      // and launch.
      if(result.a == 0 && !activity.billingListener.isAdsFree()) {
         SharedPreferences.Editor editor = ((SharedPreferences)activity.billingListener.preferences).edit();
         editor.putBoolean("CallAdsFree", true);
         // apply writes in the background, and the confirmation is posted to the main looper so
         // the toast and activity start run on the UI thread, whichever thread delivered this
         // result.
         editor.apply();
         (new Handler(Looper.getMainLooper())).post(new PurchaseSuccessRunnable(activity, 1));
      }

   }

   /**
    * Schedules DeferredTask kind 10 with the activity and product list on the main looper after a
    * 2000 ms delay.
    */
   public void refreshPurchasesDelayed(ArrayList products) {
      int index = PremiumActivity.DEFAULT_INDEX;
      PremiumActivity activity = this.activity;
      (new Handler(Looper.getMainLooper())).postDelayed(new DeferredTask(10, activity, products), 2000L);
   }
}
