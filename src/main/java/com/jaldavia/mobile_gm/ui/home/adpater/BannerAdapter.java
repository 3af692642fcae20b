/*
 * Pager adapter for a looping banner carousel. The base class repeats pages based on getRealCount,
 * and getView builds one image page per banner. Each page loads its picture and, on click, passes
 * the banner to an optional listener and reports an analytics event.
 */
package com.jaldavia.mobile_gm.ui.home.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.pelridor.xchat_core.home.BannerInfo;
import com.pelridor.xchat_framework.thirdsdk.umeng.UmengEventUtil;

import java.util.List;

public class BannerAdapter extends LoopPagerAdapter {

    private List<BannerInfo> banners;
    private OnItemClickListener listener;
    private Context context;
    private LayoutInflater inflater;

    public BannerAdapter(RollPagerView viewPager, List<BannerInfo> banners, OnItemClickListener listener) {
        super(viewPager);
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public int getRealCount() {
        // A null list yields zero pages instead of throwing.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        final BannerInfo item = banners.get(position);
        // The inflater and context are created from the first container seen and reused for every
        // later page.
        if (inflater == null) {
            context = container.getContext();
            inflater = LayoutInflater.from(context);
        }
        ImageView imageView = (ImageView) inflater.inflate(R.layout.banner_page_item, container, false);
        ImageLoadUtils.loadImage(context, item.getBannerPic(), imageView);
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
            // Reports a one-based position, so the first banner, at position 0, is sent as 1.
            UmengEventUtil.getInstance().reportHomeBanner(context, item.getBannerId(), position + 1);
        });
        return imageView;
    }

    public interface OnItemClickListener {
        void onItemClick(BannerInfo bannerInfo);
    }
}
