/*
 * Handles taps on the premium screen. Actions 0 and 1 leave the screen for the main activity,
 * first showing an interstitial ad when ads are enabled. Any other action starts a purchase for
 * the first entry in the activity's purchase list. The static AdFrequency fields are shared state:
 * adsEnabled decides whether an ad comes first and is set back to true on every direct exit, and
 * launchMode records whether this exit was the first one past the sliding screen.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.PremiumActivity;

import java.util.ArrayList;

import app.ads.AdFrequency;
import app.callbacks.ActionCallback;
import app.callbacks.ActionTask;
import ads.InterstitialAdHolder2;
import app.prefs.PreferenceUtils;

import x3.u0_2;

public final class PremiumClickListener implements View.OnClickListener {
   public final PremiumActivity activity;
   public final int action;

   public PremiumClickListener(PremiumActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PremiumActivity activity = this.activity;
      switch(this.action) {
      case 0:
         // When ads are on, the exit is left to the ad holder's callback (ActionCallback 12 here,
         // ActionTask 13 for action 1); the ad unit id is read from stored preferences, with a
         // built-in fallback.
         if(AdFrequency.adsEnabled) {
            InterstitialAdHolder2 adHolder = activity.purchaseHelper;
            adHolder.callback = new ActionCallback(12, this);
            adHolder.showAd(activity, ((SharedPreferences)activity.billingListener.preferences)
                  .getString("announcer_interstitial", "ca-app-pub-0000000000000000/0000000000"));
         } else if(((SharedPreferences)activity.prefs.preferences).getBoolean("SlidingScreenAnnouncer", true)) {
            // On the first exit, tracked by SlidingScreenAnnouncer, which reads as true when
            // unset, launchMode becomes 2 and the flag is cleared, so later exits take the else
            // branch with launchMode 1.
            AdFrequency.launchMode = 2;
            PreferenceUtils.putBoolean((SharedPreferences)activity.prefs.preferences, "SlidingScreenAnnouncer", false);
            AdFrequency.adsEnabled = true;
            activity.startActivity(new Intent(activity, MainActivity.class));
            // finishAffinity closes this activity and those below it in the task, so pressing back
            // in the main activity does not return here.
            activity.finishAffinity();
         } else {
            AdFrequency.launchMode = 1;
            AdFrequency.adsEnabled = true;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finishAffinity();
         }
         return;
      case 1:
         if(AdFrequency.adsEnabled) {
            InterstitialAdHolder2 adHolder = activity.purchaseHelper;
            adHolder.callback = new ActionTask(13, this);
            adHolder.showAd(activity, ((SharedPreferences)activity.billingListener.preferences)
                  .getString("announcer_interstitial", "ca-app-pub-0000000000000000/0000000000"));
         } else if(((SharedPreferences)activity.prefs.preferences).getBoolean("SlidingScreenAnnouncer", true)) {
            PreferenceUtils.putBoolean((SharedPreferences)activity.prefs.preferences, "SlidingScreenAnnouncer", false);
            AdFrequency.launchMode = 2;
            AdFrequency.adsEnabled = true;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finishAffinity();
         } else {
            AdFrequency.launchMode = 1;
            AdFrequency.adsEnabled = true;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finishAffinity();
         }
         return;
      default:
         // Nothing happens when the list is null, empty or starts with a null entry; only the
         // first entry is ever purchased.
         ArrayList products = activity.purchaseList;
         if(products != null && !products.isEmpty() && activity.purchaseList.get(0) != null) {
            u1.g_2 details = (u1.g_2)activity.purchaseList.get(0);
            V0.s_2 paramsBuilder = new V0.s_2(14);
            paramsBuilder.y = details;
            // The offer token is taken from details.a().b when both are non-null; otherwise
            // nothing is stored in paramsBuilder.z here.
            if(details.a() != null) {
               details.a().getClass();
               String offerToken = details.a().b;
               if(offerToken != null) {
                  paramsBuilder.z = offerToken;
               }
            }

            u1.g_2 builderDetails = (u1.g_2)paramsBuilder.y;
            // The details must be present, and per the message, when details.h is non-null (the
            // subscription case) an offer token is also required; either failure throws
            // NullPointerException before any purchase call.
            if(builderDetails == null) {
               throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }

            if(builderDetails.h != null && (String)paramsBuilder.z == null) {
               throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }

            u1.c_2 productParams = new u1.c_2(paramsBuilder);
            f3.b_2 listFactory = f3.d_2.y;
            Object[] elements = {productParams};
            u0_2.h(1, elements);
            // The single params object is wrapped in a one-element list and copied into an
            // ArrayList, so the empty check below always passes.
            f3.h_2 immutableList = f3.d_2.g(1, elements);
            ArrayList paramsList = new ArrayList(immutableList);
            boolean empty = paramsList.isEmpty();
            if(empty) {
               throw new IllegalArgumentException("Details of the products must be provided.");
            }

            paramsList.forEach(new u1.s_2());
            u1.d_2 flowParams = new u1.d_2();
            flowParams.a = !empty && !((u1.c_2)paramsList.get(0)).a.d().isEmpty();
            // No old purchase token, id or external transaction id is supplied, so every
            // TextUtils.isEmpty(null) call returns true, hasOldPurchaseInfo is 0 and the
            // mutual-exclusion check cannot throw.
            int hasOldPurchaseInfo = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean noExternalTransactionId = TextUtils.isEmpty(null);
            if(hasOldPurchaseInfo != 0 && !noExternalTransactionId) {
               throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }

            flowParams.b = new q3.b_2(21);
            flowParams.d = new ArrayList();
            flowParams.c = com.google.android.gms.internal.play_billing.C_2.l(paramsList);
            activity.billingClient.d(activity, flowParams);
         }

         return;
      }
   }
}
