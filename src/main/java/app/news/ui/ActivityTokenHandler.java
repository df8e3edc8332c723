package app.news.ui;

import com.my.esheeq.MainActivity;
import com.my.esheeq.utils.ActivityTask;

import listeners.ValueListener;
import results.ResultCallback;

public final class ActivityTokenHandler implements ResultCallback, ValueListener {

    public final MainActivity activity;

    public ActivityTokenHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResult(Object obj) {
        // A null result throws NullPointerException on unboxing. Only true schedules ActivityTask
        // kind 4, 2000 ms later.
        Boolean result = (Boolean)obj;
        if (result.booleanValue()) {
            MainActivity mainActivity = this.activity;
            mainActivity.mainHandler.postDelayed(new ActivityTask(mainActivity, 4), 2000L);
        }
    }
}
