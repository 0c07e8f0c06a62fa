/*
 * Keeps one page-numbered list per channel. The first page loads when the view is made, a pull
 * resets to page 1 and replaces the list, and scrolling to the end asks for the next page and
 * appends it. Each request passes loadType 0 to replace or 1 to append through HttpManager, which
 * echoes it in ApiResult, so onDataLoaded can choose between clearing and appending and pick which
 * spinner to stop.
 */
package com.fenvoza.melon.sixtyqi.fragment;

import android.os.Bundle;
import android.support.v7.widget.*;
import android.view.*;

import butterknife.*;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvoza.melon.sixtyqi.R;
import com.fenvoza.melon.sixtyqi.adapter.NewsDetailAdapter;
import com.fenvoza.melon.sixtyqi.base.BaseFragment;
import com.fenvoza.melon.sixtyqi.bean.NewsBean;
import com.fenvoza.melon.sixtyqi.callback.DataCallback;
import com.fenvoza.melon.sixtyqi.net.*;

import java.util.*;

/**
 * A refreshable, paged news list of one channel.
 */
public class ViewPagerItemFragment extends BaseFragment implements DataCallback {
    @Bind(R.id.list_recycler)
    RecyclerView listRecycler;
    @Bind(R.id.list_refresh)
    SmartRefreshLayout listRefresh;
    NewsDetailAdapter newsAdapter;
    /**
     * The 1-based page the next request asks for; load-more raises it and refresh resets it.
     */
    int currentPage = 1;
    List<NewsBean> newsList = new ArrayList<>();

    public static ViewPagerItemFragment newInstance(String channelId, String type) {
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("type", type);
        ViewPagerItemFragment fragment = new ViewPagerItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on fragment_list's root tag are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_list, null);
        ButterKnife.bind(this, view);
        // Each new view gets a new adapter over the same newsList, so rows loaded earlier reappear
        // at once; type comes from the arguments and travels to every detail opened.
        newsAdapter = new NewsDetailAdapter(getActivity(), newsList, getArguments().getString("type"));
        listRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecycler.setAdapter(newsAdapter);
        listRefresh.setOnRefreshListener(refreshLayout -> {
            // Resetting the page before the request makes the answer replace the whole list.
            currentPage = 1;
            loadNews(0);
        });
        listRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised first because loadNews reads currentPage when it builds the URL.
            currentPage += 1;
            loadNews(1);
        });
        return view;
    }

    @Override
    protected void loadData() {
        loadNews(0);
    }

    private void loadNews(int loadType) {
        // For example, a second load-more on channel s9 asks for ...&channel=s9&page=3; 10006 is
        // copied into the result's requestCode.
        HttpManager.getInstance().request(getActivity(), this, "http://news.example/api/mixed/getpcList?by=sportsqq&channel="
                + getArguments().getString("channelId") + "&page=" + currentPage, 10006, 1, loadType);
    }

    @Override
    public void onDataLoaded(ApiResult apiResult) {
        // A null data field leaves the list as it is and stops neither spinner.
        if (apiResult.data == null) return;
        // Refresh answers replace the list and load-more answers append, so ten items from page 1
        // plus ten from page 2 make twenty rows.
        if (apiResult.loadType == 0) newsList.clear();
        newsList.addAll((List<NewsBean>) apiResult.data);
        newsAdapter.notifyDataSetChanged();
        if (apiResult.loadType == 0) listRefresh.finishRefresh();
        else listRefresh.finishLoadMore();
    }

    @Override
    public void onDataFailed(ApiResult apiResult) {
    }
}
