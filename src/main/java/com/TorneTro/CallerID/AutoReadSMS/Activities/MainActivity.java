/*
 * Builds the main screen and wires its controls. The header and exit-sheet buttons go to listeners
 * by index, and the pager gets two settings pages. A tab tap both redraws the tabs and notifies
 * TabSelectedListener. When online and not ads-free, a banner loads at once and a native ad is
 * fetched in the background for the exit sheet. The screen then asks for missing runtime
 * permissions and, from API 29, for the call-screening role. Back opens the exit sheet instead of
 * leaving.
 */
package com.TorneTro.CallerID.AutoReadSMS.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.TorneTro.CallerID.AutoReadSMS.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import app.alert.SheetDialog;
import app.config.AnnouncerHub;
import app.listeners.AdLoadListener;
import app.listeners.DialogClickListener;
import app.listeners.DialogDismissTarget;
import app.listeners.MainClickListener;
import app.listeners.MainMenuClickListener;
import app.listeners.TabSelectedListener;
import app.settings.CallSettingsFragment;
import app.settings.SettingsFragment;
import app.settings.StepperClickListener;
import app.tabs.TabEvent;
import base.ActivityHost;

/**
 * The main screen: header buttons (premium, slides, app language, overflow), two tabs over a pager
 * with the call/SMS settings and the general settings, a banner, and an exit sheet on back.
 */
public class MainActivity extends ActivityHost {
    /**
     * Index into tabs; 0 is the call tab.
     */
    public static final int INITIAL_TAB_INDEX = 0;
    /**
     * Lets onRequestPermissionsResult pick out this screen's own request.
     */
    public static final int PERMISSIONS_REQUEST = 100;
    public RelativeLayout adContainer, bannerAdContainer;
    public FrameLayout nativeAdFrame;
    public AdView bannerAd;
    public ViewPager viewPager;
    /**
     * Same order as the pager pages: 0 is call settings, 1 is general settings.
     */
    public TextView[] tabs;
    /**
     * Non-null once the sheet has been built; onBackPressed opens a sheet only while this is null.
     */
    public SheetDialog exitDialog;
    public BottomSheetBehavior<?> bottomSheetBehavior;
    // The exit sheet's native ad, loaded with the screen and shown when the sheet opens.
    public NativeAdView nativeAdView;
    /**
     * Set by the native load callback, possibly well after onCreate. While it is null, the sheet
     * shows no ad.
     */
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adContainer = findViewById(R.id.adContainer);
        // The second argument picks the button's action inside MainMenuClickListener.
        findViewById(R.id.main_premium).setOnClickListener(new MainMenuClickListener(this, 0));
        findViewById(R.id.main_slides).setOnClickListener(new MainMenuClickListener(this, 1));
        findViewById(R.id.main_language).setOnClickListener(new MainMenuClickListener(this, 2));
        findViewById(R.id.main_menu).setOnClickListener(new MainMenuClickListener(this, 3));

        viewPager = findViewById(R.id.viewPager);
        // The pager shows one page at a time: the two settings fragments, hosted by this screen.
        for (Fragment page : new Fragment[]{new CallSettingsFragment(), new SettingsFragment()}) {
            // Each page is attached and its view built directly here, with no fragment
            // transaction, and added to the pager in array order.
            page.attach(this);
            viewPager.addView(page.onCreateView(getLayoutInflater(), viewPager));
        }
        tabs = new TextView[]{findViewById(R.id.main_tab_call), findViewById(R.id.main_tab_settings)};
        TabSelectedListener tabListener = new TabSelectedListener(this, 0);
        for (int i = 0; i < tabs.length; i++) {
            // Copied into an effectively final local, so each lambda captures its own index.
            int position = i;
            tabs[i].setOnClickListener(v -> {
                showTab(position);
                // showTab only changes alpha; the index is also passed on to TabSelectedListener.
                tabListener.onTabSelected(new TabEvent(position));
            });
        }
        // Draws the starting tab state; no listener is told about it.
        showTab(INITIAL_TAB_INDEX);

        bannerAdContainer = findViewById(R.id.bannerAdContainer);
        nativeAdFrame = findViewById(R.id.nativeAdFrame);
        // Both ads load only when online and not ads-free. Otherwise the banner slot is hidden and
        // nativeAd stays null.
        if (AnnouncerHub.isNetworkAvailable(this) && !getSharedPreferences("CallPreferences", 0).getBoolean("CallAdsFree", false)) {
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(getSharedPreferences("CallPreferences", 0).getString("announcer_banner", "YOUR_BANNER_AD_UNIT_ID"));
            bannerAd.setAdSize(AdSize.BANNER);
            bannerAd.setAdListener(new AdLoadListener(this, 7));
            bannerAd.loadAd(new AdRequest.Builder().build());
            // The loaded ad is only stored; showExitSheet is what puts it on screen.
            new AdLoader.Builder(this, getSharedPreferences("CallPreferences", 0).getString("announcer_native", "YOUR_NATIVE_AD_UNIT_ID"))
                    .forNativeAd(ad -> nativeAd = ad).build().loadAd(new AdRequest.Builder().build());
        } else {
            bannerAdContainer.setVisibility(View.GONE);
        }

        // Runs on every onCreate, so a recreated screen asks again for anything still missing.
        checkAndRequestPermissions();
        askForScreeningRole();
    }

    // The selected tab is drawn solid, the other dimmed.
    public void showTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Example: showTab(1) gives tab 0 alpha 0.6 and tab 1 alpha 1.
            tabs[i].setAlpha(i == position ? 1f : 0.6f);
        }
    }

    /** Asks for the runtime permissions the announcers need that are not granted yet. */
    public void checkAndRequestPermissions() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS", "android.permission.POST_NOTIFICATIONS"}) {
            // Notifications need asking for only from API 33.
            boolean asked = Build.VERSION.SDK_INT >= 33 || !permission.endsWith("NOTIFICATIONS");
            // Example: on API 30, asked is false for POST_NOTIFICATIONS, so it is skipped, while
            // the other two are still checked.
            if (asked && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // No request is sent when everything is granted, so onRequestPermissionsResult is not
        // called in that case.
        if (!missing.isEmpty()) {
            requestPermissions(missing.toArray(new String[0]), PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean refused = false;
        for (int result : grantResults) {
            // One refusal is enough. An empty result array counts as no refusal.
            refused |= result != PackageManager.PERMISSION_GRANTED;
        }
        // The dialog is not cancelable, so the user must pick exit or retry, which
        // DialogClickListener modes 0 and 1 carry out.
        if (requestCode == PERMISSIONS_REQUEST && refused) {
            // Without them nothing can be announced: exit, or ask again.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.screens_permissions_title)
                    .setMessage(R.string.screens_permissions_text)
                    .setCancelable(false)
                    .setNegativeButton(R.string.screens_exit, new DialogClickListener(this, 0))
                    .setPositiveButton(R.string.screens_retry, new DialogClickListener(this, 1))
                    .show();
        }
    }

    // From API 29 calls reach the app through call screening, which needs the role.
    public void askForScreeningRole() {
        if (Build.VERSION.SDK_INT < 29) {
            return;
        }
        RoleManager roleManager = getSystemService(RoleManager.class);
        // Nothing is asked when the device does not offer the role or the app already holds it.
        if (!roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING) || roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_role);
        // StepperClickListener is given the dialog so it can act on it when allow is tapped.
        dialog.findViewById(R.id.role_allow).setOnClickListener(new StepperClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back builds the sheet only while exitDialog is null. Once it is set, a press that
        // reaches the activity does nothing, since super is not called.
        if (exitDialog == null) {
            showExitSheet();
        }
    }

    /** The exit sheet: stay (close or stay) or exit (the task goes to the background). */
    public void showExitSheet() {
        // A new sheet each call; assigning the field also stops onBackPressed from building
        // another one.
        exitDialog = new SheetDialog(this);
        View sheet = getLayoutInflater().inflate(R.layout.sheet_exit, null);
        exitDialog.setContentView(sheet);
        // Opened fully expanded; DialogDismissTarget collapses it when it goes.
        bottomSheetBehavior = exitDialog.getBehavior();
        // Set before show, so the sheet opens at full height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        sheet.findViewById(R.id.exit_close).setOnClickListener(new MainClickListener(this, 0));
        sheet.findViewById(R.id.exit_stay).setOnClickListener(new MainClickListener(this, 1));
        sheet.findViewById(R.id.exit_leave).setOnClickListener(new MainClickListener(this, 2));
        // DialogDismissTarget mode 0 runs however the sheet goes, whether by a button or by
        // cancel.
        exitDialog.setOnDismissListener(new DialogDismissTarget(0, this));
        if (nativeAd != null) {
            // Only when the background native load has finished; otherwise the sheet opens with
            // its ad frame as inflated.
            nativeAdView = showNativeAd(nativeAd, sheet.findViewById(R.id.exit_ad_frame));
        }
        exitDialog.show();
    }

    /** Puts a loaded native ad in its slot: a NativeAdView with the ad's headline. */
    public static NativeAdView showNativeAd(NativeAd ad, FrameLayout slot) {
        // Built in code rather than inflated, and only the headline asset is registered before the
        // ad is bound.
        NativeAdView adView = new NativeAdView(slot.getContext());
        TextView headline = new TextView(slot.getContext());
        headline.setText(ad.getHeadline());
        adView.addView(headline);
        adView.setHeadlineView(headline);
        adView.setNativeAd(ad);
        // The slot is emptied first, so repeated calls leave exactly one ad view in it.
        slot.removeAllViews();
        slot.addView(adView);
        return adView;
    }
}
