/*
 * Connects a UserInfoFragment to its inflated layout. The constructor assigns fourteen view fields
 * on the fragment by id and type. For the voice row and the edit link it also keeps the view and
 * attaches a debouncing click listener that calls the fragment's handler. unbind may run only
 * once: it nulls all fourteen fields and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.jaldavia.user.main.data.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.user.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * Kept only so unbind can remove the two click listeners.
   */
  private View userLlInfoVoiceView;

  private View userTvMeEditSecondView;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that exception.
    target.userTvBirth = Utils.findRequiredViewAsType(source, R.id.user_tv_birth, "field 'userTvBirth'", TextView.class);
    target.userTvConstellation = Utils.findRequiredViewAsType(source, R.id.user_tv_constellation, "field 'userTvConstellation'", TextView.class);
    target.userIvInfoVoice = Utils.findRequiredViewAsType(source, R.id.user_iv_info_voice, "field 'userIvInfoVoice'", ImageView.class);
    // A view that is both a field and a click target is looked up once and then cast to the field
    // type, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.user_ll_info_voice, "field 'userLlInfoVoice' and method 'onUserLlInfoVoiceClicked'");
    target.userLlInfoVoice = Utils.castView(view, R.id.user_ll_info_voice, "field 'userLlInfoVoice'", LinearLayout.class);
    userLlInfoVoiceView = view;
    // Debouncing stops a rapid repeat tap from calling onUserLlInfoVoiceClicked twice, which would
    // flip the fragment's playback state straight back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserLlInfoVoiceClicked();
      }
    });
    target.userTvSign = Utils.findRequiredViewAsType(source, R.id.user_tv_sign, "field 'userTvSign'", TextView.class);
    target.userTvAddress = Utils.findRequiredViewAsType(source, R.id.user_tv_address, "field 'userTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_tv_me_edit_second, "field 'userTvMeEditSecond' and method 'userTvMeEditSecondClicked'");
    target.userTvMeEditSecond = Utils.castView(view, R.id.home_tv_me_edit_second, "field 'userTvMeEditSecond'", TextView.class);
    userTvMeEditSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userTvMeEditSecondClicked();
      }
    });
    target.userTvEmptyLabel = Utils.findRequiredViewAsType(source, R.id.user_tv_empty_label, "field 'userTvEmptyLabel'", TextView.class);
    target.llEmptyRvPic = Utils.findRequiredViewAsType(source, R.id.ll_empty_rv_pic, "field 'llEmptyRvPic'", LinearLayout.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.userTvDuration = Utils.findRequiredViewAsType(source, R.id.user_tv_info_duration, "field 'userTvDuration'", TextView.class);
    target.userSvgaVoice = Utils.findRequiredViewAsType(source, R.id.user_svga_info_voice, "field 'userSvgaVoice'", SVGAImageView.class);
    target.userTvInfoVoiceNo = Utils.findRequiredViewAsType(source, R.id.user_tv_info_voice_no, "field 'userTvInfoVoiceNo'", TextView.class);
  }

  /**
   * target is cleared first so a second call throws. Every fragment view field reads null
   * afterwards, and the two listeners are detached last.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userTvBirth = null;
    target.userTvConstellation = null;
    target.userIvInfoVoice = null;
    target.userLlInfoVoice = null;
    target.userTvSign = null;
    target.userTvAddress = null;
    target.userTvMeEditSecond = null;
    target.userTvEmptyLabel = null;
    target.llEmptyRvPic = null;
    target.tagFlowLayout = null;
    target.rvPic = null;
    target.userTvDuration = null;
    target.userSvgaVoice = null;
    target.userTvInfoVoiceNo = null;

    userLlInfoVoiceView.setOnClickListener(null);
    userLlInfoVoiceView = null;
    userTvMeEditSecondView.setOnClickListener(null);
    userTvMeEditSecondView = null;
  }
}
