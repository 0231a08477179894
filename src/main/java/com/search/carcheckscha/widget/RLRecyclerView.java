/*
 * Wraps a SwipeRefreshLayout and a RecyclerView, inflated from one layout, into a single paged
 * list. A swipe resets to startPage and asks the listener for that page. Reaching the list end
 * with remoteLoad set increments currentPage and asks the listener for the next page. Callers then
 * pass the fetched list to updateData, which replaces or appends according to the refreshing flag
 * and re-enables whichever gesture was paused. setAdapter reads swipeEnabled and loadMoreEnabled
 * when it runs, so set them first.
 */
package com.search.carcheckscha.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.search.carcheckscha.R;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.List;

public class RLRecyclerView extends FrameLayout implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public BaseLoadMoreModule mLoadMoreHelper;

    public int startPage = 1;

    public int currentPage = startPage;

    public boolean refreshing;

    public boolean remoteLoad;

    public boolean swipeEnabled;

    public boolean loadMoreEnabled;

    public RLRecyclerView(Context context) {
        super(context);
        // context must be assigned before initView, which inflates with it, and initView must run
        // before initColors, which uses refreshLayout.
        this.context = context;
        initView();
        initColors();
    }

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    public Context context;

    /**
     * The refreshing flag picks replace or append: after onRefresh it is true, so setList replaces
     * the list; after a remote onLoadMore it is false, so addData appends. Null data leaves the
     * adapter untouched but still ends the spinner or load-more state.
     */
    public final <T> void updateData(List<T> data) {
        if (data != null && data.size() >= 0) {
            if (refreshing) {
                adapter.setList(data);
            } else {
                adapter.addData(data);
            }
        }

        if (refreshing) {
            refreshLayout.setRefreshing(false);
            // onRefresh turned load-more off, so this restores the configured setting.
            if (mLoadMoreHelper != null) {
                mLoadMoreHelper.setEnableLoadMore(loadMoreEnabled);
            }
        } else {
            if (mLoadMoreHelper != null && mLoadMoreHelper.hasLoadMoreView()) {
                // mark loading as complete
                mLoadMoreHelper.loadMoreComplete();
            }
            // onLoadMore disabled swipe while a page loads; it comes back only if swipe was
            // configured.
            if (swipeEnabled) {
                refreshLayout.setEnabled(true);
            }
        }
    }

    public final void initColors() {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_core_rlrecyclerview, this);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void onLoadMore() {
        // Swipe is blocked during paging so that a refresh cannot start while a page is loading.
        refreshLayout.setEnabled(false);
        // Without remoteLoad there is nothing more to fetch, so the footer shows its end state and
        // the listener is not called.
        if (!remoteLoad) {
            if (mLoadMoreHelper != null && mLoadMoreHelper.hasLoadMoreView()) {
                // mark loading as ended, keeping the end view visible
                mLoadMoreHelper.loadMoreEnd(false);
            }
            if (swipeEnabled) {
                refreshLayout.setEnabled(true);
            }
        } else {
            if (null != listener) {
                // This makes the next updateData append. For example, with startPage 1 the first
                // load-more requests page 2.
                refreshing = false;
                currentPage++;
                listener.onLoadMore(currentPage);
            }
        }

    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onRefresh() {
        // The flag is set before the listener call, so an updateData made inside that call already
        // replaces the list.
        refreshing = true;
        currentPage = startPage;
        if (mLoadMoreHelper != null) {
            // The load-more footer is paused while the list resets; updateData turns it back on.
            mLoadMoreHelper.setEnableLoadMore(false);
        }
        if (null != listener) {
            listener.onRefresh(startPage);
        }
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // When loadMoreEnabled is set, the adapter must supply a load-more module; a null module
        // is rejected with IllegalStateException.
        if (loadMoreEnabled) {

            BaseLoadMoreModule loadMoreHelper = adapter.getLoadMoreModule();
            if (loadMoreHelper == null) {
                throw new IllegalStateException("Please first implements LoadMoreModule");
            }
            mLoadMoreHelper = loadMoreHelper;
            mLoadMoreHelper.setEnableLoadMore(loadMoreEnabled);
            mLoadMoreHelper.setOnLoadMoreListener(this);
            mLoadMoreHelper.setEnableLoadMore(true);
        }
        // swipeEnabled is read here once; later changes only affect the re-enabling done in
        // updateData and onLoadMore.
        refreshLayout.setEnabled(swipeEnabled);
        refreshLayout.setOnRefreshListener(this);
    }

    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public interface OnLoadMoreAndRefreshListener {
        void onLoadMore(int page);

        void onRefresh(int startPage);
    }

    public OnLoadMoreAndRefreshListener listener;

    public void setOnLoadMoreAndRefreshListener(OnLoadMoreAndRefreshListener listener) {
        this.listener = listener;
    }


    public RLRecyclerView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initView();
        initColors();
    }


    public RLRecyclerView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        initView();
        initColors();
    }

}
