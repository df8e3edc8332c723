/*
 * Supplies the two pages of the news pager, each a new TelegramFragment whose sourceType equals
 * its position.
 */
package app.news.ui;

import androidx.fragment.app.Fragment;

public final class NewsPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public NewsPagerAdapter(NewsFragment fragment) {
        super(fragment);
    }

    @Override
    public final int getItemCount() {
        // Fixed at two, so createFragment only receives positions 0 and 1.
        return 2;
    }

    // Page 0 shows the primary channel, page 1 the secondary group.
    @Override
    public final Fragment createFragment(int position) {
        TelegramFragment fragment = new TelegramFragment();
        fragment.sourceType = position;
        return fragment;
    }
}
