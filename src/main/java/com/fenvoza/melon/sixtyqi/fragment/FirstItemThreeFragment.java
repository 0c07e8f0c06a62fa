/*
 * Shows a tab with a horizontal recommendation row, four shortcut buttons that open data or team
 * screens, and a vertical news list paged by pull-to-refresh and load-more. createView binds the
 * views and sets up both lists, and loadData then requests the recommendation items and the first
 * news page. Replies come back to onDataLoaded, which picks the target list by request code and
 * uses the request's loadType to replace or extend the news list. currentPage is shared between
 * the refresh listeners and loadNews, and each listener updates it before the request that reads
 * it.
 */
package com.fenvoza.melon.sixtyqi.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenvoza.melon.sixtyqi.R;
import com.fenvoza.melon.sixtyqi.activity.JoinTeamActivity;
import com.fenvoza.melon.sixtyqi.activity.KPLActivity;
import com.fenvoza.melon.sixtyqi.adapter.NewsDetailAdapter;
import com.fenvoza.melon.sixtyqi.base.BaseFragment;
import com.fenvoza.melon.sixtyqi.bean.NewsBean;
import com.fenvoza.melon.sixtyqi.callback.DataCallback;
import com.fenvoza.melon.sixtyqi.net.ApiResult;
import com.fenvoza.melon.sixtyqi.net.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class FirstItemThreeFragment extends BaseFragment implements DataCallback {
    @Bind(R.id.first_item_three_recycler)
    RecyclerView firstItemThreeRecycler;
    @Bind(R.id.first_item_three_refresh)
    SmartRefreshLayout firstItemThreeRefresh;
    @Bind(R.id.first_item_three_tj)
    RecyclerView firstItemThreeTj;
    /**
     * Set from getActivity in createView before setupViews, since both adapters and the click
     * intents use it.
     */
    Context context;
    NewsDetailAdapter newsAdapter;
    NewsDetailAdapter tjAdapter;
    /**
     * The page number placed in the news URL. Refresh sets it back to 1 and load-more adds 1
     * first, so the third load-more after a refresh requests page 4.
     */
    int currentPage = 1;
    /**
     * Both lists are given to adapters in setupViews and afterwards only cleared and refilled,
     * never reassigned.
     */
    List<NewsBean> newsList = new ArrayList<>();
    List<NewsBean> tjList = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.first_item_three, null);
        // Must run before setupViews, which uses the bound RecyclerViews and the refresh layout.
        ButterKnife.bind(this, view);
        context = getActivity();
        setupViews();
        return view;
    }

    public static FirstItemThreeFragment newInstance() {
        Bundle args = new Bundle();
        FirstItemThreeFragment fragment = new FirstItemThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews() {
        newsAdapter = new NewsDetailAdapter(context, newsList, "3");
        firstItemThreeRecycler.setLayoutManager(new LinearLayoutManager(context));
        firstItemThreeRecycler.setAdapter(newsAdapter);

        // Horizontal and not reversed, so the recommendation row scrolls sideways from its start
        // edge.
        firstItemThreeTj.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        tjAdapter = new NewsDetailAdapter(context, tjList, "2");
        firstItemThreeTj.setAdapter(tjAdapter);

        firstItemThreeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset comes before loadNews because the URL is built from currentPage at
                // call time.
                currentPage = 1;
                loadNews(0);
            }
        });
        firstItemThreeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advancing first makes the request target the page after the last one shown.
                currentPage += 1;
                loadNews(1);
            }
        });

    }

    @Override
    protected void loadData() {
        // Two independent requests; each reply is recognized by its request code, so their arrival
        // order does not matter.
        loadTjData();
        loadNews(0);
    }

    @OnClick({R.id.first_item_three_xs, R.id.first_item_three_hero, R.id.first_item_three_glhq, R.id.first_item_three_zd})
    public void onViewClicked(View view) {
        // Three of the buttons go through openKplActivity with a channel key, a title and a
        // number; the glhq button opens JoinTeamActivity instead, passing channel "KPL" and its
        // own title.
        switch (view.getId()) {
            case R.id.first_item_three_xs:
                openKplActivity("getPlayerD", "选手数据", 2);
                break;
            case R.id.first_item_three_hero:
                openKplActivity("getHeroD", "英雄数据", 3);
                break;
            case R.id.first_item_three_glhq:
                startActivity(new Intent(context, JoinTeamActivity.class).putExtra("channel", "KPL").putExtra("title", "各路豪强"));
                break;
            case R.id.first_item_three_zd:
                openKplActivity("getTeamD", "战队数据", 1);
                break;
        }
    }

    /**
     * Bundles the three extras KPLActivity is started with; num differs per button: 1 for zd, 2
     * for xs and 3 for hero.
     */
    private void openKplActivity(String channel, String title, int num) {
        startActivity(new Intent(context, KPLActivity.class).putExtra("channel", channel).putExtra("title", title).putExtra("num", num));
    }

    private void loadTjData() {
        HttpManager.getInstance().request(context, this,
                "http://news.example/api/mixed/getpcList?by=sportsqq&channel=kpl_tj",
                100005,
                1,
                1);
    }

    /**
     * loadType comes back as apiResult.loadType. 0 replaces the list and 1 appends the next page.
     */
    private void loadNews(int loadType) {
        HttpManager.getInstance().request(context, this,
                "http://news.example/api/mixed/getpcList?by=sportsqq&channel=147115&page=" + currentPage,
                10006,
                1,
                loadType);
    }

    @Override
    public void onDataLoaded(ApiResult apiResult) {
        // Null payloads are ignored, leaving the shown items unchanged; the cast takes the payload
        // to be a List of NewsBean.
        if (apiResult.requestCode == 100005) {
            if (apiResult.data == null) return;
            List<NewsBean> newsBeen = (List<NewsBean>) apiResult.data;
            tjList.clear();
            tjList.addAll(newsBeen);
            tjAdapter.notifyDataSetChanged();
        } else if (apiResult.requestCode == 10006) {
            if (apiResult.data == null) return;
            List<NewsBean> newsBeen = (List<NewsBean>) apiResult.data;
            // A loadType of 0 replaces the list and stops the refresh animation; any other value
            // appends and stops the load-more animation. With 10 shown items, a 10-item append
            // yields 20.
            if (apiResult.loadType == 0) {
                newsList.clear();
                newsList.addAll(newsBeen);
                newsAdapter.notifyDataSetChanged();
                firstItemThreeRefresh.finishRefresh();
            } else {
                newsList.addAll(newsBeen);
                newsAdapter.notifyDataSetChanged();
                firstItemThreeRefresh.finishLoadMore();
            }
        }
    }

    @Override
    public void onDataFailed(ApiResult apiResult) {

    }

}
