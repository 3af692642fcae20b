/*
 * Shows the comment thread for one root comment as a bottom-anchored dialog, with a paged list and
 * an input bar for posting replies. CommentsDialogOption supplies the ids, idPath, total count and
 * viewer uid once at construction. setView then builds the list and requests the first page
 * through CommentsPresenter. Every server action (load, delete, like, reply) goes out through the
 * presenter and comes back through the ICommentsView callbacks, which update RefreshViewImpl.
 * replyCommentId and reloadPending carry state between a tap and the presenter's later answer.
 */
package com.jaldavia.home.moment.comment;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.core.service.SC;
import com.jaldavia.home.R;
import com.jaldavia.home.moment.IRefreshView;
import com.jaldavia.home.moment.RefreshViewImpl;
import com.jaldavia.home.moment.SoftKeyBoardListener;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.room.avroom.other.ButtonItemFactory;
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.bean.CommentBean;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.ImeUtil;
import com.pelridor.erban.libcommon.widget.ButtonItem;

import java.text.MessageFormat;
import java.util.List;

public class CommentsDialog extends MVPBaseDialog<ICommentsView, CommentsPresenter>
        implements ICommentsView, IRefreshView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Owns paging and list updates for mRvComments. loadPage is its callback for fetching more
     * pages.
     */
    private final RefreshViewImpl refreshView = new RefreshViewImpl();
    @BindView(R.id.rv_comments)
    RecyclerView mRvComments;
    @BindView(R.id.tv_count_hint)
    TextView mTvCountHint;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_comment_submit)
    TextView mTvCommentSubmit;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.cl_comment_editor_rect)
    ConstraintLayout mClCommentEditorRect;

    private long uid;
    /**
     * Root comment id. Page requests go to this id, and submits target it unless a reply target is
     * set.
     */
    private int commentId;
    private String idPath;
    private int count;
    private int momentId;
    /**
     * Id of the row whose reply button was tapped, 0 when none. A positive value redirects the
     * next submit to that comment.
     */
    private int replyCommentId;

    /**
     * True from onCommentReplied until the next list result arrives, so that one result is applied
     * as a reload.
     */
    private boolean reloadPending;
    private DialogManager dialogManager;
    private final Activity activity;

    public CommentsDialog(@NonNull Context context, CommentsDialogOption option) {
        super(context);
        // The cast needs an Activity context, otherwise construction throws ClassCastException.
        // The activity is later used for the soft keyboard, the popup manager and the profile
        // screen.
        this.activity = (Activity) context;
        // A null option leaves every id at 0. The count hint then shows 0 and loadPage never calls
        // the server, because commentId is not positive.
        bindOption(option);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_dialog_comments;
    }

    @Override
    protected void setListener() {
        mEtComment.addTextChangedListener(inputWatcher);
    }

    @Override
    protected void setView() {
        updateCountHint();
        // Builds the adapter and issues the first page request, so the list starts loading as soon
        // as views are set up.
        setupList();

        resetSubmitState();
        registerKeyboardListener();
    }

    @Override
    @NonNull
    protected CommentsPresenter createPresenter() {
        return new CommentsPresenter();
    }

    private void bindOption(CommentsDialogOption option) {
        if (option == null) {
            return;
        }
        uid = option.getUid();
        commentId = option.getCommentId();
        idPath = option.getIdPath();
        count = option.getCount();
        momentId = option.getMomentId();
    }

    private void updateCountHint() {
        // MessageFormat fills {0} in the string resource with count. The value is the one passed
        // in the option and is not updated after replies or deletions.
        mTvCountHint.setText(MessageFormat.format(getContext().getString(R.string.all_how_many_commit), count));
    }

    private void setupList() {
        WrapContentLLManager llManager = new WrapContentLLManager(getContext(), RecyclerView.VERTICAL, false);
        CommentsAdapter adapter = new CommentsAdapter();
        adapter.setOnItemChildClickListener(this);
        // Passes the viewer uid so each row can choose between the delete and options buttons.
        adapter.setCurrentUid(uid);
        L.errorMessage("uid - > " + uid);
        mRvComments.setLayoutManager(llManager);
        mRvComments.setAdapter(adapter);

        refreshView.setRefreshListener(this);
        // Pull-to-refresh gesture is turned off. Reloads happen only through loadPage and
        // onCommentReplied.
        mSwipeRefreshLayout.setEnabled(false);
        refreshView.bindViews(mSwipeRefreshLayout, mRvComments);

        // request first page
        loadPage(refreshView.getFirstPageNo(), refreshView.getPageSize());
    }

    private void registerKeyboardListener() {
        // translationYBy is relative, so each show must be matched by a hide of the same height.
        // For example, show(800) moves the editor bar to -800 and hide(800) returns it to 0.
        // Cancelling first stops a running animation from adding an extra offset, and a zero
        // duration applies the shift at once.
        SoftKeyBoardListener.attachToDialog(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                L.errorMessage("keyBoardHide:" + height);
                ViewGroup container = CommentsDialog.this.mClCommentEditorRect;
                if (container != null) {
                    container.animate().cancel();
                    CommentsDialog.this.mClCommentEditorRect.animate()
                            .translationYBy(height)
                            .setDuration(0L)
                            .start();
                }
            }

            @Override
            public void keyBoardShow(int height) {
                L.errorMessage("keyBoardShow:" + height);
                ViewGroup container = CommentsDialog.this.mClCommentEditorRect;
                if (container != null) {
                    container.animate().cancel();
                    CommentsDialog.this.mClCommentEditorRect.animate()
                            .translationYBy(-height)
                            .setDuration(0L)
                            .start();
                }
            }
        });
    }

    private void resetSubmitState() {
        // Submit starts disabled and is re-enabled only by inputWatcher once the field holds text.
        mTvCommentSubmit.setEnabled(false);
        hideKeyboard();
    }

    private void clearInput() {
        // Resets the reply target so the next submit goes to the root comment, and puts back the
        // default hint that a reply tap had replaced.
        replyCommentId = 0;
        mEtComment.setHint(R.string.moment_chance);
        mEtComment.getText().clear();
        hideKeyboard();
    }

    private final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text enables submit, including whitespace only. Such text trims to
            // empty on submit and is rejected by the presenter with a toast.
            mTvCommentSubmit.setEnabled(s.length() > 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void hideKeyboard() {
        // The field is null before binding and after unbind, so both keyboard helpers quietly do
        // nothing then.
        if (mEtComment != null) {
            mEtComment.clearFocus();
            ImeUtil.hideSoftInput(activity, mEtComment);
        }
    }

    private void showKeyboard() {
        if (mEtComment != null) {
            mEtComment.requestFocus();
            ImeUtil.showSoftInput(activity, mEtComment);
        }
    }

    public DialogManager getDialogManager() {
        // Created lazily on the first options tap and released in onDetachedFromWindow, so a later
        // tap builds a fresh one.
        if (dialogManager == null) {
            dialogManager = new DialogManager(activity);
            dialogManager.setCanceledOnTouchOutside(false);
        }
        return dialogManager;
    }

    @Override
    public void onCommentsLoaded(List comments) {
        if (refreshView != null) {
            // Hands the flag set by onCommentReplied to the refresh helper, then clears it so
            // later pages load normally.
            refreshView.applyListData(comments, reloadPending);
            reloadPending = false;
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCommentDeleted(int position) {
        if (refreshView != null) {
            refreshView.removeItem(position);
        }
    }

    @Override
    public void onCommentLikeChanged(int position) {
        if (refreshView != null) {
            refreshView.notifyItemChanged(position);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        L.errorMessage("dialog onAttachedToWindow");
        // Paired with the OnStartReceiveEvent sent on detach, so other listeners receive that
        // event pair while the dialog is on screen.
        CoreUtils.send(new HomeEvent.OnStopReceiveEvent());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        L.errorMessage("dialog onDetachedFromWindow");
        CoreUtils.send(new HomeEvent.OnStartReceiveEvent());

        hideKeyboard();
        // Passing null detaches the keyboard listener installed in registerKeyboardListener.
        SoftKeyBoardListener.attachToDialog(this, null);
        if (dialogManager != null) {
            dialogManager.dismiss();
            dialogManager = null;
        }
        if (mEtComment != null) {
            // Removes the watcher added in setListener, so a later re-attach does not register it
            // twice.
            mEtComment.removeTextChangedListener(inputWatcher);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Any row tap closes the keyboard first. The reply branch then reopens it for the new
        // target.
        hideKeyboard();
        // position indexes the adapter's own data, and the delete and like requests pass it along
        // so success events can update that same row.
        CommentBean commentBean = (CommentBean) adapter.getData().get(position);
        if (id == R.id.tv_comment_delete) {// delete
            mPresenter.requestDeleteComment(commentBean.getCommentId(), position);
        } else if (id == R.id.tv_comment_reply) { // reply
            replyCommentId = commentBean.getCommentId();
            // The hint shows "@nickname：" so the user can see who the reply targets.
            // replyCommentId holds until clearInput runs after a successful reply.
            mEtComment.setHint(MessageFormat.format("@{0}：", commentBean.getFromNickName()));

            showKeyboard();
        } else if (id == R.id.tv_like) { // like or unlike
            mPresenter.requestCommentLike(commentBean, position);
        } else if (id == R.id.tv_comment_options) { // options
            List<ButtonItem> buttonItems = ButtonItemFactory.createReportItems(
                    2,
                    commentBean.getCommentId(),
                    momentId
            );
            // Report choices for this comment and moment are shown in a bottom popup with a cancel
            // label.
            getDialogManager().showButtonPopupWithMessage(buttonItems, getContext().getString(R.string.cancel));
        } else if (id == R.id.iv_avatar) {
            // The dialog is dismissed before the profile opens, so it does not stay above the new
            // screen.
            dismiss();
            // show the commenter's info
            SC.get(IUserModuleSvr.class).openUserInfo(activity, commentBean.getFromUid());
        }
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClick() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Anchors the dialog to the bottom at full width. ADJUST_PAN pans the window rather
            // than resizing it, and the keyboard listener separately lifts the editor bar.
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            window.setAttributes(params);
        }
    }

    @OnClick(R.id.tv_comment_submit)
    public void onTvCommentSubmitClick() {
        // Text is trimmed before validation, so surrounding whitespace never reaches the server.
        // For example, with commentId 10 and a reply target of 42, the submit goes to 42.
        String text = mEtComment.getText().toString().trim();
        int resolvedCommentId = commentId;
        if (replyCommentId > 0) {
            resolvedCommentId = replyCommentId;
        }
        // idPath is handed to the presenter before each submit.
        mPresenter.setIdPath(idPath);
        mPresenter.requestCommentSubmit(resolvedCommentId, text);
    }

    @Override
    public void onCommentReplied(int commentId) {
        clearInput();

        //重新拉取最新列表
        refreshView.setCurrentPageNo(1);
        reloadPending = true;
        mPresenter.requestCommentList(commentId, idPath, 1, 20);
    }

    @Override
    public void loadPage(int pageNo, int pageSize) {
        // Without a positive root id, no request is made and the list stays empty.
        if (commentId <= 0) {
            return;
        }
        // request from server
        mPresenter.requestCommentList(
                commentId,
                idPath,
                pageNo,
                pageSize
        );
    }

    @Override
    public void onCompleted() {
    }
}
