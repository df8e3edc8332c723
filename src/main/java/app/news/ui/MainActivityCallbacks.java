package app.news.ui;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.navigation.NavigationBarView;
import com.my.esheeq.MainActivity;
import com.my.esheeq.utils.MainActivityRunnable;

public final class MainActivityCallbacks implements ActivityResultCallback, NavigationBarView.OnItemSelectedListener {

    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        // A null result throws NullPointerException on unboxing. Only true schedules MainActivityRunnable
        // kind 4, 2000 ms later.
        Boolean result = (Boolean)obj;
        if (result.booleanValue()) {
            MainActivity mainActivity = this.activity;
            mainActivity.mainHandler.postDelayed(new MainActivityRunnable(mainActivity, 4), 2000L);
        }
    }

    // Bottom bar tap: switch to the tapped tab.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        activity.switchTab(item.getItemId());
        return true;
    }
}
