// Stand-in for AndroidX ViewPager2: the adapter's pages in an inner RecyclerView, only the current one shown.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.b_2;

public class ViewPager2 extends FrameLayout {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;
    /** The page change callbacks (kind 1: its b is the list). */
    public final b_2 f = new b_2();
    private final RecyclerView pages;
    private final RecyclerView.AdapterDataObserver pagesChanged = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showCurrent();
        }
    };
    private int currentItem;
    private int scrollState = SCROLL_STATE_IDLE;
    /**
     * The limit is stored but never read: every page stays created and only its visibility
     * changes, unlike the library, where the limit sets how many neighbouring pages are kept laid
     * out.
     */
    private int offscreenPageLimit = -1;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context, null);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = pages.getAdapter();
        if (old != null) {
            old.observers.unregisterObserver(pagesChanged);
        }
        pages.setAdapter(adapter);
        if (adapter != null) {
            adapter.observers.registerObserver(pagesChanged);
        }
        showCurrent();
    }

    public final RecyclerView.Adapter getAdapter() {
        return pages.getAdapter();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final int getScrollState() {
        return scrollState;
    }

    /** Pages kept beside the current one (-1 default); here all pages stay created. */
    public final void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != -1) {
            throw new IllegalArgumentException("Offscreen page limit must be -1 or > 0");
        }
        offscreenPageLimit = limit;
    }

    /** Shows the page and reports it to the callbacks; a smooth switch settles before it is idle again. */
    public final void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem && scrollState == SCROLL_STATE_IDLE) {
            return;
        }
        currentItem = item;
        showCurrent();
        // A smooth switch jumps at once here: the callbacks get SETTLING, one onPageScrolled with
        // zero offset and then IDLE, without the animation and intermediate offsets the library
        // sends.
        if (smoothScroll) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        f.onPageSelected(item);
        f.onPageScrolled(item, 0f, 0);
        if (smoothScroll) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private void setScrollState(int state) {
        scrollState = state;
        f.onPageScrollStateChanged(state);
    }

    /** Keeps the current item in range and shows only its page. */
    private void showCurrent() {
        int count = pages.getChildCount();
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        for (int i = 0; i < count; i++) {
            pages.getChildAt(i).setVisibility(i == currentItem ? View.VISIBLE : View.GONE);
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
