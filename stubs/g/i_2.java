// Stand-in for AppCompat's AppCompatActivity (with its FragmentActivity and ComponentActivity bases).
package g;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.y_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.t_2;

import b.k_2;

import java.util.concurrent.atomic.AtomicInteger;

public class i_2 extends Activity {
    /** The lifecycle registry (first: the members below observe it). */
    public final t_2 d = new t_2();
    /** mFragments: its e is the y_2 host whose k is the FragmentManager. */
    public final FragmentController v = new FragmentController(this);
    /** The activity-result registry. */
    public final k_2 l = new k_2(this);
    /** nextLocalRequestCode. */
    public final AtomicInteger k_3 = new AtomicInteger();
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    /** getOnBackPressedDispatcher. */
    public final OnBackPressedDispatcher h() { return backDispatcher; }

    // Saved fragments are re-added before the subclass goes on, so it finds them by tag.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) ((y_2) v.e).k.restore(savedInstanceState);
        d.d(l_2.ON_CREATE);
    }

    @Override
    protected void onStart() { super.onStart(); d.d(l_2.ON_START); }

    @Override
    protected void onResume() { super.onResume(); d.d(l_2.ON_RESUME); }

    @Override
    protected void onPause() { d.d(l_2.ON_PAUSE); super.onPause(); }

    @Override
    protected void onStop() { d.d(l_2.ON_STOP); super.onStop(); }

    @Override
    protected void onDestroy() { d.d(l_2.ON_DESTROY); super.onDestroy(); }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((y_2) v.e).k.save(outState);
    }

    // Back goes to the registered callbacks first, then to the default behaviour.
    @Override
    public void onBackPressed() {
        if (!backDispatcher.b()) super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        l.b(requestCode, grantResults);
    }
}
