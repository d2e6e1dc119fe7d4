/*
 * Click handler for MainActivity's exit sheet. Modes 0 and 1 only dismiss the sheet if it is open.
 * Any other mode also releases the native ad and its view, then sends the task to the background
 * instead of finishing the activity.
 */
package app.listeners;

import android.view.View;

import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import app.alert.SheetDialog;

public final class MainClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                SheetDialog sheetDialog = mainActivity.exitDialog;
                if (sheetDialog != null) {
                    sheetDialog.dismiss();
                    return;
                }
                return;
            case 1:
                SheetDialog sheetDialog2 = mainActivity.exitDialog;
                if (sheetDialog2 != null) {
                    sheetDialog2.dismiss();
                    return;
                }
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                SheetDialog sheetDialog3 = mainActivity2.exitDialog;
                if (sheetDialog3 != null) {
                    sheetDialog3.dismiss();
                }
                // The view reference is dropped before the ad is destroyed.
                if (mainActivity2.nativeAdView != null) {
                    mainActivity2.nativeAdView = null;
                }
                NativeAd nativeAd = mainActivity2.nativeAd;
                if (nativeAd != null) {
                    // destroy releases the native ad's resources, and nulling the field keeps a
                    // later click from destroying it a second time.
                    nativeAd.destroy();
                    mainActivity2.nativeAd = null;
                }
                // With true, the whole task moves back even if this activity is not its root; the
                // activity stays alive rather than finishing.
                mainActivity2.moveTaskToBack(true);
                return;
        }
    }
}
