/*
 * Splash timer that, after four seconds, hides the app name and the loader and shows the start
 * button, making the same changes as the app-open ad callbacks.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.TorneTro.CallerID.AutoReadSMS.Activities.ItsSplashActivity;
import com.TorneTro.CallerID.AutoReadSMS.R;


public final class SplashCountDownTimer extends CountDownTimer {
    public final ItsSplashActivity activity;

    public SplashCountDownTimer(ItsSplashActivity itsSplashActivity) {
        // Runs for 4000 ms and ticks every 1000 ms, but onTick is empty, so only onFinish has an
        // effect.
        super(4000L, 1000L);
        this.activity = itsSplashActivity;
    }

    @Override
    public final void onFinish() {
        ItsSplashActivity itsSplashActivity = this.activity;
        itsSplashActivity.appNameText.setVisibility(View.INVISIBLE);
        itsSplashActivity.findViewById(R.id.load_app).setVisibility(View.GONE);
        itsSplashActivity.startButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onTick(long j) {
    }
}
