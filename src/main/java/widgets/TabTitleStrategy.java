package widgets;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.my.esheeq.R;

// News tab titles: page 0 the channel, page 1 the group.
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.tab_channel : R.string.tab_group);
    }
}
