/*
 * Click handler for MainActivity's header controls. Mode 0 opens the premium screen unless
 * "CallAdsFree" is set, mode 1 opens SlidingActivity and mode 2 opens LocalizationActivity. Any
 * other mode shows the sorted popup menu anchored on adContainer, and its items go to
 * PopupMenuItemListener in mode 4, which receives this listener.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.TorneTro.CallerID.AutoReadSMS.Activities.LocalizationActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.PremiumActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.SlidingActivity;
import com.TorneTro.CallerID.AutoReadSMS.R;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                // A missing "CallAdsFree" flag counts as false, so users who have never bought
                // premium are sent to PremiumActivity.
                if (!mainActivity.getSharedPreferences("CallPreferences", 0).getBoolean("CallAdsFree", false)) {
                    mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), PremiumActivity.class));
                    return;
                } else {
                    // The duration 0 equals Toast.LENGTH_SHORT.
                    Toast.makeText(mainActivity.getApplicationContext(), "You're already a premium user!", 0).show();
                    return;
                }
            case 1:
                mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), SlidingActivity.class));
                return;
            case 2:
                mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), LocalizationActivity.class));
                return;
            default:
                // adContainer is cast to View because PopupMenu needs a View as its anchor.
                PopupMenu popupMenu = new PopupMenu(mainActivity.getApplicationContext(), (View) mainActivity.adContainer);
                popupMenu.inflate(R.menu.popup_menu_call_sorted);
                popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(this, 4));
                popupMenu.show();
                return;
        }
    }
}
