/*
 * Binds TopicDetailActivity's six view fields by id from a root view and attaches the publish
 * button's click to onTopicDetailFabPublishClick through a debouncing listener. unbind undoes
 * both, clearing the fields and the click listener, and can succeed only once.
 */
package com.jaldavia.home.moment.topic.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.home.R;
import com.jaldavia.home.moment.topic.detail.head.TopicDetailHeadView;
import com.jaldavia.ui.BaseToolBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TopicDetailActivity_ViewBinding implements Unbinder {


    /**
     * Set to null by unbind; a null value means the bindings were already released.
     */
    private TopicDetailActivity target;
    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View publishFabView;

    @UiThread
    public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View root) {
        this.target = target;

        // Each required lookup fails when the id is missing or the view has another type, and the
        // message names the intended field.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(root, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(root, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mBaseToolBar = Utils.findRequiredViewAsType(root, R.id.toolbar, "field 'mBaseToolBar'", BaseToolBar.class);
        target.mTopicDetailHeadView = Utils.findRequiredViewAsType(root, R.id.topic_head_view, "field 'mTopicDetailHeadView'", TopicDetailHeadView.class);
        // One lookup serves both as the field and as the click source, so the message names both
        // the field and the method.
        View view = Utils.findRequiredView(root, R.id.topic_detail_fab_publish, "field 'mFloatingActionButton' and method 'onTopicDetailFabPublishClick'");
        target.mFloatingActionButton = Utils.castView(view, R.id.topic_detail_fab_publish, "field 'mFloatingActionButton'", FloatingActionButton.class);
        publishFabView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive too quickly, so one burst of
        // taps opens one publish screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopicDetailFabPublishClick();
            }
        });
        target.mAppBarLayout = Utils.findRequiredViewAsType(root, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        TopicDetailActivity activity = target;
        // A second unbind throws instead of passing silently.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any repeat call fails the check above.
        target = null;

        activity.mSwipeRefreshLayout = null;
        activity.mRecyclerView = null;
        activity.mBaseToolBar = null;
        activity.mTopicDetailHeadView = null;
        activity.mFloatingActionButton = null;
        activity.mAppBarLayout = null;


        // Detaching the listener drops the button's reference to the activity through the
        // anonymous class.
        publishFabView.setOnClickListener(null);
        publishFabView = null;
    }
}
