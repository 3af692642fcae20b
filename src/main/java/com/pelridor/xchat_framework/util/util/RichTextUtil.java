/*
 * Holds package-wide static content, activity name and JSON extras that the link spans read on
 * click, plus their click-listener interface.
 */
package com.pelridor.xchat_framework.util.util;

import org.json.JSONObject;

public class RichTextUtil {
    static String richTextContent = null;
    static String activityName = null;
    static JSONObject extras = null;

    public interface OnClickableRichTxtItemClickedListener {
        void onUserIdClicked(long userId);

        void onTextClicked(String url);
    }
}
