/*
 * Handles clicks for an ActivitySpeechLanguage host, with behaviour chosen by the action code
 * fixed at construction. Action 0 opens the popup menu, action 1 moves to
 * AnnouncmentSettingsActivity, and any other value shows a short toast.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.TorneTro.CallerID.AutoReadSMS.R;
import com.TorneTro.CallerID.AutoReadSMS.Activities.ActivitySpeechLanguage;
import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnouncmentSettingsActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final ActivitySpeechLanguage activity;

    public ActivityClickListener(ActivitySpeechLanguage host, int action) {
        this.action = action;
        this.activity = host;
    }

    @Override
    public final void onClick(View view) {
        switch( action ) {
            case 0 : {
                ActivitySpeechLanguage host = activity;
                // The popup is anchored to the host's menuButton. Its item clicks go to
                // PopupMenuItemListener with kind 0, which casts this listener back to reach its
                // activity field.
                PopupMenu popup = new PopupMenu(host.getApplicationContext(), host.menuButton);
                popup.inflate(R.menu.menu);
                popup.setOnMenuItemClickListener(new PopupMenuItemListener(this, 0));
                popup.show();
                return;
            }
            case 1 : {
                ActivitySpeechLanguage host = activity;
                host.startActivity(new Intent(host.getApplicationContext(), AnnouncmentSettingsActivity.class));
                // This runs after startActivity, so the settings screen launch is already
                // requested when the host's back handling runs.
                ActivitySpeechLanguage.superBackPressed(host);
                return;
            }
            default : {
                Toast.makeText(activity.getApplicationContext(), "You've been successfully selected", 0).show();
            }
        }
    }
}
