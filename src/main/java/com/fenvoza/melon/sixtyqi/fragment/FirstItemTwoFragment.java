/*
 * Hosts a row of tabs over a ViewPager with one child page per title, plus four buttons that open
 * schedule and team screens. setupViews creates the pages from the parallel titles and channelIds
 * arrays and links the tabs to the pager. The fragment itself issues no network requests.
 */
package com.fenvoza.melon.sixtyqi.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvoza.melon.sixtyqi.R;
import com.fenvoza.melon.sixtyqi.activity.JoinTeamActivity;
import com.fenvoza.melon.sixtyqi.activity.MoreChannelActivity;
import com.fenvoza.melon.sixtyqi.adapter.TabPagerAdapter;
import com.fenvoza.melon.sixtyqi.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FirstItemTwoFragment extends BaseFragment {
    @Bind(R.id.two_tb)
    TabLayout twoTb;
    @Bind(R.id.two_vp)
    ViewPager twoVp;
    Context context;
    /**
     * titles and channelIds are read pairwise by index, so both must list the same number of
     * entries in matching order. The loop is bounded by titles.length, so a shorter channelIds
     * would throw ArrayIndexOutOfBoundsException.
     */
    String[] titles = {"英雄联盟", "LPL", "LCK", "FPX", "RNG", "IG"};
    String[] channelIds = {"L1", "L2", "L3", "L4", "L5", "L6"};

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_first_itemtwo, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        setupViews();
        return view;
    }

    public static FirstItemTwoFragment newInstance() {
        Bundle args = new Bundle();
        FirstItemTwoFragment fragment = new FirstItemTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i =0;i<titles.length;i++){
            // Page i gets channelIds[i] and the tab label titles[i]; for example, the second page
            // uses "L2" under the title "LPL".
            fragmentList.add(ViewPagerItemFragment.newInstance(channelIds[i],"1"));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        TabPagerAdapter adapter =new TabPagerAdapter(getChildFragmentManager(),fragmentList,titles);
        twoVp.setAdapter(adapter);
        twoVp.setOffscreenPageLimit(0);
        // Linking the tabs after the adapter is set lets the TabLayout build its tabs from the
        // pager's pages.
        twoTb.setupWithViewPager(twoVp);
        twoTb.setSelectedTabIndicator(R.mipmap.sy3_xw_dh_xhx);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.first_itemtwo_jfsc_tts, R.id.first_itemtwo_jfsc_xzs, R.id.first_itemtwo_jfsc_rws, R.id.first_itemtwo_csdw})
    public void onViewClicked(View view) {
        // Three buttons open MoreChannelActivity with a title and a channelId; the csdw button
        // opens JoinTeamActivity with channel "s9" and no title extra.
        switch (view.getId()) {
            case R.id.first_itemtwo_jfsc_tts:
                openMoreChannel("淘汰赛", "getOnegames");
                break;
            case R.id.first_itemtwo_jfsc_xzs:
                openMoreChannel("小组赛", "getGroupgames");
                break;
            case R.id.first_itemtwo_jfsc_rws:
                openMoreChannel("入围赛", "getIngames");
                break;
            case R.id.first_itemtwo_csdw:
                Intent intent = new Intent(context, JoinTeamActivity.class);
                intent.putExtra("channel", "s9");
                startActivity(intent);
                break;
        }
    }

    private void openMoreChannel(String title, String channelId) {
        startActivity(new Intent(context, MoreChannelActivity.class)
                .putExtra("title", title)
                .putExtra("channelId", channelId));
    }
}
