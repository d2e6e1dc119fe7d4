/*
 * Shows the three onboarding slides in a ViewPager2 fed by the nested Pages adapter, with the back
 * and next buttons wired to SlidingNavigationListener kinds 0 and 1. A native ad is requested
 * under the slides only when the network is up and the CallAdsFree flag is unset; otherwise the ad
 * area is hidden at once. A loaded ad is handed to MainActivity.showNativeAd with the frame as its
 * slot.
 */
package com.TorneTro.CallerID.AutoReadSMS.Activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.TorneTro.CallerID.AutoReadSMS.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

import app.config.AnnouncerHub;
import app.listeners.AdLoadListener;
import app.listeners.SlidingNavigationListener;
import base.ActivityHost;

/** The onboarding slides: back and next move through the pages; next on the last page goes on. */
public class SlidingActivity extends ActivityHost {
    public ViewPager2 viewPager;
    public Pages pagerAdapter;
    public AnnouncerHub prefs;
    public RelativeLayout adLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliding);
        prefs = new AnnouncerHub(this);
        viewPager = findViewById(R.id.slides_pager);
        pagerAdapter = new Pages();
        viewPager.setAdapter(pagerAdapter);
        findViewById(R.id.slides_back).setOnClickListener(new SlidingNavigationListener(this, 0));
        findViewById(R.id.slides_next).setOnClickListener(new SlidingNavigationListener(this, 1));
        adLayout = findViewById(R.id.slides_ad_layout);
        // Both checks read the CallPreferences file, and a missing CallAdsFree key counts as not
        // ads-free, so a fresh install asks for an ad whenever it is online.
        if (AnnouncerHub.isNetworkAvailable(this) && !getSharedPreferences("CallPreferences", 0).getBoolean("CallAdsFree", false)) {
            FrameLayout slot = findViewById(R.id.slides_ad_frame);
            // The unit id comes from the announcer_native preference and falls back to the literal
            // default when none is saved.
            new AdLoader.Builder(this, getSharedPreferences("CallPreferences", 0).getString("announcer_native", "YOUR_NATIVE_AD_UNIT_ID"))
                    .forNativeAd(ad -> MainActivity.showNativeAd(ad, slot))
                    .withAdListener(new AdLoadListener(this, 8)).build()
                    .loadAd(new AdRequest.Builder().build());
        } else {
            // When offline or ads-free, the whole ad layout is taken out of the layout pass rather
            // than left empty.
            adLayout.setVisibility(View.GONE);
        }
    }

    /** The pages: title and text of each; the picture's own solid background is its placeholder. */
    public static final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Each entry pairs two string resource ids, the title first and then the text. List.of
         * makes the list fixed, so getItemCount is always 3.
         */
        public final List<int[]> pages = List.of(
                new int[]{R.string.screens_slide1_title, R.string.screens_slide1_text},
                new int[]{R.string.screens_slide2_title, R.string.screens_slide2_text},
                new int[]{R.string.screens_slide3_title, R.string.screens_slide3_text});

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            // attachToRoot is false because the pager attaches the view itself.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slide, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int[] page = pages.get(position);
            ((TextView) holder.itemView.findViewById(R.id.slide_title)).setText(page[0]);
            ((TextView) holder.itemView.findViewById(R.id.slide_text)).setText(page[1]);
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }
}
