/*
 * Shows a SlidingTabLayout over a ViewPager with one FourItemOneFragment page per league title,
 * plus a search button that opens SearchActivity. initPager builds each page from the same index
 * of five parallel key arrays, then binds the tab strip to the pager.
 */
package com.fenvoza.melon.sixtyqi.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenvoza.melon.sixtyqi.R;
import com.fenvoza.melon.sixtyqi.activity.SearchActivity;
import com.fenvoza.melon.sixtyqi.adapter.TabPagerAdapter;
import com.fenvoza.melon.sixtyqi.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FourFragment extends BaseFragment {
    @Bind(R.id.four_tb)
    SlidingTabLayout fourTb;
    @Bind(R.id.four_vp)
    ViewPager fourVp;
    Context context;
    /**
     * The five arrays are parallel: index i in each describes the same page, so they must keep
     * equal length and order. For example, index 1 gives "premierleague_banner",
     * "premierleague_tj", "8" and "premierleague".
     */
    String[] bannerKeys = {
            "ucl_banner",
            "premierleague_banner",
            "bundesliga_banner",
            "laliga_banner",
            "seriea_banner"
    };
    String[] titles = {
            "欧冠",
            "英超",
            "德甲",
            "西甲",
            "意甲"
    };
    String[] tjKeys = {
            "ucl_tj",
            "premierleague_tj",
            "bundesliga_tj",
            "laliga_tj",
            "seriea_tj"
    };
    String[] leagueIds = {
            "5",
            "8",
            "22",
            "23",
            "21"
    };
    String[] leagueKeys = {
            "ucl",
            "premierleague",
            "bundesliga",
            "laliga",
            "seriea"
    };
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_four, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initPager();
        return view;
    }

    private void initPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i =0;i<titles.length;i++){
            // The loop is bounded by titles.length, so any key array shorter than titles would
            // throw ArrayIndexOutOfBoundsException.
            fragmentList.add(FourItemOneFragment.newInstance(bannerKeys[i],tjKeys[i],leagueIds[i],leagueKeys[i]));
        }
        TabPagerAdapter adapter =new TabPagerAdapter(getChildFragmentManager(),fragmentList,titles);
        fourVp.setAdapter(adapter);
        // setViewPager is called after setAdapter so the tab strip can build its tabs from the
        // adapter's pages.
        fourTb.setViewPager(fourVp);
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.four_search)
    public void onViewClicked() {
        startActivity(new Intent(context, SearchActivity.class));
    }
}
