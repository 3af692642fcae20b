/*
 * Shows one moment as a header above its paged comment list and lets the user comment, reply,
 * like, delete, report, follow and blacklist. The screen opens with either a full MomentBean or
 * only its id, and readIntent (run from setView) stores whichever arrived. The header then either
 * shows the moment at once or loads it by id. Pages are fetched through loadPage, which onCreate
 * calls for the first page and which this activity also serves as the refresh listener of
 * RefreshViewImpl. replyCommentId and the edit text together hold the reply target, cleared by
 * resetCommentInput when comments are reloaded.
 */
package com.jaldavia.home.moment.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.jaldavia.home.moment.comment.CommentsAdapter;
import com.jaldavia.home.moment.comment.CommentsDialog;
import com.jaldavia.home.moment.comment.CommentsDialogOption;
import com.jaldavia.home.moment.publish.PublishMomentActivity;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.moment.MomentView;
import com.jaldavia.mobile_gm.room.avroom.other.ButtonItemFactory;
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.service.api.home.bean.CommentBean;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.ImeUtil;
import com.pelridor.erban.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @description : 朋友圈详情
 */
public class MomentDetailActivity
        extends MVPBaseActivity<IMomentDetailView, MomentDetailPresenter>
        implements IMomentDetailView, IRefreshView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    BaseToolBar mBaseToolBar;
    @BindView(R.id.tv_comment_submit)
    TextView mTvCommentSubmit;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.cl_comment_editor_rect)
    ConstraintLayout mClCommentEditorRect;
    /**
     * Owns the paging state and the list updates; initRecyclerView binds it to the swipe layout
     * and recycler view.
     */
    private final RefreshViewImpl refreshView = new RefreshViewImpl();
    private CommentsAdapter commentsAdapter;
    /**
     * Id of the comment being replied to; 0 when the text is a plain comment on the moment, which
     * is the value resetCommentInput restores.
     */
    private int replyCommentId; // 要回复的评论ID
    /**
     * Set only by reloadComments and cleared by showComments, so only the first list that arrives
     * after a reload is applied with this flag true.
     */
    private boolean isRefreshing = false;
    private MomentView momentView;
    /**
     * Taken from the passed MomentBean, or from the "moment_id" extra, or -1 when neither is
     * present; loadPage treats any value not above 0 as no moment.
     */
    private int momentId;
    /**
     * Null when the screen was opened by id, until showMoment delivers the loaded moment;
     * submitting a comment and the toolbar menu both wait for it.
     */
    private MomentBean moment;
    private CommentsDialog commentsDialog;
    private DialogManager dialogManager;
    private long currentUid;

    /**
     * Only the id travels in the intent, so the header and comments must be loaded from it.
     */
    public static void launchById(Context context, int momentId) {
        Intent intent = new Intent(context, MomentDetailActivity.class);
        intent.putExtra("moment_id", momentId);
        context.startActivity(intent);
    }

    /**
     * The moment is passed whole, letting the header render before any request and fixing momentId
     * from its dynamic id.
     */
    public static void launch(Context context, MomentBean moment) {
        Intent intent = new Intent(context, MomentDetailActivity.class);
        intent.putExtra("moment", (Parcelable) moment);
        context.startActivity(intent);
    }

    /**
     * Keeps the submit button enabled only while the input holds at least one character;
     * resetCommentSubmit sets the starting disabled state.
     */
    private final TextWatcher commentTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTvCommentSubmit.setEnabled(s.length() > 0);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }


    };

    @Override
    public void loadPage(int pageNo, int pageSize) {
        // With a valid id, page 1 also re-requests the moment detail so a pull to refresh updates
        // the header. A missing id (-1 from readIntent) instead hides the header and disables the
        // editor.
        if (momentId > 0) {
            if (pageNo == 1 && momentView != null) {
                momentView.requestDetail();
            }
            mPresenter.requestCommentList(momentId, pageNo, pageSize);
        } else {
            hideCommentEditor();
        }
    }

    @Override
    public void disableCommentEditor() {
        hideCommentEditor();
    }

    @Override
    public void onMomentDeleted() {
        CoreUtils.send(new UserEvent.OnMomentDeleted());
        finish();
    }

    /**
     * Clears any pending reply and input, then restarts paging from page 1 with 20 items per page,
     * flagging the request so its result is applied as a refresh.
     */
    @Override
    public void reloadComments() {
        resetCommentInput();
        refreshView.setCurrentPageNo(1);
        isRefreshing = true;
        mPresenter.requestCommentList(momentId, 1, 20);
    }

    @Override
    public void onCompleted() {

    }

    @NonNull
    @Override
    protected MomentDetailPresenter createPresenter() {
        return new MomentDetailPresenter();
    }

    /**
     * Runs after super.onCreate; the first loadPage needs momentId and momentView, which setView
     * fills in through readIntent and addMomentHeader.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPage(refreshView.getFirstPageNo(), refreshView.getPageSize());
    }

    @Override
    public void findView() {
        LanuageContextUtils.applyLanguage(this);
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {
        mEtComment.addTextChangedListener(commentTextWatcher);
    }

    /**
     * Order matters: readIntent must run before initRecyclerView, because addMomentHeader reads
     * moment and momentId to build the header.
     */
    @Override
    public void setView() {
        readIntent(getIntent());
        initToolBar();
        resetCommentSubmit();
        initRecyclerView();
        registerKeyBoardListener();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.home_activity_moment_detail;
    }

    /**
     * Dismissing and dropping the reply dialog here means each ll_child_comment tap builds a fresh
     * one; the keyboard is hidden as the screen leaves view.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (commentsDialog != null) {
            commentsDialog.dismiss();
            commentsDialog = null;
        }
        hideKeyboard();
    }

    private void hideKeyboard() {
        if (mEtComment != null) {
            mEtComment.clearFocus();
            ImeUtil.hideSoftInput(this, mEtComment);
        }
    }

    /**
     * Moves the editor bar up by the keyboard height when the keyboard shows and back down by the
     * same amount when it hides. A 600 px keyboard gives -600, then +600, for a net shift of 0.
     * Cancelling first stops an unfinished move from adding to the next one.
     */
    private void registerKeyBoardListener() {
        SoftKeyBoardListener.attachToActivity(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                L.errorMessage("keyBoardShow:" + height);
                if (mClCommentEditorRect != null) {
                    mClCommentEditorRect.animate().cancel();
                    mClCommentEditorRect.animate().translationYBy(-height).setDuration(0).start();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                L.errorMessage("keyBoardHide:" + height);
                if (mClCommentEditorRect != null) {
                    mClCommentEditorRect.animate().cancel();
                    mClCommentEditorRect.animate().translationYBy(height).setDuration(0).start();
                }
            }
        });
    }

    private void initToolBar() {
        mBaseToolBar.setVisibility(View.VISIBLE);
        mBaseToolBar.setLineVisibility(View.GONE);
        mBaseToolBar.setRightTitleBtnVisibility(View.VISIBLE);
        mBaseToolBar.setRightBtnTitle(getString(R.string.home_more));
        mBaseToolBar.setRightBtnTitleColor(getResources().getColor(R.color.color_333333));
        mBaseToolBar.setRightBtnTitleSize(14);
        mBaseToolBar.setOnLeftImgBtnClickListener(this::finish);
        // The menu opens only once the moment is known; type 1 with commentId -1 marks a report
        // about the moment rather than a comment.
        mBaseToolBar.setOnRightBtnClickListener(view -> {
            if (moment != null) {
                showMomentOptions(1, -1, moment.getDynamicId(), moment);
            }
        });
    }

    /**
     * The owner of the moment gets only a delete action. Anyone else gets repost, report, and a
     * blacklist entry whose label depends on whether the author is blacklisted when the menu
     * opens.
     */
    private void showMomentOptions(int type,
                                   int commentId,
                                   int dynamicId,
                                   MomentBean moment) {
        List<ButtonItem> buttonItems = new ArrayList<>();
        // Captured once so the blacklist action uses this moment's author even after the menu
        // closes.
        long blackId = moment.getUid();
        boolean myself = currentUid == moment.getUid();
        if (myself) {
            buttonItems.add(new ButtonItem(getString(R.string.base_del), () -> {
                mPresenter.requestDeleteMoment(-1, dynamicId);
            }));
        } else {
            buttonItems.add(new ButtonItem(getString(R.string.repost), () -> {
                PublishMomentActivity.startRepost(this, moment);
            }));
            buttonItems.add(ButtonItemFactory.createMomentReportItem(this,
                    getString(R.string.dialog_user_info_report_text),
                    type, commentId, dynamicId));
            buttonItems.add(new ButtonItem(getString(CoreManager.getCore(IIMFriendCore.class)
                    .isUserInBlackList("" + moment.getUid()) ?
                    R.string.remove_black_list : R.string.add_2_black_list), () -> {
                toggleBlackList(blackId);
            }));
        }
        getDialogManager().showButtonPopupWithMessage(buttonItems,
                getString(R.string.cancel));
    }

    /**
     * currentUid is read before the adapter is built so the adapter and showMomentOptions can tell
     * the user's own items apart. The adapter must exist before addMomentHeader adds its header.
     */
    private void initRecyclerView() {
        WrapContentLLManager wrapContentLLManager = new WrapContentLLManager(this, RecyclerView.VERTICAL, false);
        currentUid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        commentsAdapter = new CommentsAdapter();
        commentsAdapter.setOnItemChildClickListener(this);
        commentsAdapter.setCurrentUid(currentUid);
        L.errorMessage("uid - > " + currentUid);
        mRecyclerView.setLayoutManager(wrapContentLLManager);
        mRecyclerView.setAdapter(commentsAdapter);
        refreshView.setRefreshListener(this);

        addMomentHeader();

        // 绑定统一的刷新列表
        refreshView.bindViews(mSwipeRefreshLayout, mRecyclerView);
    }

    /**
     * A passed moment is shown with its official medal right away; otherwise the header gets only
     * the id and asks for details through its request listener.
     */
    private void addMomentHeader() {
        momentView = new MomentView(this);
        if (moment != null) {
            momentView.setOfficialMedal(moment.getIsofficial(), moment.getOfficialImgUrl());
            momentView.setMoment(moment);
        } else {
            momentView.setMomentId(momentId);
        }
        momentView.setOnRequestListener(new MomentView.OnRequestListener() {
            @Override
            public void onRequestDetail(MomentBean moment, int position) {
                mPresenter.requestMomentDetail(moment.getDynamicId());
            }

            @Override
            public void onRequestFollow(MomentBean moment, int position) {
                // isFansFlag selects the direction: a moment already flagged has its follow
                // removed, otherwise one is added.
                if (moment.isFansFlag()) {
                    mPresenter.removeFollow(moment, position);
                } else {
                    mPresenter.addFollow(moment, position);
                }
            }

            @Override
            public void onRequestLike(MomentBean moment, int position) {
                mPresenter.addOrRemoveMomentLike(moment, position);
            }
        });
        // The header shares this activity's single lazily built DialogManager.
        momentView.setDialogManager(getDialogManager());

        momentView.findViewById(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 弹起键盘
                showKeyboard();
            }
        });
        // 添加头部朋友圈
        commentsAdapter.addHeaderView(momentView);
    }

    private void showKeyboard() {
        if (mEtComment != null) {
            mEtComment.requestFocus();
            ImeUtil.showSoftInput(this, mEtComment);
        }
    }

    // 隐藏朋友圈头部并禁用评论输入
    private void hideCommentEditor() {
        // Does nothing when the header was never created; otherwise hides the header and disables
        // the bar, the input and the submit button together.
        if (momentView != null) {
            momentView.setVisibility(View.GONE);
            mClCommentEditorRect.setEnabled(false);
            mEtComment.setEnabled(false);
            mEtComment.setFocusable(false);
            mTvCommentSubmit.setEnabled(false);
        }
    }

    /**
     * Submit starts disabled because the input starts empty; the text watcher enables it as text
     * is typed.
     */
    private void resetCommentSubmit() {
        mTvCommentSubmit.setEnabled(false);
        hideKeyboard();
    }

    /**
     * Drops the reply target and restores the default hint so the next submission is a plain
     * comment.
     */
    private void resetCommentInput() {
        replyCommentId = 0;
        mEtComment.setHint(R.string.moment_chance);
        mEtComment.getText().clear();
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        // Attaching a null listener and removing the text watcher before super.onDestroy stops
        // callbacks into this activity after it is destroyed.
        SoftKeyBoardListener.attachToActivity(this, null);
        if (momentView != null) {
            momentView.setOnRequestListener(null);
        }
        if (mEtComment != null) {
            mEtComment.removeTextChangedListener(commentTextWatcher);
        }
        super.onDestroy();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The header's audio playback is stopped whenever the screen loses focus.
        if (momentView != null) {
            momentView.stopAudio();
        }
    }

    private void readIntent(Intent intent) {
        if (intent != null) {
            // A passed MomentBean takes priority, and its dynamic id becomes momentId; the
            // "moment_id" extra is read only when no moment was passed.
            moment = intent.getParcelableExtra("moment");
            if (moment != null) {
                momentId = moment.getDynamicId();
            } else {
                momentId = intent.getIntExtra("moment_id", -1);
            }
        }
    }

    @OnClick(R.id.tv_comment_submit)
    public void onTvCommentSubmitClick() {
        // When the screen was opened by id, submitting does nothing until showMoment has stored
        // the loaded moment.
        if (moment == null) {
            return;
        }

        String text = mEtComment.getText().toString().trim();
        // replyCommentId decides the target: 0 posts on the moment, a comment id posts a reply to
        // that comment. The text is trimmed before it is sent.
        mPresenter.requestCommentSubmit(moment.getDynamicId(), replyCommentId, text);
    }

    @Override
    public void onCommentLikeChanged(int position) {
        if (refreshView != null) {
            refreshView.notifyItemChanged(position);
        }
    }

    @Override
    public void onCommentDeleted(int position) {
        if (refreshView != null) {
            refreshView.removeItem(position);
        }
    }

    @Override
    public void showMoment(MomentBean moment) {
        // A null result leaves the existing header in place; a loaded moment also enables
        // submitting and the toolbar menu.
        if (moment != null) {
            this.moment = moment;
            momentView.setMoment(moment);
        }
    }

    @Override
    public void showComments(List data) {
        if (refreshView != null) {
            // Passes the reload flag with the data, then clears it so later pages arrive without
            // it.
            refreshView.applyListData(data, isRefreshing);
            isRefreshing = false;
        }
    }

    /**
     * position indexes the adapter's data list, which holds CommentBean items. The keyboard is
     * hidden for every child click and reopened only for a reply.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        hideKeyboard();
        CommentBean comment = (CommentBean) adapter.getData().get(position);
        if (id == R.id.tv_comment_delete) {
            mPresenter.requestDeleteComment(comment.getCommentId(), position);
        } else if (id == R.id.ll_child_comment) {
            // 点击了回复的评论项，打开回复列表
            showCommentsDialog(comment.getDynamicId(), comment.getCommentId(), comment.getIdPath(), comment.getChildCommentCount());
        } else if (id == R.id.tv_comment_reply) {
            // 点击了回复文案，需要在输入框弹起键盘，不改变列表项数据
            replyCommentId = comment.getCommentId();
            // Shows the reply target in the hint; for a nickname "Ann" it reads "@Ann：".
            mEtComment.setHint(MessageFormat.format("@{0}：", comment.getFromNickName()));
            showKeyboard();
        } else if (id == R.id.tv_like) {
            // 点赞
            mPresenter.requestCommentLike(comment, position);
        } else if (id == R.id.tv_comment_options) {
            // Type 2 here versus 1 in the toolbar menu marks the report as being about a comment.
            List<ButtonItem> buttonItems = ButtonItemFactory.createReportItems(2, comment.getCommentId(), comment.getDynamicId());
            getDialogManager().showButtonPopupWithMessage(buttonItems, getString(R.string.cancel));
        } else if (id == R.id.iv_avatar) {
            // 点击了头像，进入个人主页
            SC.get(IUserModuleSvr.class).openUserInfo(this, comment.getFromUid());
        }
    }

    /**
     * Comments without a positive id open no dialog. The dialog is kept in a field so onStop can
     * dismiss it.
     */
    private void showCommentsDialog(int momentId, int commentId, String idPath, int count) {
        if (commentId > 0) {
            CommentsDialogOption option = new CommentsDialogOption();
            option.setUid(currentUid);
            option.setCommentId(commentId);
            option.setIdPath(idPath);
            option.setCount(count);
            option.setMomentId(momentId);
            commentsDialog = new CommentsDialog(this, option);
            commentsDialog.show();
        }
    }

    /**
     * Created on first use and reused afterwards, with outside touches unable to cancel its
     * dialogs.
     */
    public DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(this);
            dialogManager.setCanceledOnTouchOutside(false);
        }
        return dialogManager;
    }

    /**
     * Re-checks the blacklist when the option is chosen and asks for confirmation before removing
     * or adding; the user id is passed as a decimal string.
     */
    private void toggleBlackList(long blackId) {
        if (CoreManager.getCore(IIMFriendCore.class).isUserInBlackList("" + blackId)) {
            getDialogManager().showTipWithCallback(getString(R.string.if_cancel_black_list),
                    new DialogManager.OnDialogClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            CoreManager.getCore(IIMFriendCore.class).removeFromBlackList("" + blackId);
                        }
                    });
        } else {
            getDialogManager().showTipWithCallback(getString(R.string.add_black_list_no_receive),
                    new DialogManager.OnDialogClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            CoreManager.getCore(IIMFriendCore.class).addToBlackList("" + blackId);
                        }
                    });
        }
    }
}
