/*
 * Handles clicks on the speech pitch screen; each button gets its own instance, told apart by the
 * action code. The settings branch starts the settings screen and then calls
 * ActivitySpeechPitch.superBackPressed on the same activity. The menu branch builds a new popup on
 * every click and hands this listener to PopupMenuItemListener with code 1.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.TorneTro.CallerID.AutoReadSMS.Activities.ActivitySpeechPitch;
import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnouncmentSettingsActivity;
import com.TorneTro.CallerID.AutoReadSMS.R;

/**
 * Click handler for the pitch screen. Action 0 opens the announcement settings, 1 shows a
 * confirmation toast, and any other value opens the option menu anchored to menuButton.
 */
public final class PitchActivityClickListener implements View.OnClickListener {
    /**
     * This holds the same object as activity; onClick reads this field.
     */
    public final ActivitySpeechPitch pitchActivity;
    // PopupMenuItemListener reads the screen as activity.
    public final ActivitySpeechPitch activity;
    public final int action;

    public PitchActivityClickListener(ActivitySpeechPitch pitch, int which) {
        this.action = which;
        this.pitchActivity = pitch;
        this.activity = pitch;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ActivitySpeechPitch activity = this.pitchActivity;
                Context appContext = activity.getApplicationContext();
                Class settingsClass = AnnouncmentSettingsActivity.class;
                Intent intent = new Intent(appContext, settingsClass);
                activity.startActivity(intent);
                // This runs only after startActivity has been issued, so the settings screen is
                // already requested when the pitch screen handles back.
                ActivitySpeechPitch.superBackPressed(activity);
                break;
            case 1:
                Toast.makeText(this.pitchActivity.getApplicationContext(), "You've been successfully selected", Toast.LENGTH_SHORT).show();
                break;
            default:
                ActivitySpeechPitch owner = this.pitchActivity;
                Context context = owner.getApplicationContext();
                RelativeLayout anchor = owner.menuButton;
                // The popup is built from the application context and anchored to the screen's
                // menuButton, which must exist by the time of the click.
                PopupMenu menu = new PopupMenu(context, (View) anchor);
                menu.inflate(R.menu.menu);
                // The item listener gets this object and code 1; the rate screen passes 2 for its
                // own menu.
                PopupMenu.OnMenuItemClickListener menuListener = (PopupMenu.OnMenuItemClickListener) (new PopupMenuItemListener(this, 1));
                menu.setOnMenuItemClickListener(menuListener);
                menu.show();
        }
    }
}
