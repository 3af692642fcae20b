/*
 * Header layout for a topic detail screen showing the topic image, a #title# tag, content, red and
 * blue vote counts, and the moment count as a row of digit icons. loadTopicDetail asks the
 * presenter for the topic, and the result comes back through showTopicDetail. That method stores
 * the topic and its id, notifies an optional refresh listener, and fills the widgets. The two vote
 * image click handlers read the stored topic to decide whether voting is blocked, and send the
 * stored id with side 1 (red) or 2 (blue).
 */
package com.jaldavia.home.moment.topic.detail.head;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.home.R;
import com.jaldavia.home.moment.ViewUtil;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.home.bean.TopicBean;
import com.jaldavia.ui.mvp.MVPBaseFrameLayout;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopicDetailHeadView extends MVPBaseFrameLayout<ITopicDetailHeadView, TopicDetailHeadPresenter> implements ITopicDetailHeadView {

    /**
     * Lets a host receive each topic passed to showTopicDetail, before the header's own widgets
     * are filled.
     */
    public interface OnViewRefreshListener {
        void onTopicRefresh(TopicBean topic);

    }

    @BindView(R.id.iv_topic_image)
    ImageView mIvTopicImage;
    @BindView(R.id.tv_topic_type)
    TextView mTvTopicType;
    @BindView(R.id.tv_topic_support)
    TextView mTvTopicSupport;
    @BindView(R.id.tv_topic_partake)
    TextView mTvTopicPartake;
    @BindView(R.id.tv_topic_tag)
    TextView mTvTopicTag;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ll_topic_partake)
    LinearLayout mLLTopicPartake;
    @BindView(R.id.tv_topic_partake_red_title)
    TextView mTvTopicPartakeRedTitle;
    @BindView(R.id.tv_red_count)
    TextView mTvRedCount;
    @BindView(R.id.tv_topic_partake_blue_title)
    TextView mTvTopicPartakeBlueTitle;
    @BindView(R.id.tv_blue_count)
    TextView mTvBlueCount;
    @BindView(R.id.iv_topic_partake_red)
    ImageView mIvTopicPartakeRed;
    @BindView(R.id.iv_topic_partake_blue)
    ImageView mIvTopicPartakeBlue;
    @BindView(R.id.cl_topic_partake)
    ConstraintLayout mClTopicPartake;
    @BindView(R.id.ll_topic_moment_count)
    LinearLayout mLLTopicMomentCount;

    /**
     * Copied from the last shown topic in showTopicDetail; both vote click handlers send it as the
     * topic to support.
     */
    private int topicId;
    /**
     * Last topic passed to showTopicDetail; while it is null, isPkTopic and isPkFlagged both
     * return false.
     */
    private TopicBean topic;
    private OnViewRefreshListener viewRefreshListener;

    public TopicDetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Binds the annotated fields and click handlers against this view's children.
        bindHeadViews();
    }


    private void bindHeadViews() {
        ButterKnife.bind(this);
    }

    @Override
    @NonNull
    protected TopicDetailHeadPresenter createPresenter() {
        return new TopicDetailHeadPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_topic_detail_header;
    }

    @Override
    protected void initViews() {

    }

    public boolean isPkTopic() {
        // A topic counts as a pk topic only when getPk() equals 1.
        return topic != null && topic.getPk() == 1;
    }

    public boolean isPkFlagged() {
        // True when the pk flag is "1" (red side) or "2" (blue side), the same values
        // requestSupport sends; any other string, including null, counts as unflagged.
        return topic != null && ("1".equals(topic.getPkFlag()) || "2".equals(topic.getPkFlag()));
    }

    public void loadTopicDetail(int topicId) {
        presenter.requestTopicDetail(topicId);
    }

    @Override
    public void onCreate() {
        // Ensures a presenter exists and is attached to this view before the base onCreate runs.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_topic_partake_blue)
    public void onIvTopicPartakeBlueClick() {
        if (isPartakeBlocked()) {
            return;
        }
        // Side 2 is blue, matching the flag values documented on requestSupport.
        presenter.requestSupport(topicId, 2);
    }

    @OnClick(R.id.iv_topic_partake_red)
    public void onIvTopicPartakeRedClick() {
        if (isPartakeBlocked()) {
            return;
        }
        // Side 1 is red.
        presenter.requestSupport(topicId, 1);
    }

    /**
     * Voting is blocked only for a pk topic that already carries a side flag, and then the
     * join_tip toast is shown; non-pk topics and unflagged pk topics pass through.
     */
    private boolean isPartakeBlocked() {
        if (isPkTopic() && isPkFlagged()) {
            BellToast.show(getContext().getString(R.string.join_tip));
            return true;
        }
        return false;
    }

    private void renderMomentCount(ViewGroup parent, TopicBean topic) {
        // Old digit icons are removed first, so repeated refreshes do not stack digits.
        parent.removeAllViews();
        int num = topic.getDynamicNum();
        if (num >= 10) {
            List<View> countViews = new ArrayList<>();
            int mod;
            // Digits are peeled off least significant first: 305 adds 5 and then 0, leaves 3 for
            // the add after the loop, and reversing gives 3, 0, 5 for left-to-right display.
            while (num >= 10) {
                mod = num % 10;
                countViews.add(ViewUtil.createBroadcastIcon(parent.getContext(), mod));
                num = num / 10;
            }
            countViews.add(ViewUtil.createBroadcastIcon(parent.getContext(), num));
            Collections.reverse(countViews);
            for (int i = 0; i < countViews.size(); i++) {
                parent.addView(countViews.get(i));
            }
        } else {
            // single digit
            parent.addView(ViewUtil.createBroadcastIcon(parent.getContext(), num));
        }
    }

    public void setOnViewRefreshListener(OnViewRefreshListener viewRefreshListener) {
        this.viewRefreshListener = viewRefreshListener;
    }

    @Override
    public void showTopicDetail(TopicBean topic) {
        // A null topic leaves the previous content, listener state and topicId unchanged.
        if (topic == null) {
            return;
        }
        // Stored before the pk checks below, which read this field rather than the parameter.
        this.topic = topic;
        if (viewRefreshListener != null) {
            // The listener sees the new topic before any widget is updated.
            viewRefreshListener.onTopicRefresh(topic);
        }
        ImageLoadUtils.loadImage(getContext(), topic.getPic(), mIvTopicImage);
        boolean pkStatus = isPkTopic();
        boolean pkFlagged = isPkFlagged();
        // The type label and the partake panel show for pk topics only; the support label also
        // needs a side flag.
        mTvTopicType.setVisibility(pkStatus ? VISIBLE : GONE);
        mTvTopicSupport.setVisibility(pkStatus && pkFlagged ? VISIBLE : GONE);
        mClTopicPartake.setVisibility(pkStatus ? VISIBLE : GONE);
        mTvTopicTag.setText(MessageFormat.format("#{0}#", topic.getTitle()));
        mTvContent.setText(topic.getContent());
        // Concatenating with "" turns the ticket count into text for setText.
        mTvBlueCount.setText("" + topic.getBlueTicket());
        mTvRedCount.setText("" + topic.getRedTicket());
        mTvTopicPartakeRedTitle.setText(topic.getRedDesc());
        mTvTopicPartakeBlueTitle.setText(topic.getBlueDesc());
        // Highlights the image of the side matching the pk flag; with no flag, neither image is
        // selected.
        mIvTopicPartakeRed.setSelected("1".equals(topic.getPkFlag()));
        mIvTopicPartakeBlue.setSelected("2".equals(topic.getPkFlag()));

        renderMomentCount(mLLTopicMomentCount, topic);
        // The id is updated last, and the vote handlers send this value.
        topicId = topic.getTopicId();
    }
}
