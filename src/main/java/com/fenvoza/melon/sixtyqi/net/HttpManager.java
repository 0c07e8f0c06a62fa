/*
 * One shared instance runs each request on a new thread: it reads the whole response, turns the
 * data array into NewsBean objects and posts the result to the main looper, so callbacks may touch
 * views. requestCode and loadType are copied into the ApiResult unchanged for the caller to tell
 * answers apart.
 */
package com.fenvoza.melon.sixtyqi.net;

import android.content.Context;
import android.os.*;

import com.fenvoza.melon.sixtyqi.bean.NewsBean;
import com.fenvoza.melon.sixtyqi.callback.DataCallback;

import org.json.*;

import java.net.URL;
import java.util.*;

/**
 * GETs {"data":[...]} off the main thread and calls back on it.
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void request(Context context, DataCallback callback, String url, int requestCode, int mode, int loadType) {
        ApiResult result = new ApiResult();
        result.requestCode = requestCode;
        result.loadType = loadType;
        new Thread(() -> {
            try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
                // The \A delimiter makes next() return the whole stream as one token; an empty
                // body throws, and the request ends in onDataFailed.
                JSONArray items = new JSONObject(in.useDelimiter("\\A").next()).optJSONArray("data");
                // A missing or null data field leaves result.data null, which is still reported
                // through onDataLoaded.
                if (items != null) {
                    List<NewsBean> news = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        // id and title are required: one item lacking either throws, and the whole
                        // request fails; img falls back to an empty string.
                        news.add(new NewsBean(item.getString("id"), item.getString("title"), item.optString("img")));
                    }
                    result.data = news;
                }
                // The ApiResult is filled entirely before posting, and the main thread reads it
                // only inside the posted callback.
                mainHandler.post(() -> callback.onDataLoaded(result));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onDataFailed(result));
            }
        }).start();
    }
}
