/*
 * Plain event classes for the home screen. Each nested class carries at most one int, set in its
 * constructor where it has one and read through a getter. OnClearFootprint carries no data at all.
 */
package com.jaldavia.home;

public class HomeAction {
    /**
     * 刷新首页当前的页面
     */
    public static class OnHomePageRefresh {
        private final int pageIndex;

        public OnHomePageRefresh(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageIndex() {
            return pageIndex;
        }
    }

    /** 更新首页 内部数据信息 */
    public static class OnHomeMeetRefresh {
        private int meetCount;
        public int getMeetCount() {
            return meetCount;
        }
    }

    public static class OnClearFootprint {
    }

    /**更新主页面滚动数据*/
    public static class OnScrollChange {
        private final int scrollY;
        public OnScrollChange(int scrollY) {
            this.scrollY = scrollY;
        }

        public int getScrollY() {
            return scrollY;
        }
    }
}
