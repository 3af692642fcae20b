/*
 * Turns the login agreement string into text with two tappable, green, non-underlined ranges that
 * each open a web page in CommonWebViewActivity. The ranges are fixed character offsets into the
 * string resource, one set for English and one for every other language. The set is picked from
 * the stored "language" preference or, when that is "sys" or empty, from the device locale.
 */
package com.jaldavia.user.login;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.fixbug.ClickableSpanNoCopy;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.user.R;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_framework.util.util.SpUtils;

public class ProtocolUtils {

    public static void applyAgreementLinks(final TextView textView) {
        final Context ctx = textView.getContext();
        SpannableStringBuilder sb = new SpannableStringBuilder(ctx.getString(R.string.login_agreement_text));
        // These are half-open character ranges [start, end) into R.string.login_agreement_text.
        // They must fit inside the translated text, or setSpan throws an
        // IndexOutOfBoundsException, so editing the string means editing these numbers too.
        int start_serve = 10;
        int end_serve = 14;
        int start_privacy = 17;
        int end_privacy = 22;

        // Example: a stored "sys" with a device locale language of "en" selects 44..58 and 65..79,
        // while a stored "fr" keeps 10..14 and 17..22 even on an English device.
        String language = (String) SpUtils.get(ctx, "language", "sys");
        if (language.equals("en") || ((language.equals("sys") || language.isEmpty())
                && "en".equals(ctx.getResources().getConfiguration().locale.getLanguage()))) {
            start_serve = 44;
            end_serve = 58;
            start_privacy = 65;
            end_privacy = 79;
        }

        sb.setSpan(new ClickableSpanNoCopy() {
            //重写updateDrawState方法，去掉下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Setting the drawing color here, together with the ForegroundColorSpan below,
                // keeps the link green, and turning off the underline removes ClickableSpan's
                // default link styling.
                ds.setColor(ctx.getResources().getColor(R.color.color_main_green));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
                CommonWebViewActivity.start(BaseApp.appContext,
                        UriProvider.JAVA_WEB_URL.concat(textView.getContext().getString(R.string.web_url_serve)));
            }
        }, start_serve, end_serve, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.color_main_green)), start_serve, end_serve, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        sb.setSpan(new ClickableSpanNoCopy() {
            @Override
            public void onClick(View v) {
                CommonWebViewActivity.start(ctx,
                        UriProvider.JAVA_WEB_URL.concat(ctx.getString(R.string.web_url_pricacy)));
            }

            //重写updateDrawState方法，去掉下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ctx.getResources().getColor(R.color.color_main_green));
                ds.setUnderlineText(false);
            }
        }, start_privacy, end_privacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.color_main_green)), start_privacy, end_privacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes touches to the ClickableSpans, and the transparent
        // highlight stops a colored box from being painted over the range when it is tapped.
        textView.setText(sb);
        textView.setHighlightColor(ctx.getResources().getColor(android.R.color.transparent));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
