/*
 * Drives the main screen under Robolectric. Each test opens MainActivity through
 * StartFlowTest.open, then presses its views or feeds it callbacks, and checks the activities it
 * starts, the dialogs it shows and the preferences it reads. The tests share process-wide state:
 * the ad flag on AdRequest, the shadow records of the latest dialog and the latest started
 * activity, and the permissions granted to the application. The @After hook resets only the ad
 * flag. Started activities queue on the activity's shadow and are read oldest first, so a start
 * left over from onCreate must be cleared before a click's start can be read.
 */
package com.TorneTro.CallerID.AutoReadSMS;

import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.idle;
import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.TorneTro.CallerID.AutoReadSMS.Activities.LocalizationActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.PremiumActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.SlidingActivity;
import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The three runtime permissions the screen must request together, in this order.
     * assertArrayEquals compares order, so a reordering in the activity fails the test.
     */
    static final String[] PERMS = {"android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS", "android.permission.POST_NOTIFICATIONS"};

    /**
     * Turns blank ads off after every test, so a test that enables them does not change the ad
     * behaviour of later tests in the same run.
     */
    @After
    public void reset() {
        AdRequest.deliverBlankAds = false;
    }

    /**
     * Pops the oldest queued started activity and returns its class name. It throws
     * NullPointerException when nothing was started, so callers use it only where a start is
     * expected.
     */
    static String started(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    // Job 4: header buttons, tabs.
    @Test
    public void headerButtonsAndTabs() {
        MainActivity main = open(MainActivity.class);
        // Drops the permission request the screen starts with.
        shadowOf(main).clearNextStartedActivities();
        // Each header click queues exactly one start, and started() reads them back in the same
        // order as the clicks.
        main.findViewById(R.id.main_premium).performClick();
        assertEquals(PremiumActivity.class.getName(), started(main));
        main.findViewById(R.id.main_slides).performClick();
        assertEquals(SlidingActivity.class.getName(), started(main));
        main.findViewById(R.id.main_language).performClick();
        assertEquals(LocalizationActivity.class.getName(), started(main));
        // The overflow button shows a PopupMenu. Its click listener is called directly with the
        // share item, which must produce a chooser intent.
        main.findViewById(R.id.main_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.shareButton));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        // The pager starts on item 0, the call tab. Clicking settings moves it to item 1, where
        // the call row is hidden and the reset row is shown.
        assertEquals(0, main.viewPager.getCurrentItem());
        main.findViewById(R.id.main_tab_settings).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertFalse(main.findViewById(R.id.call_row).isShown());
        assertTrue(main.findViewById(R.id.reset_row).isShown());
        // commit() writes synchronously, so the next click already sees the ads-free flag in
        // "CallPreferences". With the flag set, the premium button starts nothing and only shows a
        // toast.
        main.getSharedPreferences("CallPreferences", 0).edit().putBoolean("CallAdsFree", true).commit();
        main.findViewById(R.id.main_premium).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("You're already a premium user!", ShadowToast.getTextOfLatestToast());
    }

    // Job 4: refused permissions give the retry/exit dialog; all granted asks nothing.
    @Test
    public void permissionsRetryOrExit() {
        MainActivity main = open(MainActivity.class);
        // Keeps the first request record so that a later request can be told apart from it by
        // identity.
        Object first = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(PERMS, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // A single denial among the three results is enough to bring up the retry/exit dialog.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        main.onRequestPermissionsResult(MainActivity.PERMISSIONS_REQUEST, PERMS, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button retries. Once the main looper runs, the dialog is closed and a new
        // permission request record exists.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertNotSame(first, shadowOf(main).getLastRequestedPermission());
        main.onRequestPermissionsResult(MainActivity.PERMISSIONS_REQUEST, PERMS, denied);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button finishes the activity instead of asking again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(main.isFinishing());
        // The permissions are granted to the application before opening, so the new screen
        // requests nothing. new int[3] holds zeros, which equal PERMISSION_GRANTED, so no new
        // dialog appears and the latest dialog is still the old one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        MainActivity granted = open(MainActivity.class);
        assertNull(shadowOf(granted).getLastRequestedPermission());
        granted.onRequestPermissionsResult(MainActivity.PERMISSIONS_REQUEST, PERMS, new int[3]);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    // Job 4: on API 29+ the call-screening role is asked for until held.
    @Test
    public void screeningRolePrompt() {
        // The role is registered as available but not held, so opening the screen shows the custom
        // role prompt.
        RoleManager roles = RuntimeEnvironment.getApplication().getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_CALL_SCREENING);
        MainActivity main = open(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.role_allow).performClick();
        assertFalse(dialog.isShowing());
        // Allow closes the prompt and starts the role request for a result with request code 1221.
        assertEquals(1221, shadowOf(main).getNextStartedActivityForResult().requestCode);
        // Once the role is held, reopening the screen shows no new prompt, and the latest dialog
        // is still the first one.
        shadowOf(roles).addHeldRole(RoleManager.ROLE_CALL_SCREENING);
        open(MainActivity.class);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        shadowOf(roles).removeHeldRole(RoleManager.ROLE_CALL_SCREENING);
        // SDK_INT is forced to 28 to check that below API 29 no prompt appears even though the
        // role is no longer held. The finally block restores the real level so later tests are not
        // affected.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            open(MainActivity.class);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    // Job 4: back opens the exit sheet with the native ad; stay closes it, exit sends the task back.
    @Test
    public void backOpensExitSheet() {
        // Blank ads are delivered so the exit sheet has a native ad view to host.
        AdRequest.deliverBlankAds = true;
        MainActivity main = open(MainActivity.class);
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        // The loaded native ad view must be the first child of the sheet's ad frame.
        assertSame(main.nativeAdView, ((ViewGroup) main.exitDialog.findViewById(R.id.exit_ad_frame)).getChildAt(0));
        Dialog sheet = main.exitDialog;
        // Stay closes the sheet and clears the activity's reference to it, so the next back press
        // builds a fresh sheet.
        sheet.findViewById(R.id.exit_stay).performClick();
        idle(0);
        assertFalse(sheet.isShowing());
        assertNull(main.exitDialog);
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        // Leave moves the task to the back instead of finishing it, and drops the native ad
        // reference.
        main.exitDialog.findViewById(R.id.exit_leave).performClick();
        idle(0);
        assertNull(main.exitDialog);
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertNull(main.nativeAd);
        assertFalse(main.isFinishing());
    }
}
