/*
 * Feeds banner images to a looping RollPagerView. getRealCount reports the real number of banners,
 * and the pager uses it to wrap positions. getView inflates one image per position and loads its
 * picture. A tap forwards the banner to the registered listener, if there is one, and reports an
 * analytics event.
 */
package com.jaldavia.home.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.home.bean.RecommendBannerInfo;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.pelridor.xchat_framework.thirdsdk.umeng.UmengEventUtil;

import java.util.List;

public class RecommendBannerAdapter extends LoopPagerAdapter {
    private final Context context;
    /**
     * This is the caller's list itself, not a copy, so later changes to it change what the adapter
     * shows.
     */
    private final List<RecommendBannerInfo> banners;
    private final LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    public RecommendBannerAdapter(RollPagerView viewPager, Context context
        , List<RecommendBannerInfo> banners) {
        super(viewPager);
        this.context = context;
        this.banners = banners;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // position is a real index from 0 up to getRealCount() - 1.
        RecommendBannerInfo bannerInfo = banners.get(position);
        ImageView imageView = (ImageView) inflater.inflate(R.layout.banner_page_item, container, false);
        ImageLoadUtils.loadImage(context, bannerInfo.getAlertWinPic(), imageView);
        imageView.setOnClickListener(v -> {
                // The listener is read into a local once, so a listener set to null between the
                // check and the call cannot cause a crash.
                OnItemClickListener listener = itemClickListener;
                if (listener != null) {
                    listener.onItemClick(bannerInfo);
                }
                // The position is reported 1-based: tapping the first banner, at position 0,
                // reports 1.
                UmengEventUtil.getInstance().reportHomeBanner(context, bannerInfo.getActId(), position + 1);
            }
        );
        return imageView;
    }

    @Override
    public int getRealCount() {
        return banners.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecommendBannerInfo bannerInfo);
    }
}
