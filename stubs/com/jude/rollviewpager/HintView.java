// Stand-in for RollViewPager (not served): only the members this app calls.
package com.jude.rollviewpager;

/** Page indicator shown by a RollPagerView. */
public interface HintView {
    void initView(int length, int gravity);

    void setCurrent(int current);
}
