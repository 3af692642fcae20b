package com.jaldavia.mobile_gm.fixbug;

import android.text.style.ClickableSpan;

/**
 * 如果想要某个文字可点击，但是不需要长按复制的。 请使用这个类
 */

public abstract class ClickableSpanNoCopy extends ClickableSpan {
}
