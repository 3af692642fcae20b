/*
 * Binds one comment row per CommentBean in a list: avatar, nickname, gender state, reply-styled or
 * plain content, like count, time, level badges or an official medal, and up to three nested
 * replies with a "see all" hint. The owning screen must call setCurrentUid before rows bind,
 * because the delete and options buttons are chosen by comparing that uid with each comment's
 * author. Clicks are not handled here; convert registers child views with the base adapter, which
 * forwards taps to whatever OnItemChildClickListener the caller installed.
 */
package com.jaldavia.home.moment.comment;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.moment.SpannerUtil;
import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.NumberUtils;
import com.jaldavia.service.api.home.bean.CommentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvenix.core.log.L;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    /**
     * Viewer's uid, 0 until setCurrentUid runs. With the default 0, a comment whose fromUid is 0
     * would show the delete button.
     */
    private long currentUid;

    public CommentsAdapter() {
        super(R.layout.home_comments_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // avatar
        ImageLoadUtils.loadAvatar(mContext, item.getFromAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        // nick name
        helper.setText(R.id.tv_nickname, item.getFromNickName());
        // gender
        helper.getView(R.id.iv_gender).setSelected(item.getFromGender() == 2);

        Resources resources = mContext.getResources();
        // content
        if (item.getToUid() > 0) {
            SpannerUtil.setReplyContent(
                    (TextView) helper.getView(R.id.tv_content),
                    "",
                    item.getToNickName(),
                    item.getContent(),

                    resources.getColor(R.color.color_333333),
                    resources.getColor(R.color.color_CCCCCC),
                    resources.getColor(R.color.color_666666)
            );

        } else {
            helper.setText(R.id.tv_content, item.getContent());
        }
        // like
        helper.setText(R.id.tv_like, NumberUtils.formatCount(item.getLikeCount()));
        // The like view's selected state follows isLikeFlag. The count text above is formatted
        // separately, so a like toggle needs a rebind of this row to refresh both.
        helper.getView(R.id.tv_like).setSelected(item.isLikeFlag());
        // publish time
        helper.setText(R.id.tv_publish_time, item.getShowTimeText());
        // delete button visibility
        helper.setGone(R.id.tv_comment_delete, currentUid == item.getFromUid());
        // options button visibility
        helper.setGone(R.id.tv_comment_options, currentUid != item.getFromUid());
        // level
        LevelView lvUserLevel = (LevelView) helper.getView(R.id.lv_user_level);
        lvUserLevel.setExperLevel(item.getUserLevel());
        lvUserLevel.setCharmLevel(item.getUserCharm());
        // deep comments
        List<CommentBean.ChildCommentBean> childComments = item.getChildComment();
        final boolean hasChild = childComments != null && childComments.size() > 0;
        // Both a non-empty child list and a positive getChildCommentCount are required. Either one
        // alone keeps the whole nested block gone.
        final boolean visibleChildCommentEntirely = hasChild && item.getChildCommentCount() > 0;
        helper.setGone(R.id.ll_child_comment, visibleChildCommentEntirely);
        // more
        final boolean visibleMoreHint = item.getChildCommentCount() > 3;
        helper.setGone(R.id.tv_comment_more, visibleMoreHint);
        helper.setText(R.id.tv_comment_more, String.format(
                helper.getView(R.id.tv_comment_more).getContext().getString(R.string.look_all_how_many_commit),
                item.getChildCommentCount()
        ));
        // Rows are recycled, so all three slots are hidden first and then re-shown only as far as
        // this item's list reaches. Otherwise a row reused from an item with three replies would
        // keep stale text.
        helper.setGone(R.id.tv_deep_comment1, false);
        helper.setGone(R.id.tv_deep_comment2, false);
        helper.setGone(R.id.tv_deep_comment3, false);
        // childComments is non-null inside this block because visibleChildCommentEntirely implies
        // hasChild. The size checks below cap the display at the first three entries and ignore
        // any beyond.
        if (visibleChildCommentEntirely) {
            int fromColor = resources.getColor(R.color.color_333333);
            int toColor = resources.getColor(R.color.color_CCCCCC);
            int contentColor = resources.getColor(R.color.color_666666);
            // child comment 1
            if (childComments.size() > 0) {
                CommentBean.ChildCommentBean childComment = childComments.get(0);
                helper.setGone(R.id.tv_deep_comment1, true);
                SpannerUtil.setReplyContent(
                        (TextView) helper.getView(R.id.tv_deep_comment1),
                        childComment.getFromNickName(),
                        childComment.getToNickName(),
                        childComment.getContent(),
                        fromColor,
                        toColor,
                        contentColor
                );
            }
            // child comment 2
            if (childComments.size() > 1) {
                CommentBean.ChildCommentBean childComment = childComments.get(1);
                helper.setGone(R.id.tv_deep_comment2, true);
                SpannerUtil.setReplyContent(
                        (TextView) helper.getView(R.id.tv_deep_comment2),
                        childComment.getFromNickName(),
                        childComment.getToNickName(),
                        childComment.getContent(),
                        fromColor,
                        toColor,
                        contentColor
                );
            }
            // child comment 3
            if (childComments.size() > 2) {
                CommentBean.ChildCommentBean childComment = childComments.get(2);
                helper.setGone(R.id.tv_deep_comment3, true);
                SpannerUtil.setReplyContent(
                        (TextView) helper.getView(R.id.tv_deep_comment3),
                        childComment.getFromNickName(),
                        childComment.getToNickName(),
                        childComment.getContent(),
                        fromColor,
                        toColor,
                        contentColor
                );
            }
        }
        // click to delete
        helper.addOnClickListener(R.id.tv_comment_delete);
        // click to child comment
        helper.addOnClickListener(R.id.ll_child_comment);
        // The reply view is registered even though convert never sets its content. It is only a
        // tap target for the listener.
        helper.addOnClickListener(R.id.tv_comment_reply);
        helper.addOnClickListener(R.id.tv_like);
        helper.addOnClickListener(R.id.tv_comment_options);
        helper.addOnClickListener(R.id.iv_avatar);

        // setVisible keeps layout space, unlike setGone. Official accounts swap the level view for
        // a medal image loaded from getOfficialImgUrl. Both branches set both views, so recycled
        // rows never carry the wrong badge.
        if (item.getIsofficial()) {
            helper.setVisible(R.id.iv_official_medal, true);
            ImageLoadUtils.loadImage(lvUserLevel.getContext(), item.getOfficialImgUrl(),
                    (ImageView) helper.getView(R.id.iv_official_medal));
            helper.setVisible(R.id.lv_user_level, false);
        } else {
            helper.setVisible(R.id.iv_official_medal, false);
            helper.setVisible(R.id.lv_user_level, true);
        }
    }

    public void setCurrentUid(long uid) {
        this.currentUid = uid;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Only logs when a header row is bound. All binding still happens in the super call.
        if (holder.getItemViewType() == HEADER_VIEW) {
            L.errorMessage("head view ---------------------------");

        }
    }
}
