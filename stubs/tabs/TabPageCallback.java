// Stand-in for Material TabLayoutMediator.TabLayoutOnPageChangeCallback.
package tabs;

import com.google.android.material.tabs.TabLayout;

import pager.PageChangeCallback;

public final class TabPageCallback extends PageChangeCallback {
    private final TabLayout tabLayout;

    public TabPageCallback(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabLayout.h(position, positionOffset, true, true, false);
    }

    @Override
    public void onPageSelected(int position) {
        if (position < tabLayout.getTabCount() && tabLayout.getSelectedTabPosition() != position) {
            tabLayout.selectTab(tabLayout.getTabAt(position));
        }
    }
}
