/*
 * Shows a user's gift wall and medal wall as two grids, each with a placeholder view for an empty
 * list. On creation the fragment reads the uid argument, keeps it as requestUid and asks
 * GloryPresenter for both lists. The presenter passes each result back through onGiftWallLoaded or
 * onXunzhangLoaded, together with the uid it belongs to, and results for any other uid are
 * ignored. Each grid's adapter is built on the first data and refreshed with replaceAll
 * afterwards.
 */
package com.jaldavia.user.main.data.glory;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.SvgaUtil;
import com.jaldavia.service.api.user.bean.GloryBean2;
import com.jaldavia.service.api.user.bean.UsersGiftWall;
import com.jaldavia.service.api.user.bean.XunZhang;
import com.jaldavia.ui.adapter.BaseAdapterHelper;
import com.jaldavia.ui.adapter.ListAdapter;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.jaldavia.user.R;
import com.jaldavia.user.R2;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

/**
 * 个人详情荣耀页(礼物墙和勋章墙)
 */
public class GloryFragment extends MVPBaseFragment<IGloryView, GloryPresenter> implements IGloryView {
    /**
     * Set in onCreate from the "uid" argument and compared against the uid carried by each result.
     */
    private long requestUid;   // 当前正在请求的uid
    @BindView(R2.id.user_gv_gift_wall)
    GridView userGvGiftWall;

    @BindView(R2.id.user_tv_gift_wall_no)
    View userVNoGift;

    @BindView(R2.id.user_gv_xunzhang_wall)
    GridView userXunzhangWall;
    @BindView(R2.id.user_tv_xunzhang_wall_no)
    View userXunzhangVNoGift;

    private ListAdapter<XunZhang> xunzhangAdapter;
    private ListAdapter<UsersGiftWall> giftWallAdapter;


    private void showGiftWall(List<UsersGiftWall> giftWalls) {
        // A null or empty list hides the grid and shows the placeholder, and the early return
        // leaves the adapter untouched.
        if (giftWalls == null || giftWalls.size() <= 0) {
            userGvGiftWall.setVisibility(View.GONE);
            userVNoGift.setVisibility(View.VISIBLE);
            return;
        }

        userVNoGift.setVisibility(View.GONE);
        userGvGiftWall.setVisibility(View.VISIBLE);
        userGvGiftWall.setClickable(false);

        // The adapter is created once with the first list and bound to the grid; later loads swap
        // its data instead of building a new one.
        if (giftWallAdapter == null) {
            giftWallAdapter = new ListAdapter<UsersGiftWall>(R.layout.user_info_glory_item, giftWalls) {
                @Override
                public void convert(BaseAdapterHelper helper, UsersGiftWall item, int position) {
                    ImageView gifView = (ImageView) helper.getView(R.id.user_iv_item_photo);
                    ImageLoadUtils.loadImage(gifView.getContext(), item.getPicUrl(), gifView);
                    // Builds two lines of coloured text, the gift name above "X" and the received
                    // count, so a gift named Rose with count 3 shows Rose on top and X3 below.
                    String giftInfo = "<font color='#333333'>" + item.getGiftName() + "</font>" + "<br>" +
                            "<font color='#FF8D1F'>X" + item.getReciveCount() + "</font>";
                    // Html.fromHtml with a flags argument exists only from API 24, so older
                    // devices use the single-argument form.
                    if (Build.VERSION.SDK_INT >= 24) {
                        helper.setText(R.id.user_tv_gift, Html.fromHtml(giftInfo, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        helper.setText(R.id.user_tv_gift, Html.fromHtml(giftInfo));
                    }

                }
            };

            userGvGiftWall.setAdapter(giftWallAdapter);
        } else {
            giftWallAdapter.replaceAll(giftWalls);
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.user_fragment_golry;
    }

    @Override
    protected GloryPresenter createPresenter() {
        return new GloryPresenter();
    }

    @Override
    public void findView() {

    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {

    }

    @Override
    public void onGiftWallLoaded(GloryBean2 gloryBean, long uid) {
        // Ignores results for any uid other than the one this fragment requested; onXunzhangLoaded
        // applies the same filter.
        if (uid == requestUid) {
            showGiftWall(gloryBean.getUsersGiftWalls());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an attached activity no requests are made.
        if (getActivity() == null) {
            return;
        }
        Bundle arguments = getArguments();
        requestUid = arguments.getLong("uid");
        // Both requests start together and their results arrive separately through the presenter's
        // event handlers, so either wall may fill first.
        presenter.requestGiftGlory(requestUid);
        presenter.requestXunZhang(requestUid);
    }

    @Override
    public void onXunzhangLoaded(List<XunZhang> xunZhangs, long uid) {
        if (uid == requestUid) {
            showXunzhangWall(xunZhangs);
        }
    }

    private void showXunzhangWall(List<XunZhang> xunZhangs) {
        if (xunZhangs == null || xunZhangs.size() <= 0) {
            userXunzhangWall.setVisibility(View.GONE);
            userXunzhangVNoGift.setVisibility(View.VISIBLE);
            return;
        }

        userXunzhangVNoGift.setVisibility(View.GONE);
        userXunzhangWall.setVisibility(View.VISIBLE);
        userXunzhangWall.setClickable(false);

        if (xunzhangAdapter == null) {
            xunzhangAdapter = new ListAdapter<XunZhang>(R.layout.user_info_glory_item, xunZhangs) {
                @Override
                public void convert(BaseAdapterHelper helper, XunZhang item, int position) {
                    // The item layout is shared with the gift wall, so user_iv_item_photo must be
                    // an SVGAImageView for this cast; because SVGAImageView extends ImageView, the
                    // gift wall can use it as a plain ImageView.
                    SVGAImageView gifView = (SVGAImageView) helper.getView(R.id.user_iv_item_photo);
                    // Prefer the SVGA animation, fall back to the static image
                    if (!TextUtils.isEmpty(item.getVggUrl())) {
                        SvgaUtil.INSTANCE.startSvgaFromNet(gifView, item.getVggUrl());
                    } else {
                        ImageLoadUtils.loadImage(gifView.getContext(), item.getUrl(), gifView);
                    }

                    helper.setText(R.id.user_tv_gift, item.getName());
                }
            };

            userXunzhangWall.setAdapter(xunzhangAdapter);
        } else {
            xunzhangAdapter.replaceAll(xunZhangs);
        }
    }

}
