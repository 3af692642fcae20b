/*
 * Clickable span that, on tap, passes the shared static RichTextUtil.richTextContent to its
 * listener; with no listener set, the tap does nothing.
 */
package com.pelridor.xchat_framework.util.util;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

final class RichTextLinkSpan extends ClickableSpan {

    RichTextUtil.OnClickableRichTxtItemClickedListener listener;

    @Override
    public void onClick(@NonNull View widget) {

        if (listener!=null)
            listener.onTextClicked(RichTextUtil.richTextContent);
    }

}
