/*
 * Binds NewsBean items to item_news rows: each row shows the title and a rounded image loaded
 * through ImageLoader, and a tap opens AllNewsDetailsActivity on the article URL built from the
 * item id. The list is held by reference, so its owner changes it and then calls
 * notifyDataSetChanged.
 */
package com.fenvoza.melon.sixtyqi.adapter;

import android.content.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.fenvoza.melon.sixtyqi.R;
import com.fenvoza.melon.sixtyqi.activity.AllNewsDetailsActivity;
import com.fenvoza.melon.sixtyqi.bean.NewsBean;
import com.fenvoza.melon.sixtyqi.utils.image.*;

import java.util.List;

public class NewsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<NewsBean> news;
    private final String type;

    public NewsDetailAdapter(Context context, List<NewsBean> news, String type) {
        this.context = context;
        this.news = news;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous holder is enough because binding looks the row's views up by id each
        // time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewsBean bean = news.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.item_news_title)).setText(bean.getTitle());
        // The radius 6 is in bitmap pixels; the app icon shows while the image loads and if
        // loading fails.
        ImageLoader.loadImage(context, new RoundedCornersTransform(context, 6), bean.getImg(), view.findViewById(R.id.item_news_img), R.mipmap.ic_app);
        // The listener is set on every bind and captures the bean, not the position, so a recycled
        // row always opens the item it now shows.
        view.setOnClickListener(v -> context.startActivity(new Intent(context, AllNewsDetailsActivity.class)
                .putExtra("news_detail", "http://news.example/api/mixed/art?id=" + bean.getId())
                .putExtra("type", type)));
    }

    @Override
    public int getItemCount() {
        return news.size();
    }
}
