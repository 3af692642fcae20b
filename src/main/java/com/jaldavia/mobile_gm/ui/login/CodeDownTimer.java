/*
 * Drives a countdown on a TextView used as a retry button. Each tick disables it, shows the
 * remaining whole seconds with a retry hint on a gray background, and colours the first two
 * characters red. When the countdown finishes, the view shows a retry label again, becomes
 * clickable and switches to a blue background.
 */
package com.jaldavia.mobile_gm.ui.login;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.jaldavia.app.R;

public class CodeDownTimer extends CountDownTimer {
    private final TextView codeView;

    public CodeDownTimer(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.codeView = view;
    }

    @Override
    public void onFinish() {
        codeView.setText("重新获取");
        codeView.setClickable(true);
        codeView.setBackgroundResource(R.drawable.shape_blue_radius_15dp);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        codeView.setClickable(false);
        // Integer division truncates, so 9,500 ms left shows 9.
        codeView.setText((millisUntilFinished / 1000) + "秒后重试");
        codeView.setBackgroundResource(R.drawable.shape_gray_radius_22dp);

        SpannableString spannableString = new SpannableString(codeView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffFF0000);
        // Characters 0 and 1 are coloured: both digits when 10 or more seconds remain, but one
        // digit and the first hint character below 10.
        spannableString.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        codeView.setText(spannableString);
    }
}
