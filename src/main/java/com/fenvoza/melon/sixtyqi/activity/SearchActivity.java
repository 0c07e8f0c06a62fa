/*
 * Searches news by keyword. Pressing the keyboard action in the search box sends the typed text to
 * the list API through HttpManager, and each answer replaces what the list shows. The list and its
 * adapter share the news field, so the callback only refills that list and notifies.
 */
package com.fenvoza.melon.sixtyqi.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.*;
import android.widget.EditText;

import com.fenvoza.melon.sixtyqi.R;
import com.fenvoza.melon.sixtyqi.adapter.NewsDetailAdapter;
import com.fenvoza.melon.sixtyqi.bean.NewsBean;
import com.fenvoza.melon.sixtyqi.callback.DataCallback;
import com.fenvoza.melon.sixtyqi.net.*;

import java.util.*;

public class SearchActivity extends AppCompatActivity implements DataCallback {
    List<NewsBean> news = new ArrayList<>();
    /**
     * Type "1" goes out as the type extra of every detail opened from these results.
     */
    NewsDetailAdapter adapter = new NewsDetailAdapter(this, news, "1");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        RecyclerView list = findViewById(R.id.search_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) findViewById(R.id.search_box)).setOnEditorActionListener((view, actionId, event) -> {
            // Uri.encode percent-encodes the text, so a keyword with spaces, & or Chinese
            // characters stays one query value; loadType 0 is passed but this screen always
            // replaces the list anyway.
            HttpManager.getInstance().request(this, this, "http://news.example/api/mixed/getpcList?by=sportsqq&keyword="
                    + Uri.encode(view.getText().toString()), 10006, 1, 0);
            // Returning true consumes every editor action, whatever its id, so Enter, Done or
            // Search each start a search.
            return true;
        });
    }

    @Override
    public void onDataLoaded(ApiResult apiResult) {
        // Clearing before the null check means an answer without data leaves the list empty rather
        // than showing the previous search.
        news.clear();
        if (apiResult.data != null) news.addAll((List<NewsBean>) apiResult.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataFailed(ApiResult apiResult) {
    }
}
