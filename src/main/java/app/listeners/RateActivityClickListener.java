/*
 * Handles clicks on the speech rate screen; each button gets its own instance, told apart by the
 * action code. The settings branch starts the settings screen and then calls
 * ActivitySpeechRate.superBackPressed on the same activity. The menu branch builds a new popup on
 * every click and hands this listener to PopupMenuItemListener with code 2.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.TorneTro.CallerID.AutoReadSMS.Activities.ActivitySpeechRate;
import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnouncmentSettingsActivity;
import com.TorneTro.CallerID.AutoReadSMS.R;

/**
 * Click handler for the rate screen. Action 0 opens the announcement settings, 1 shows a
 * confirmation toast, and any other value opens the option menu anchored to menuButton.
 */
public final class RateActivityClickListener implements View.OnClickListener {
    /**
     * This holds the same object as activity; onClick reads this field.
     */
    public final ActivitySpeechRate rateActivity;
    // PopupMenuItemListener reads the screen as activity.
    public final ActivitySpeechRate activity;
    public final int action;

    public RateActivityClickListener(ActivitySpeechRate rate, int which) {
        this.action = which;
        this.rateActivity = rate;
        this.activity = rate;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ActivitySpeechRate speechRateActivity = this.rateActivity;
                Context appContext = speechRateActivity.getApplicationContext();
                Class settingsClass = AnnouncmentSettingsActivity.class;
                Intent returnSettingsIntent = new Intent(appContext, settingsClass);
                speechRateActivity.startActivity(returnSettingsIntent);
                // This runs only after startActivity has been issued, so the settings screen is
                // already requested when the rate screen handles back.
                ActivitySpeechRate.superBackPressed(speechRateActivity);
                break;
            case 1:
                Toast.makeText(this.rateActivity.getApplicationContext(), "You've been successfully selected", Toast.LENGTH_SHORT).show();
                break;
            default:
                ActivitySpeechRate activitySpeechRate = this.rateActivity;
                Context context = activitySpeechRate.getApplicationContext();
                RelativeLayout relativeLayout = activitySpeechRate.menuButton;
                // The popup is built from the application context and anchored to the screen's
                // menuButton, which must exist by the time of the click.
                PopupMenu speechRateMenu = new PopupMenu(context, (View) relativeLayout);
                speechRateMenu.inflate(R.menu.menu);
                // The item listener gets this object and code 2; the pitch screen passes 1 for its
                // own menu.
                speechRateMenu.setOnMenuItemClickListener(new PopupMenuItemListener(this, 2));
                speechRateMenu.show();
        }
    }
}
