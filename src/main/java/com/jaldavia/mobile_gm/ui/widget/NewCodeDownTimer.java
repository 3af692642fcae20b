/*
 * Runs a countdown on a TextView that acts as a code request button. Each tick makes it
 * unclickable, shows the remaining seconds with a retry text and colors the first two characters
 * white. On finish it restores the request text, clickability and the selected background.
 */
package com.jaldavia.mobile_gm.ui.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.jaldavia.app.R;

public class NewCodeDownTimer extends CountDownTimer {

    private final TextView codeView;


    public NewCodeDownTimer(TextView codeView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.codeView = codeView;

    }

    @Override
    public void onFinish() {
        //重新给Button设置文字
        codeView.setText(codeView.getContext().getString(R.string.get_phone_code));
        //设置可点击
        codeView.setClickable(true);
        codeView.setBackgroundResource(R.drawable.bg_auth_code_selected);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        //设置不可点击
        codeView.setClickable(false);
        //设置倒计时时间
        codeView.setText(millisUntilFinished / 1000 + "s " + codeView.getContext().getString(R.string.try_again));
        //设置按钮背景，这时是不能点击的
        codeView.setBackgroundResource(R.drawable.bg_auth_code_select);
        SpannableString spannableString = new SpannableString(codeView.getText().toString());
        //前两个字符设为白色
        ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
        // Covers characters 0 and 1, which are both digits for 10 to 59 seconds; with a
        // single-digit count the 's' is colored too.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        codeView.setText(spannableString);
    }
}
