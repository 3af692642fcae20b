/*
 * Text view that guards drawing: if the normal draw throws, it replaces its content with a
 * fallback message instead of letting the error propagate.
 */
package com.jaldavia.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextView extends AppCompatTextView {

    /**
     * Default message shown after a draw failure; setTextOnDrawError replaces it.
     */
    private String fallbackText = "不支持该文本显示";

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            this.setText(fallbackText);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text != null) {
            // Non-null text is wrapped in a SpannableString before being handed to the superclass.
            SpannableString content = new SpannableString(text);
            super.setText(content, type);
        }
        super.setText(text, type);
    }

    public void setTextOnDrawError(String fallbackText) {
        this.fallbackText = fallbackText;
    }
}
