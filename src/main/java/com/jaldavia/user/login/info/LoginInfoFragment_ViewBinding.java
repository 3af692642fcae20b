/*
 * Binds LoginInfoFragment's fields to views under the given root and wires five debounced click
 * listeners to its handlers. Utils throws if any required id is missing. A view that is both a
 * field and a click target is found once, cast to its field type and kept in a private field so
 * unbind can remove its listener. unbind runs once: it clears target, every bound fragment field
 * and each listener, and a second call throws IllegalStateException.
 */
package com.jaldavia.user.login.info;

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

import com.jaldavia.user.R;

public class LoginInfoFragment_ViewBinding implements Unbinder{

    /**
     * The Target.
     */
    private LoginInfoFragment target;
    /**
     * Each of these five holds a view whose click listener is set in the constructor, for removal
     * in unbind.
     */
    private View avatarView;
    private View manView;
    private View womenView;
    private View gotoView;
    private View birthView;

    /**
     * Instantiates a new Login info fragment view binding.
     *
     * @param target the target
     * @param source the source
     */
    @UiThread
    public LoginInfoFragment_ViewBinding(LoginInfoFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.user_iv_avatar, "field 'userIvAvatar' and method 'onUserIvAvatarClicked'");
        // Casts the view already found instead of looking it up again, so the field and the click
        // target are the same object.
        target.userIvAvatar = Utils.castView(view, R.id.user_iv_avatar, "field 'userIvAvatar'",
                ImageView.class);
        avatarView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserIvAvatarClicked();
            }
        });
        // The nickname field has no click handler, so a single typed lookup is enough.
        target.userEtLoginNick = Utils.findRequiredViewAsType(source, R.id.user_et_login_nick,
                "field 'userEtLoginNick'", EditText.class);
        view = Utils.findRequiredView(source, R.id.user_login_info_man, "field 'userLoginInfoMan' and method 'onUserLoginInfoManClicked'");
        target.userLoginInfoMan = Utils.castView(view, R.id.user_login_info_man,
                "field 'userLoginInfoMan'", ImageView.class);
        manView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserLoginInfoManClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_login_info_women, "field 'userLoginInfoWomen' and method 'onUserLoginInfoWomenClicked'");
        target.userLoginInfoWomen = Utils.castView(view, R.id.user_login_info_women,
                "field 'userLoginInfoWomen'", ImageView.class);
        womenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserLoginInfoWomenClicked();
            }
        });
        // The gender row is bound as a field but gets no listener here; gender taps go to the two
        // icon views.
        target.userLlLoginGender = Utils.findRequiredViewAsType(source, R.id.user_ll_login_gender,
                "field 'userLlLoginGender'", LinearLayout.class);
        target.userTvLoginBirth = Utils.findRequiredViewAsType(source, R.id.user_tv_login_birth,
                "field 'userTvLoginBirth'", TextView.class);
        target.userEtInviteCode = Utils.findRequiredViewAsType(source, R.id.user_et_invite_code,
                "field 'userEtInviteCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.user_tv_login_goto, "field 'userTvLoginGoto' and method 'onUserTvLoginGotoClicked'");
        target.userTvLoginGoto = Utils.castView(view, R.id.user_tv_login_goto,
                "field 'userTvLoginGoto'", TextView.class);
        gotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserTvLoginGotoClicked();
            }
        });
        // The birth container is a different view from userTvLoginBirth, and only the container
        // takes taps.
        view = Utils.findRequiredView(source, R.id.user_fl_login_birth, "method 'onUserLlLoginBirthClicked'");
        birthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserLlLoginBirthClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest makes a repeated unbind fail at the check above.
        this.target = null;

        // Nulling the fragment's view fields lets the views be released while the fragment object
        // lives on. Handlers that ran after this would find these fields null.
        target.userIvAvatar = null;
        target.userEtLoginNick = null;
        target.userLoginInfoMan = null;
        target.userLoginInfoWomen = null;
        target.userLlLoginGender = null;
        target.userTvLoginBirth = null;
        target.userEtInviteCode = null;
        target.userTvLoginGoto = null;

        // The anonymous listeners capture the constructor's target, so removing them stops clicks
        // from reaching the fragment after unbind.
        avatarView.setOnClickListener(null);
        avatarView = null;
        manView.setOnClickListener(null);
        manView = null;
        womenView.setOnClickListener(null);
        womenView = null;
        gotoView.setOnClickListener(null);
        gotoView = null;
        birthView.setOnClickListener(null);
        birthView = null;
    }
}
