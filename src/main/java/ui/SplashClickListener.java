package ui;

import android.content.Intent;
import android.view.View;

import com.my.esheeq.MainActivity;
import com.my.esheeq.SplashActivity;

// Kind 0 (the only kind): the offline downloads button opens the main screen on the downloads tab.
public final class SplashClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public SplashClickListener(SplashActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        mainIntent.putExtra("from_splash", true);
        mainIntent.putExtra("nav_target", "downloads");
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
