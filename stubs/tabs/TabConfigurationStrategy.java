// Stand-in for Material TabLayoutMediator.TabConfigurationStrategy.
package tabs;

import com.google.android.material.tabs.TabLayout;

public interface TabConfigurationStrategy {
    /** Sets up the tab for the page at position (its text). */
    void onConfigureTab(TabLayout.Tab tab, int position);
}
