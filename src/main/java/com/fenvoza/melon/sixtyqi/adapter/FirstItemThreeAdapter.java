/*
 * A NewsDetailAdapter that takes the list before the context in its constructor and adds no
 * behavior.
 */
package com.fenvoza.melon.sixtyqi.adapter;

import android.content.Context;

import com.fenvoza.melon.sixtyqi.bean.NewsBean;

import java.util.List;

public class FirstItemThreeAdapter extends NewsDetailAdapter {
    public FirstItemThreeAdapter(List<NewsBean> news, Context context, String type) {
        super(context, news, type);
    }
}
