/*
 * Connects the fragment's @BindView fields and @OnClick methods to the views of its root layout,
 * and later undoes that. The constructor looks up each view by id and stores it in the fragment.
 * For the six click targets it also keeps the view and attaches a listener that calls the
 * fragment's handler. unbind clears all of this and may be called only once.
 */
package com.jaldavia.mobile_gm.ui.rank.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;

public class RankingGiftListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. unbind uses the null state to reject a second
   * call.
   */
  private RankingGiftListFragment target;

  /**
   * The six click targets are kept here only so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View avatarFirstView;

  private View tvCountTextFirstView;

  private View avatarSecondView;

  private View tvCountTextSecondView;

  private View avatarThirdView;

  private View tvCountTextThirdView;

  /**
   * Runs on the UI thread with the fragment and the root view that holds every bound id. A missing
   * id or a view of the wrong type fails here, with the quoted field text in the error.
   */
  @UiThread
  public RankingGiftListFragment_ViewBinding(final RankingGiftListFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same view object is stored in the fragment, kept for
    // unbind and given its listener.
    View view;
    // Plain fields are looked up and cast in one call. Clickable ones are split into a lookup and
    // a castView, because the raw view is needed afterward.
    target.userRankIvTop = Utils.findRequiredViewAsType(source, R.id.user_rank_iv_top, "field 'userRankIvTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.avatar_first, "field 'avatarFirst' and method 'onAvatarFirstClicked'");
    target.avatarFirst = Utils.castView(view, R.id.avatar_first, "field 'avatarFirst'", CircleImageView.class);
    avatarFirstView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive too close together, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarFirstClicked();
      }
    });
    target.nicknameFirst = Utils.findRequiredViewAsType(source, R.id.nickname_first, "field 'nicknameFirst'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_count_text_first, "field 'tvCountTextFirst' and method 'onTvCountTextFirstClicked'");
    target.tvCountTextFirst = Utils.castView(view, R.id.tv_count_text_first, "field 'tvCountTextFirst'", TextView.class);
    tvCountTextFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCountTextFirstClicked();
      }
    });
    target.giftIvFirstGift = Utils.findRequiredViewAsType(source, R.id.gift_iv_first_gift, "field 'giftIvFirstGift'", ImageView.class);
    target.tvCountFirst = Utils.findRequiredViewAsType(source, R.id.tv_count_first, "field 'tvCountFirst'", TextView.class);
    target.userRankLlFirst = Utils.findRequiredViewAsType(source, R.id.user_rank_ll_first, "field 'userRankLlFirst'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.avatar_second, "field 'avatarSecond' and method 'onAvatarSecondClicked'");
    target.avatarSecond = Utils.castView(view, R.id.avatar_second, "field 'avatarSecond'", CircleImageView.class);
    avatarSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarSecondClicked();
      }
    });
    target.nicknameSecond = Utils.findRequiredViewAsType(source, R.id.nickname_second, "field 'nicknameSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_count_text_second, "field 'tvCountTextSecond' and method 'onTvCountTextSecondClicked'");
    target.tvCountTextSecond = Utils.castView(view, R.id.tv_count_text_second, "field 'tvCountTextSecond'", TextView.class);
    tvCountTextSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCountTextSecondClicked();
      }
    });
    target.giftIvSecondGift = Utils.findRequiredViewAsType(source, R.id.gift_iv_second_gift, "field 'giftIvSecondGift'", ImageView.class);
    target.tvCountSecond = Utils.findRequiredViewAsType(source, R.id.tv_count_second, "field 'tvCountSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_third, "field 'avatarThird' and method 'onAvatarThirdClicked'");
    target.avatarThird = Utils.castView(view, R.id.avatar_third, "field 'avatarThird'", CircleImageView.class);
    avatarThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarThirdClicked();
      }
    });
    target.nicknameThird = Utils.findRequiredViewAsType(source, R.id.nickname_third, "field 'nicknameThird'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_count_text_third, "field 'tvCountTextThird' and method 'onTvCountTextThirdClicked'");
    target.tvCountTextThird = Utils.castView(view, R.id.tv_count_text_third, "field 'tvCountTextThird'", TextView.class);
    tvCountTextThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCountTextThirdClicked();
      }
    });
    target.giftIvThirdGift = Utils.findRequiredViewAsType(source, R.id.gift_iv_third_gift, "field 'giftIvThirdGift'", ImageView.class);
    target.tvCountThird = Utils.findRequiredViewAsType(source, R.id.tv_count_third, "field 'tvCountThird'", TextView.class);
    target.userRankRvGift = Utils.findRequiredViewAsType(source, R.id.user_rank_rv_gift, "field 'userRankRvGift'", RecyclerView.class);
    // refreshLayout is bound here, so the fragment's swipe listener can be attached only after
    // this constructor has run.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Detaches the fragment from its views. After this, every bound field in the fragment is null
   * and any use of them fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    RankingGiftListFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first and a local copy is used for the rest, so a repeat call is
    // rejected even if a later step fails.
    this.target = null;

    // Nulling the fields stops the fragment from holding on to its old view tree.
    target.userRankIvTop = null;
    target.avatarFirst = null;
    target.nicknameFirst = null;
    target.tvCountTextFirst = null;
    target.giftIvFirstGift = null;
    target.tvCountFirst = null;
    target.userRankLlFirst = null;
    target.avatarSecond = null;
    target.nicknameSecond = null;
    target.tvCountTextSecond = null;
    target.giftIvSecondGift = null;
    target.tvCountSecond = null;
    target.avatarThird = null;
    target.nicknameThird = null;
    target.tvCountTextThird = null;
    target.giftIvThirdGift = null;
    target.tvCountThird = null;
    target.userRankRvGift = null;
    target.refreshLayout = null;

    // Each click listener refers to the fragment, so removing it breaks the link from the views
    // back to the fragment. Then the kept view is dropped.
    avatarFirstView.setOnClickListener(null);
    avatarFirstView = null;
    tvCountTextFirstView.setOnClickListener(null);
    tvCountTextFirstView = null;
    avatarSecondView.setOnClickListener(null);
    avatarSecondView = null;
    tvCountTextSecondView.setOnClickListener(null);
    tvCountTextSecondView = null;
    avatarThirdView.setOnClickListener(null);
    avatarThirdView = null;
    tvCountTextThirdView.setOnClickListener(null);
    tvCountTextThirdView = null;
  }
}
