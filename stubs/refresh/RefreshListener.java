// Stand-in for AndroidX SwipeRefreshLayout.OnRefreshListener.
package refresh;

public interface RefreshListener {
    void onRefresh();
}
