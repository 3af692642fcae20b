/*
 * Binds CommentsDialog's annotated view fields and click methods to views looked up by id in the
 * given source view, and undoes all of it in unbind. Required lookups throw if an id is missing or
 * has the wrong type, naming the field in the message. The two click handlers are debounced, so
 * rapid repeat taps collapse into one call.
 */
package com.jaldavia.home.moment.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.home.R;

public class CommentsDialog_ViewBinding implements Unbinder {
    private CommentsDialog target;

    /**
     * References to the views that received click listeners, kept so unbind can detach those
     * listeners.
     */
    private View submitView;
    private View closeView;

    @UiThread
    public CommentsDialog_ViewBinding(CommentsDialog target, View source) {
        this.target = target;

        target.mRvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'mRvComments'", RecyclerView.class);
        target.mTvCountHint = Utils.findRequiredViewAsType(source, R.id.tv_count_hint, "field 'mTvCountHint'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);

        View view;

        // A single lookup serves both the field binding and the click binding, which is why the
        // description names the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_comment_submit, "field 'mTvCommentSubmit' and method 'onTvCommentSubmitClick'");
        target.mTvCommentSubmit = Utils.castView(view, R.id.tv_comment_submit, "field 'mTvCommentSubmit'", TextView.class);
        submitView = view;
        // Submit taps route to onTvCommentSubmitClick. Debouncing blocks a quick double tap from
        // sending the same reply twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCommentSubmitClick();
            }
        });
        target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);

        target.mClCommentEditorRect = Utils.findRequiredViewAsType(source, R.id.cl_comment_editor_rect, "field 'mClCommentEditorRect'", ConstraintLayout.class);


        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvCloseClick();
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        CommentsDialog target = this.target;
        // unbind may run only once. A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvComments = null;
        target.mTvCountHint = null;
        target.mSwipeRefreshLayout = null;
        target.mTvCommentSubmit = null;
        target.mEtComment = null;
        target.mClCommentEditorRect = null;

        // Removing the listeners drops their references to the dialog, so the views no longer call
        // into it after unbind.
        submitView.setOnClickListener(null);
        submitView = null;
        closeView.setOnClickListener(null);

        closeView = null;
    }
}
