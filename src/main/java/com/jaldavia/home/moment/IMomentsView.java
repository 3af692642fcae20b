/*
 * View contract for the moment tab container, which only scrolls back to the top.
 */
package com.jaldavia.home.moment;

public interface IMomentsView extends IBaseView {
    void scrollToTop();
}
