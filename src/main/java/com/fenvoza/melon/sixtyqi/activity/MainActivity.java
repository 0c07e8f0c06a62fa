/*
 * Builds the four-tab start screen: a ViewPager whose TabPagerAdapter holds one fragment per tab,
 * and a TabLayout that takes its tabs and labels from that pager's page titles.
 */
package com.fenvoza.melon.sixtyqi.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.fenvoza.melon.sixtyqi.R;
import com.fenvoza.melon.sixtyqi.adapter.TabPagerAdapter;
import com.fenvoza.melon.sixtyqi.fragment.*;

import java.util.Arrays;

public class MainActivity extends AppCompatActivity {
    /**
     * Labels are matched to the fragment list by index, so both must keep the same order and
     * length.
     */
    String[] titles = {"首页", "英雄联盟", "KPL", "足球"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.main_vp);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), Arrays.<Fragment>asList(FirstItemFragment.newInstance(),
                FirstItemTwoFragment.newInstance(), FirstItemThreeFragment.newInstance(), new FourFragment()), titles));
        ((TabLayout) findViewById(R.id.main_tb)).setupWithViewPager(pager);
    }
}
