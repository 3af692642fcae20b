/*
 * Connects the MomentDetailActivity fields to views found in the given source and routes clicks on
 * the submit button to onTvCommentSubmitClick through a debouncing listener. unbind reverses this:
 * it nulls the fields, removes the click listener, and can run only once.
 */
package com.jaldavia.home.moment.detail;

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
import com.jaldavia.ui.BaseToolBar;

public class MomentDetailActivity_ViewBinding implements Unbinder {
  private MomentDetailActivity target;

  private View commentSubmitView;

  @UiThread
  public MomentDetailActivity_ViewBinding(final MomentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBaseToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mBaseToolBar'", BaseToolBar.class);
    // The submit button is found once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_comment_submit, "field 'mTvCommentSubmit' and method 'onTvCommentSubmitClick'");
    target.mTvCommentSubmit = Utils.castView(view, R.id.tv_comment_submit, "field 'mTvCommentSubmit'", TextView.class);
    // Kept so unbind can detach the click listener from the same view.
    commentSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCommentSubmitClick();
      }
    });
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    target.mClCommentEditorRect = Utils.findRequiredViewAsType(source, R.id.cl_comment_editor_rect, "field 'mClCommentEditorRect'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentDetailActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBaseToolBar = null;
    target.mTvCommentSubmit = null;
    target.mEtComment = null;
    target.mClCommentEditorRect = null;

    // Removing the listener drops its reference to the old target.
    commentSubmitView.setOnClickListener(null);
    commentSubmitView = null;
  }
}
