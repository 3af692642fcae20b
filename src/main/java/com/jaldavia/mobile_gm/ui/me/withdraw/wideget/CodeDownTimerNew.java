/*
 * Counts down a resend-code button. While ticking, it disables the TextView and shows the seconds
 * left in red before a resend label; on finish, it re-enables the view with a retry label.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.wideget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.pelridor.xchat_framework.util.config.BasicConfig;

/**
 * <p> 验证码倒计时 </p>
 *
 */
public class CodeDownTimerNew extends CountDownTimer {
    private TextView textView;

    public CodeDownTimerNew(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setEnabled(true);
    }

    @Override
    public void onTick(long l) {
        textView.setEnabled(false);
        textView.setText(l / 1000 + " " + BasicConfig.INSTANCE.getAppContext().getString(R.string.resend_code));
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // Colours the first two characters: for 59000 ms the text starts "59", so both digits turn
        // red; below ten seconds, as in "9 ", the digit and the space are coloured.
        spannableString.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //将倒计时的时间设置为红色
        textView.setText(spannableString);
    }

}
