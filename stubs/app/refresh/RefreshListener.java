// Stand-in for androidx SwipeRefreshLayout.OnRefreshListener.
package app.refresh;

public interface RefreshListener {
    void onRefresh();
}
