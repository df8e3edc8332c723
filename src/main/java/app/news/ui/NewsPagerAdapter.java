package app.news.ui;

import androidx.fragment.app.v_2;

public final class NewsPagerAdapter extends androidx.viewpager2.adapter.e {
    public NewsPagerAdapter(NewsFragment fragment) {
        super(fragment);
    }

    @Override
    public final int a() {
        // Always 2, whatever the fragment or data state.
        return 2;
    }

    // Page 0 shows the primary channel, page 1 the secondary group.
    @Override
    public final v_2 createFragment(int position) {
        TelegramFragment fragment = new TelegramFragment();
        fragment.sourceType = position;
        return fragment;
    }
}
