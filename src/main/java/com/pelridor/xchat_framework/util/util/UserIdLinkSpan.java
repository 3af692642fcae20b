/*
 * Clickable span that, on tap, reads the shared RichTextUtil extras and calls the listener's
 * onUserIdClicked. It does so only when the view has a context, the extras map "key" to "userId"
 * and hold a "value", and activityName ends with "UserInfoActivity". JSON read errors are printed
 * and otherwise ignored.
 */
package com.pelridor.xchat_framework.util.util;

import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.json.JSONException;

final class UserIdLinkSpan extends ClickableSpan {

    TextView textView;
    RichTextUtil.OnClickableRichTxtItemClickedListener listener;

    @Override
    public void onClick(@NonNull View widget) {
        if (textView!=null && textView.getContext()!=null) {
            try {
                if (RichTextUtil.extras != null && RichTextUtil.extras.has("key")) {
                    String key = RichTextUtil.extras.getString("key");
                    if (!TextUtils.isEmpty(key) && RichTextUtil.extras.has("value")) {
                        Object value = RichTextUtil.extras.get("value");
                        if (key.equals("userId") && RichTextUtil.activityName.endsWith("UserInfoActivity")) {
                            if (listener != null)
                                listener.onUserIdClicked(Long.valueOf((int) value));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
