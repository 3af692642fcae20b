/*
 * Supplies the pages of a rolling banner. Each page is an image inflated from banner_page_item
 * that shows a banner's picture with rounded corners and opens that banner's skip URL in the
 * in-app web page when tapped.
 */
package com.jaldavia.room.entrance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.pelridor.xchat_core.redpacket.bean.ActionDialogInfo;

import java.util.List;

/**
 * 房间Banner适配器
 */
public class RoomBannerAdapter extends StaticPagerAdapter {

    private final LayoutInflater inflater;
    private final Context context;
    private final List<ActionDialogInfo> banners;

    public RoomBannerAdapter(List<ActionDialogInfo> banners, Context context) {
        this.context = context;
        this.banners = banners;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // The pager passes a position below getCount, so the list is non-null whenever a page is
        // requested.
        final ActionDialogInfo info = banners.get(position);
        ImageView imageView = (ImageView) inflater.inflate(R.layout.banner_page_item, container, false);
        // R.drawable.ic_banner_default is the placeholder image passed to the loader, and
        // R.dimen.common_cover_round_size sets the corner rounding.
        ImageLoadUtils.loadRoundImage(context, info.getAlertWinPic(), imageView, R.dimen.common_cover_round_size, R.drawable.ic_banner_default);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebViewActivity.start(context, info.getSkipUrl());
            }
        });
        return imageView;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager has no position to request from it.
        return banners == null ? 0 : banners.size();
    }
}
