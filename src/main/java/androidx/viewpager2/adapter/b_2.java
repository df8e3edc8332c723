/*
 * Adapts ViewPager2 page-change events in one of two modes chosen by the constructor. Mode 0 holds
 * a d_2, turns page selection and scroll-state changes into a non-forced d_2.b(false) check, and
 * ignores scroll progress. Mode 1 holds a list of callbacks and relays every event to each of them
 * in list order. The mode in a and the target in b stay fixed for the object's life.
 */
package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/** Kind 0 forwards page events to a {@link d_2}; kind 1 fans them out to a list of callbacks. */
public final class b_2 extends ViewPager2.OnPageChangeCallback {
    /**
     * 0 when built with a d_2, 1 when built with the callback list; each override switches on this
     * value.
     */
    public final int a;
    public final Object b;

    public b_2(d_2 outer) {
        super();
        this.a = 0;
        this.b = outer;
    }

    public b_2() {
        super();
        this.a = 1;
        // The list starts empty with an initial capacity of 3.
        this.b = new ArrayList(3);
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.a) {
            case 0:
                ((d_2) this.b).b(false);
                return;
            default:
                try {
                    ArrayList arrayList = (ArrayList) this.b;
                    int size = arrayList.size();
                    int i = 0;
                    // The size is read once before the loop, and elements are then read by index.
                    while (i < size) {
                        Object obj = arrayList.get(i);
                        i++;
                        ((ViewPager2.OnPageChangeCallback) obj).onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.a) {
            case 1:
                try {
                    ArrayList arrayList = (ArrayList) this.b;
                    int size = arrayList.size();
                    int i = 0;
                    while (i < size) {
                        Object obj = arrayList.get(i);
                        i++;
                        ((ViewPager2.OnPageChangeCallback) obj).onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            // Mode 0 ignores scroll progress; only selection and scroll-state changes reach d_2.
            default:
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (this.a) {
            case 0:
                ((d_2) this.b).b(false);
                return;
            default:
                try {
                    ArrayList arrayList = (ArrayList) this.b;
                    int size = arrayList.size();
                    int i = 0;
                    while (i < size) {
                        Object obj = arrayList.get(i);
                        i++;
                        ((ViewPager2.OnPageChangeCallback) obj).onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }
}
