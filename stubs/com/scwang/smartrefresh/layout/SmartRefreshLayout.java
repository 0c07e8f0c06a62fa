// Stand-in for SmartRefreshLayout, which no registry serves: pull-to-refresh by the support
// SwipeRefreshLayout, load-more when its list is scrolled to its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.*;

public class SmartRefreshLayout extends SwipeRefreshLayout implements h {
    private a_2 loadMoreListener;
    private boolean loadingMore;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(c listener) {
        setOnRefreshListener(() -> listener.a_(this));
    }

    public void a(a_2 listener) {
        loadMoreListener = listener;
    }

    /** Ends a refresh. */
    public void l() {
        setRefreshing(false);
    }

    /** Ends a load-more. */
    public void m() {
        loadingMore = false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                if (dy > 0 && !list.canScrollVertically(1) && !loadingMore && loadMoreListener != null) {
                    loadingMore = true;
                    loadMoreListener.a(SmartRefreshLayout.this);
                }
            }
        });
    }
}
