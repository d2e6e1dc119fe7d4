/*
 * Runs the remove-ads purchase screen. onCreate wires its three buttons to PremiumClickListener by
 * index and then starts the billing connection. queryProduct fills purchaseList and the price
 * text. processPurchases acknowledges qualifying purchases, and PurchaseUpdateListener handles the
 * answer. A failed connection retries through scheduleReconnect with a delay that doubles each
 * time.
 */
package com.TorneTro.CallerID.AutoReadSMS.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.TorneTro.CallerID.AutoReadSMS.R;

import java.util.ArrayList;
import java.util.List;

import ads.InterstitialAdHolder2;
import app.config.AnnouncerHub;
import app.listeners.PremiumClickListener;
import app.listeners.PurchaseSuccessRunnable;
import app.listeners.PurchaseUpdateListener;
import base.ActivityHost;

/**
 * The "remove ads" screen: connects billing, shows the one product's price, buys it (buy button)
 * or goes on to the main screen (close and continue).
 */
public class PremiumActivity extends ActivityHost {
    // Position in purchaseList of the product the buy button takes.
    public static final int DEFAULT_INDEX = 0;
    public static final String PRODUCT_ID = "remove_ads";
    public u1.b_2 billingClient;
    public PurchaseUpdateListener purchaseUpdateListener;
    /**
     * Empty until queryProduct gets a non-empty answer, so anything that indexes it must wait for
     * that.
     */
    public final ArrayList purchaseList = new ArrayList();
    // billingListener: "CallPreferences" (ad units, CallAdsFree); prefs: "Caller_Name_Announcer".
    public AnnouncerHub billingListener, prefs;
    public InterstitialAdHolder2 purchaseHelper;
    public long reconnectDelayMs = 1000L;
    public TextView priceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        billingListener = new AnnouncerHub(16, getSharedPreferences("CallPreferences", 0));
        prefs = new AnnouncerHub(this);
        purchaseHelper = new InterstitialAdHolder2();
        priceView = findViewById(R.id.premium_price);
        findViewById(R.id.premium_close).setOnClickListener(new PremiumClickListener(this, 0));
        findViewById(R.id.premium_continue).setOnClickListener(new PremiumClickListener(this, 1));
        findViewById(R.id.premium_buy).setOnClickListener(new PremiumClickListener(this, 2));
        purchaseUpdateListener = new PurchaseUpdateListener(this);
        billingClient = new u1.b_2(this, purchaseUpdateListener);
        // Connecting is the last step, after the listener, ad holder and price view exist, because
        // the answer can lead back into them.
        billingClient.g(new AnnouncerHub(13, this));
    }

    /** After a failed set-up or a lost connection: connect again later, each time waiting twice as long. */
    public static void scheduleReconnect(PremiumActivity activity) {
        // Posted to the main looper, so the reconnect runs on the UI thread whichever thread calls
        // this.
        new Handler(Looper.getMainLooper()).postDelayed(new PurchaseSuccessRunnable(activity, 0), activity.reconnectDelayMs);
        // Doubled after the post, so the first retry waits 1000 ms, the next 2000 ms, then 4000
        // ms.
        activity.reconnectDelayMs *= 2;
    }

    /** Asks the store for the product; its price shows once the answer comes. */
    public void queryProduct() {
        billingClient.queryProductDetails(List.of(PRODUCT_ID), (result, products) -> {
            // Only an answer whose a is 0 and that holds at least one product replaces the list;
            // otherwise the old list and price stay as they were.
            if (result.a == 0 && !products.isEmpty()) {
                purchaseList.clear();
                purchaseList.addAll(products);
                // The price text is read from the product at DEFAULT_INDEX, the same entry the buy
                // button uses.
                priceView.setText(((u1.g_2) purchaseList.get(DEFAULT_INDEX)).a().a);
            }
        });
    }

    /** Acknowledges each paid, unacknowledged "remove ads" purchase; the answer sets the flag. */
    public void processPurchases(List purchases) {
        // Purchases that are already acknowledged, not in the purchased state, or for other
        // products are skipped, so an empty or unrelated list does nothing.
        for (Object item : purchases) {
            u1.i_2 purchase = (u1.i_2) item;
            // State 1 is purchased; a pending purchase is not paid yet.
            if (purchase.state == 1 && !purchase.acknowledged && PRODUCT_ID.equals(purchase.productId)) {
                // The purchase token says which purchase is acknowledged; the answer is handled by
                // purchaseUpdateListener, not here.
                billingClient.acknowledge(purchase.token, purchaseUpdateListener::onAdsFreePurchase);
            }
        }
    }
}
