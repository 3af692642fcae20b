/*
 * Looks up the two login buttons in the view and attaches debounced click listeners that forward
 * to ThirdLoginView's handlers. unbind removes both listeners. No fields of the target are set,
 * only listeners.
 */
package com.jaldavia.user.login.third;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.user.R;

public class ThirdLoginView_ViewBinding implements Unbinder {
    private ThirdLoginView target;
    private View facebookView;
    private View googleView;

    @UiThread
    public ThirdLoginView_ViewBinding(final ThirdLoginView target, View source) {
        this.target = target;
        // Throws if the id is not found under the source view, and the handler named in the string
        // goes into the message.
        View view = Utils.findRequiredView(source, R.id.user_new_login_facebook, "method 'onUserNewLoginLLFacebookClick'");
        facebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserNewLoginLLFacebookClick();
            }
        }

        );
        view = Utils.findRequiredView(source, R.id.user_new_login_google, "method 'onUserNewLoginLLThirdIDClick'");
        googleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserNewLoginLLThirdIDClick();
            }
        }

        );
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is null after the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
        // Removing the listeners stops clicks from reaching the view once it is unbound.
        facebookView.setOnClickListener(null);
        facebookView = null;
        googleView.setOnClickListener(null);
        googleView = null;
    }
}
