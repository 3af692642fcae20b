/*
 * Binds the views of a profile-editing layout into fields of UserInfoModifyActivity and routes
 * taps on ten of those views to the activity's click handlers. The constructor looks up each view
 * by id under the given source view, casts it to its expected widget type and assigns it to the
 * activity. For the ten clickable views it also keeps the view in a private field here, so that
 * unbind can later detach the listener. Construction must happen on the UI thread, and unbind may
 * be called only once per instance.
 */
package com.jaldavia.mobile_gm.ui.me.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.jaldavia.ui.BaseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class UserInfoModifyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a second unbind call is
   * detected.
   */
  private UserInfoModifyActivity target;

  /**
   * Each of these private View fields holds a clickable view only so unbind can remove its
   * listener; the activity may not keep a reference of its own.
   */
  private View civAvatarView;

  private View nickDeleteView;

  private View birthLayoutView;

  private View addressLayoutView;

  private View voiceInfoLayoutView;

  private View voiceDeleteView;

  private View descDeleteView;

  private View sexLayoutView;

  private View voiceLayoutView;

  private View photoLayoutView;

  /**
   * Every lookup here is required, so a missing id or a view of the wrong class throws
   * IllegalStateException with the quoted description. Binding then stops partway, leaving earlier
   * fields already assigned.
   */
  @UiThread
  public UserInfoModifyActivity_ViewBinding(final UserInfoModifyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BaseToolBar.class);
    // The view is fetched once as a plain View, then cast for the field, and the same reference
    // gets the listener. This avoids a second lookup for the same id.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onCivAvatarClicked'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", RoundedImageView.class);
    civAvatarView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before its reset runs on the main
    // thread. A fast double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCivAvatarClicked();
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_iv_nick_delete, "field 'userIvNickDelete' and method 'onUserIvNickDeleteClicked'");
    target.userIvNickDelete = Utils.castView(view, R.id.user_iv_nick_delete, "field 'userIvNickDelete'", ImageView.class);
    nickDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserIvNickDeleteClicked();
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_birth, "field 'layoutBirth' and method 'onTvBirthClicked'");
    target.layoutBirth = Utils.castView(view, R.id.layout_birth, "field 'layoutBirth'", LinearLayout.class);
    birthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBirthClicked();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onLayoutAddressClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutAddressClicked();
      }
    });
    target.userIvInfoVoice = Utils.findRequiredViewAsType(source, R.id.user_iv_info_voice, "field 'userIvInfoVoice'", ImageView.class);
    target.userIvInfoSpeak = Utils.findRequiredViewAsType(source, R.id.user_iv_info_speak, "field 'userIvInfoSpeak'", ImageView.class);
    target.userTvInfoTime = Utils.findRequiredViewAsType(source, R.id.user_tv_info_time, "field 'userTvInfoTime'", TextView.class);
    // The field is typed as TextView, so castView fails at bind time if the layout declares this
    // id as a widget that is not a TextView.
    target.userTvInfoDuration = Utils.findRequiredViewAsType(source, R.id.user_iv_info_duration, "field 'userTvInfoDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_ll_info_voice, "field 'userLlInfoVoice' and method 'onUserLlInfoVoiceClicked'");
    target.userLlInfoVoice = Utils.castView(view, R.id.user_ll_info_voice, "field 'userLlInfoVoice'", LinearLayout.class);
    voiceInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserLlInfoVoiceClicked();
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", EditText.class);
    target.userTvEditPhotoCount = Utils.findRequiredViewAsType(source, R.id.user_tv_edit_photo_count, "field 'userTvEditPhotoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_iv_voice_delete, "field 'userVoiceDelete' and method 'onVoiceDeleteClicked'");
    target.userVoiceDelete = Utils.castView(view, R.id.user_iv_voice_delete, "field 'userVoiceDelete'", ImageView.class);
    voiceDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoiceDeleteClicked();
      }
    });
    target.userSvgaVoice = Utils.findRequiredViewAsType(source, R.id.user_svga_edit_voice, "field 'userSvgaVoice'", SVGAImageView.class);
    // This view, like the sex, voice and photo layouts below, is bound only for its click handler.
    // No activity field is set for it, so unbind has nothing to clear on the activity for these
    // four.
    view = Utils.findRequiredView(source, R.id.user_iv_desc_delete, "method 'onUserIvDescDeleteClicked'");
    descDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserIvDescDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onTvSexClicked'");
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSexClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_voice, "method 'onUserLayoutVoiceClicked'");
    voiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserLayoutVoiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_photo, "method 'onUserIvEditAddPhotoClicked'");
    photoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserIvEditAddPhotoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoModifyActivity target = this.target;
    // A second call fails fast instead of dereferencing the listener-holder fields, which the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so even if a later step throws, the next call still
    // reports that the bindings were already cleared.
    this.target = null;

    // Each activity field assigned in the constructor is reset here, so code in the activity that
    // runs after unbind sees null rather than a stale view.
    target.toolbar = null;
    target.civAvatar = null;
    target.tvNick = null;
    target.userIvNickDelete = null;
    target.tvSex = null;
    target.tvBirth = null;
    target.layoutBirth = null;
    target.tvAddress = null;
    target.layoutAddress = null;
    target.userIvInfoVoice = null;
    target.userIvInfoSpeak = null;
    target.userTvInfoTime = null;
    target.userTvInfoDuration = null;
    target.userLlInfoVoice = null;
    target.tvDesc = null;
    target.userTvEditPhotoCount = null;
    target.userVoiceDelete = null;
    target.userSvgaVoice = null;

    // Setting the listener to null breaks the reference from each view to its anonymous listener,
    // which captures the activity. Each field is then nulled so this object stops holding the view
    // as well.
    civAvatarView.setOnClickListener(null);
    civAvatarView = null;
    nickDeleteView.setOnClickListener(null);
    nickDeleteView = null;
    birthLayoutView.setOnClickListener(null);
    birthLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    voiceInfoLayoutView.setOnClickListener(null);
    voiceInfoLayoutView = null;
    voiceDeleteView.setOnClickListener(null);
    voiceDeleteView = null;
    descDeleteView.setOnClickListener(null);
    descDeleteView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    voiceLayoutView.setOnClickListener(null);
    voiceLayoutView = null;
    photoLayoutView.setOnClickListener(null);
    photoLayoutView = null;
  }
}
