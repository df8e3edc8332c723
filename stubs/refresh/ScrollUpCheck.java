// Stand-in for AndroidX SwipeRefreshLayout.OnChildScrollUpCallback.
package refresh;

public interface ScrollUpCheck {
    /** True while the content can still scroll up, so a pull scrolls it instead of refreshing. */
    boolean canScrollUp();
}
