/*
 * Shows a home tab made of a banner carousel, a horizontally turning recommendation row and a
 * paged two-column news grid, each filled from its own list request. createView binds the views
 * and wires adapters and listeners through setupViews, and loadData then fires the three requests.
 * Every response reaches onDataLoaded, which routes it by request code and refills the list that
 * the matching adapter or banner already holds. The grid's pull-to-refresh and load-more listeners
 * share currentPage with loadNews, and the loadType each request carries decides whether the reply
 * replaces or extends the grid.
 */
package com.fenvoza.melon.sixtyqi.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cdflynn.android.library.turn.TurnLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenvoza.melon.sixtyqi.R;
import com.fenvoza.melon.sixtyqi.activity.AllNewsDetailsActivity;
import com.fenvoza.melon.sixtyqi.adapter.FirstItemThreeAdapter;
import com.fenvoza.melon.sixtyqi.adapter.NewsDetailAdapter;
import com.fenvoza.melon.sixtyqi.base.BaseFragment;
import com.fenvoza.melon.sixtyqi.bean.NewsBean;
import com.fenvoza.melon.sixtyqi.callback.DataCallback;
import com.fenvoza.melon.sixtyqi.net.ApiResult;
import com.fenvoza.melon.sixtyqi.net.HttpManager;
import com.fenvoza.melon.sixtyqi.utils.ScreenUtils;
import com.fenvoza.melon.sixtyqi.utils.image.ImageLoader;
import com.fenvoza.melon.sixtyqi.utils.image.RoundedCornersTransform;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class FirstItemFragment extends BaseFragment implements DataCallback {
    @Bind(R.id.first_item_banner)
    XBanner firstItemBanner;
    @Bind(R.id.first_item_tj_recycler)
    RecyclerView firstItemTjRecycler;
    @Bind(R.id.first_item_xw_recycler)
    RecyclerView firstItemXwRecycler;
    @Bind(R.id.first_item_xw_refresh)
    SmartRefreshLayout firstItemXwRefresh;
    /**
     * The activity captured in createView; the adapters, the banner image loader and the click
     * intents all use it, so it must be set before setupViews runs.
     */
    Context context;
    List<String> bannerImages = new ArrayList<>();
    List<String> bannerTitles = new ArrayList<>();
    FirstItemThreeAdapter xwAdapter;
    NewsDetailAdapter tjAdapter;
    TurnLayoutManager tjLayoutManager;
    /**
     * The page number placed in the news URL. Pull-to-refresh resets it to 1 and each load-more
     * adds 1 before the request, so after two load-mores the next request asks for page 3.
     */
    int currentPage = 1;//新闻默认第一页
    /**
     * These list objects are handed to adapters in setupViews and are only ever cleared and
     * refilled, never reassigned.
     */
    List<NewsBean> xwNews = new ArrayList<>();
    /**
     * Keeps the full items behind the banner pages so a click at a position can look up that
     * item's id; it is refilled from the same response as bannerImages and bannerTitles.
     */
    List<NewsBean> bannerNews = new ArrayList<>();
    List<NewsBean> tjNews = new ArrayList<>();
    /**
     * Channel keys appended to the list URL; the request code sent with each decides which branch
     * of onDataLoaded handles the reply.
     */
    String bannerChannel = "zh_banner";
    String tjChannel = "zh_tj";
    String newsChannel = "1";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_first_item, null);
        // Binding must happen before setupViews, which dereferences the four bound fields.
        ButterKnife.bind(this, view);
        context = getActivity();
        setupViews();
        return view;
    }

    public static FirstItemFragment newInstance() {
        Bundle args = new Bundle();
        FirstItemFragment fragment = new FirstItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews() {
        xwAdapter = new FirstItemThreeAdapter(xwNews, context, "1");
        // Two columns, so items fill row by row: items 0 and 1 share the first row, items 2 and 3
        // the second.
        firstItemXwRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        firstItemXwRecycler.setAdapter(xwAdapter);

        tjLayoutManager = new TurnLayoutManager(context, Gravity.END, TurnLayoutManager.HORIZONTAL, 400, 20, true);
        firstItemTjRecycler.setLayoutManager(tjLayoutManager);
        tjAdapter = new NewsDetailAdapter(context, tjNews,"1");
        firstItemTjRecycler.setAdapter(tjAdapter);

        // The banner height is half the screen width, keeping a 2:1 shape on any device; on a
        // 1080-pixel-wide screen it is 540 pixels tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(context) /2);
        firstItemBanner.setLayoutParams(layoutParams);
        firstItemBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Intent intent =new Intent(context, AllNewsDetailsActivity.class);
                // The position indexes bannerNews, which onDataLoaded fills from the same response
                // as the images, so page n opens the article of item n.
                intent.putExtra("news_detail","http://news.example/api/mixed/art?id="+bannerNews.get(position).getId());
                intent.putExtra("type","1");
                context.startActivity(intent);
            }
        });
        firstItemBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each model is one of the image URL strings given to setData, which is why the
                // cast to String holds.
                ImageLoader.loadImage(context, new RoundedCornersTransform(context, 6), (String) model, (ImageView) view, R.mipmap.ic_app);
            }
        });

        firstItemXwRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset comes first because loadNews reads currentPage when it builds the URL.
                currentPage = 1;
                loadNews(0);
            }
        });
        firstItemXwRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment comes first so the URL asks for the page after the last one shown.
                currentPage += 1;
                loadNews(1);
            }
        });
    }

    @Override
    protected void loadData() {
        // Three separate requests; because replies are matched by request code, the handler does
        // not depend on which one arrives first.
        loadBannerData();
        loadTjData();
        loadNews(0);
    }

    private void loadBannerData() {
        HttpManager.getInstance().request(context, this,
                "http://news.example/api/mixed/getpcList?by=sportsqq&channel=" + bannerChannel,
                10001,
                1,
                1);
    }

    private void loadTjData() {
        HttpManager.getInstance().request(context, this,
                "http://news.example/api/mixed/getpcList?by=sportsqq&channel=" + tjChannel,
                100005,
                1,
                1);
    }

    /**
     * loadType is expected back as apiResult.loadType. 0 replaces the grid and any other value
     * appends to it.
     */
    private void loadNews(int loadType) {
        HttpManager.getInstance().request(context, this,
                "http://news.example/api/mixed/getpcList?by=sportsqq&channel=" + newsChannel + "&page=" + currentPage,
                10006,
                1,
                loadType);
    }

    @Override
    public void onDataLoaded(ApiResult apiResult) {
        // Each branch ignores a null payload and leaves the current content unchanged.
        if (apiResult.requestCode == 10001) {
            if (apiResult.data == null) return;
            // This unchecked cast takes the payload for these request codes to be a List of
            // NewsBean.
            List<NewsBean> newsBeen = (List<NewsBean>) apiResult.data;
            bannerImages.clear();
            bannerTitles.clear();
            for (int i = 0; i < newsBeen.size(); i++) {
                bannerImages.add(newsBeen.get(i).getImg());
                bannerTitles.add(newsBeen.get(i).getTitle());
            }
            // The lists are replaced rather than appended, so banner pages and clicks match the
            // latest response.
            bannerNews.clear();
            bannerNews.addAll(newsBeen);
            firstItemBanner.setData(bannerImages, bannerTitles);
        }else if (apiResult.requestCode == 100005){
            if (apiResult.data == null) return;
            List<NewsBean> newsBeen = (List<NewsBean>) apiResult.data;
            tjNews.clear();
            tjNews.addAll(newsBeen);
            tjAdapter.notifyDataSetChanged();
        }else if (apiResult.requestCode == 10006){
            if (apiResult.data == null) return;
            List<NewsBean> newsBeen = (List<NewsBean>) apiResult.data;
            // A loadType of 0 comes from the initial load or pull-to-refresh, so it replaces the
            // grid and ends the refresh animation. Any other value comes from load-more, so it
            // appends and ends the load-more animation. For example, 10 shown items plus a 10-item
            // page 2 give 20.
            if (apiResult.loadType == 0) {
                xwNews.clear();
                xwNews.addAll(newsBeen);
                xwAdapter.notifyDataSetChanged();
                firstItemXwRefresh.finishRefresh();
            }else {
                xwNews.addAll(newsBeen);
                xwAdapter.notifyDataSetChanged();
                firstItemXwRefresh.finishLoadMore();
            }
        }
    }

    @Override
    public void onDataFailed(ApiResult apiResult) {

    }
}
