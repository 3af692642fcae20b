/*
 * Shows exchangeable tools in a three-column grid and plays their preview animations. onCreate
 * asks the presenter for the list, and showExchangeTool passes the items to setItems. setItems
 * builds the adapter, layout and click handlers on the first call and only swaps data later.
 * Tapping an item opens TaskExchangeDialog. Tapping a cell that has an animation URL calls
 * playSvga, which resolves the URL, decodes it with SVGAParser and plays it in the overlay view.
 * initSvga sets that overlay to play once and hide when done, and svgaPlaying is shared by the
 * start, error and finish paths.
 */
package com.jaldavia.user.task.tool;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.GridWrapContentLLManager;
import com.jaldavia.mobile_gm.ui.decoration.GridSpacingItemDecoration;
import com.jaldavia.service.api.user.bean.task.ExchangeTool;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.DESUtils;
import com.pelridor.xchat_framework.util.util.StringUtils;

import java.net.URL;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ExchangeToolFragment extends MVPBaseFragment<IExchangeView, ExchangeToolPresenter> implements IExchangeView {
    @BindView(com.jaldavia.user.R.id.user_rv_exchange_recycler)
    RecyclerView userRvRecycler;
    @BindView(com.jaldavia.user.R.id.user_svga_exchange)
    SVGAImageView userSvga;
    private ExchangeToolAdapter adapter;
    /**
     * Set when a decode starts; cleared by the parser's onError or the view's onFinished callback.
     */
    private boolean svgaPlaying;

    @Override
    public void showExchangeTool(ExchangeTool data) {
        if (data == null) {
            return;
        }

        setItems(data.getItems());
    }

    @Override
    public void bindViews() {
        // Binds the @BindView fields against the fragment's rootView.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    private void setItems(List<ExchangeTool.ItemsBean> itemList) {
        // Data can arrive when the fragment has no context; the grid and dialog need one, so the
        // update is dropped.
        if (getContext() == null) {
            return;
        }

        if (adapter == null) {
            adapter = new ExchangeToolAdapter(itemList);
            // Three columns, with spacing of 15dp converted to pixels for the current screen.
            GridWrapContentLLManager layoutManager = new GridWrapContentLLManager(getContext(), 3);
            userRvRecycler.setLayoutManager(layoutManager);
            userRvRecycler.setAdapter(adapter);
            userRvRecycler.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dip2px(getContext(), 15), false));
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExchangeTool.ItemsBean selectItem = (ExchangeTool.ItemsBean) adapter.getData().get(position);
                    // The dialog gets the tapped item from the adapter's current data, so it
                    // matches the latest list passed to setNewData.
                    TaskExchangeDialog exchangeDialog = new TaskExchangeDialog(getContext(), selectItem);
                    exchangeDialog.show();
                }
            });
            adapter.setVggPlayListener(new ExchangeToolAdapter.OnHasVggPlayListener() {
                @Override
                public void onVggPlay(String url) {
                    playSvga(url);
                }
            });
        } else {
            adapter.setNewData(itemList);
        }
    }

    //播放svg动画
    private void playSvga(String url) {
        // The toast is shown while a playback is marked running, and execution still continues to
        // the checks below.
        if (svgaPlaying) {
            BellToast.show(getString(R.string.txt_dress_up_car_try));
        }
        // An empty URL, unbound view or missing context returns here, before svgaPlaying is set.
        if (!StringUtils.isNotEmpty(url) || userSvga == null || getContext() == null) {
            return;
        }
        svgaPlaying = true;
        SVGAParser parser = new SVGAParser(getContext());
        try {
            String svgaUrl = "";
            // non-http values are encrypted and must be decrypted first
            if (!url.contains("https://") && !url.contains("http://")) {
                svgaUrl = DESUtils.decrypt(url, "YOUR_DES_KEY");
            } else {
                svgaUrl = url;
            }
            // new URL throws when the resolved text is not a valid URL; that error and any decrypt
            // failure reach the catch, which only logs.
            parser.decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    // Playback starts and the view is made visible, then its alpha is animated
                    // upward from 0 over 800 ms with ease-in-out.
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    userSvga.setImageDrawable(drawable);
                    userSvga.startAnimation();
                    userSvga.setVisibility(View.VISIBLE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(userSvga, "alpha", 0f, 2f).setDuration(800);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.start();
                }

                @Override
                public void onError() {
                    // A failed parse clears the flag, so the next tap does not show the toast.
                    svgaPlaying = false;
                }
            });
        } catch (Exception e) {
            L.error(TAG, "drawSvgaEffect Exception: ", e);
        }
    }

    @Override
    public int getLayoutId() {
        return com.jaldavia.user.R.layout.user_fragment_exchange_tool;
    }

    @Override
    public void initView() {
        initSvga();
    }

    @Override
    protected ExchangeToolPresenter createPresenter() {
        return new ExchangeToolPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result arrives through the presenter's onGetExchangeDataSuccess and then
        // showExchangeTool.
        presenter.requestExchangeList();
    }

    private void initSvga() {
        userSvga.setVisibility(View.GONE);
        // Clearing after stop and a single loop make each playback run once. onFinished then hides
        // the view and resets svgaPlaying for the next tap.
        userSvga.setClearsAfterStop(true);
        userSvga.setLoops(1);
        userSvga.setCallback(new SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onFinished() {
                svgaPlaying = false;
                userSvga.setVisibility(View.GONE);
                userSvga.clearAnimation();
            }

            @Override
            public void onRepeat() {

            }
        });
    }
}
