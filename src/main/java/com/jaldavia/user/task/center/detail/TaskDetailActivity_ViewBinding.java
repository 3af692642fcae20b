/*
 * Binds the four annotated views of TaskDetailActivity from a source view and clears them again on
 * unbind. The constructor looks up each id and checks its type, failing if a view is missing;
 * unbind nulls the references and may run only once.
 */
package com.jaldavia.user.task.center.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.user.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
    private TaskDetailActivity target;

    @UiThread
    public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
        this.target = target;

        target.userBar = Utils.findRequiredViewAsType(source, R.id.user_btb_detail_bar, "field 'userBar'", BaseToolBar.class);
        target.userRecycler = Utils.findRequiredViewAsType(source, R.id.user_rv_detail_recycler, "field 'userRecycler'", RecyclerView.class);
        target.userNoData = Utils.findRequiredViewAsType(source, R.id.user_ll_detail_no_data, "field 'userNoData'", LinearLayout.class);
        target.userDate = Utils.findRequiredViewAsType(source, R.id.user_tv_detail_date, "field 'userDate'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TaskDetailActivity target = this.target;
        // A second unbind throws, because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userBar = null;
        target.userRecycler = null;
        target.userNoData = null;
        target.userDate = null;
    }
}
