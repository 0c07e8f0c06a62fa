// Stand-in for the XBanner library, which no registry serves: a ViewPager of one ImageView per
// image, the titles shown by a PagerTitleStrip.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.*;
import android.util.AttributeSet;
import android.view.*;
import android.widget.ImageView;

import java.util.List;

/**
 * This stub is itself the ViewPager, so getAdapter() and getChildAt() reach its pages directly;
 * the library's XBanner is a RelativeLayout holding its own pager.
 */
public class XBanner extends ViewPager {
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener clickListener;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutParams params = new LayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        addView(new PagerTitleStrip(context), params);
    }

    public void setData(List<String> images, List<String> titles) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(getContext());
                view.setOnClickListener(v -> clickListener.onItemClick(XBanner.this, images.get(position), v, position));
                bannerAdapter.loadBanner(XBanner.this, images.get(position), view, position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
