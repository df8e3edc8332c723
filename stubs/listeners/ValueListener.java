// Stand-in for Material's NavigationBarView.OnItemSelectedListener.
package listeners;

import android.view.MenuItem;

public interface ValueListener {
    boolean onNavigationItemSelected(MenuItem item);
}
