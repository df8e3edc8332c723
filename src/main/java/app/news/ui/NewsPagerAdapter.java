package app.news.ui;

public final class NewsPagerAdapter extends androidx.viewpager2.adapter.e {
    public NewsPagerAdapter(NewsFragment fragment) {
        super(fragment);
    }

    @Override
    public final int a() {
        // Always 2, whatever the fragment or data state.
        return 2;
    }

}
