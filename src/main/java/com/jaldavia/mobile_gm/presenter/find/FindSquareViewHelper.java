/*
 * Static helpers that each take an IFindSquareView and, for most, a message, report bean, list or
 * member info to hand to it. No method body holds a statement, so calling any of them leaves the
 * view as it was.
 */
package com.jaldavia.mobile_gm.presenter.find;

import com.jaldavia.core.im.IMReportBean;
import com.pelridor.xchat_core.find.family.SquareMemberInfo;

import java.util.List;

public final class FindSquareViewHelper {

    public static void showLoadingView(IFindSquareView view) {
    }

    public static void setViewRefreshing(IFindSquareView view, boolean isRefreshing) {
    }

    public static void hideLoading(IFindSquareView view) {
    }

    public static void showEmptyHint(IFindSquareView view, String onError) {
    }

    public static void onRefreshComplete(IFindSquareView view) {
    }

    public static void showToast(IFindSquareView view, String message) {
    }

    public static void showReport(IFindSquareView view, IMReportBean data) {
    }

    public static void showList(IFindSquareView view, List alertList) {
    }

    public static void showDialogMessage(IFindSquareView view, String message) {
    }

    public static void showMemberDetail(IFindSquareView view, SquareMemberInfo data) {
    }

}
