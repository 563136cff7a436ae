/*
 * Requests the next page when a list scrolled by the user nears its end, remembering the item
 * count seen at the last request so it asks only once per growth. The loading flag stays set until
 * the adapter's item count rises above previousTotal. Once the last item is within the visible
 * range, it bumps currentPage and passes it to the presenter. setPresenter must be called before
 * the end is reached, because loadPage uses presenter directly.
 */
package com.cyvevo.patriarch.clicklisten;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.patriarch.presenter.impl.PatriarchMainPresenterImpl;

/**
 * 滚动监听，实现滚动到达底部就开始预加载下一页数据
 */
public class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

    private int currentPage = 0;
    private int previousTotal = 0;
    private boolean loading = true;

    private PatriarchMainPresenterImpl presenter;

    private LinearLayoutManager layoutManager;

    public EndLessOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }


    /**
     * Clears the page counter and remembered total but leaves loading as it is.
     */
    public void reset() {
        this.currentPage = 0;
        this.previousTotal = 0;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // If a request brings no new items, totalItemCount never exceeds previousTotal, so loading
        // stays true and no further page is requested.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Example: 20 items, 5 visible, first visible at 15 gives 20 - 5 = 15 <= 15, so page 1 is
        // requested.
        if (!loading && (totalItemCount - visibleItemCount)
                <= firstVisibleItem) {
            currentPage++;
            loadPage(currentPage);
            loading = true;
        }
    }

    private void loadPage(int page) {
        presenter.loadPage(page);
    }

    public EndLessOnScrollListener setPresenter(PatriarchMainPresenterImpl presenter) {
        this.presenter = presenter;
        return this;
    }
}
