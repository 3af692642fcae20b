/*
 * Static helpers taking an IRankingListView; both bodies are empty, so calls have no effect.
 */
package com.jaldavia.mobile_gm.presenter.rankinglist;

import com.pelridor.xchat_core.bean.UserLevelInfo;

public final class RankingViewHelper {

    public static void showToast(IRankingListView view, String message) {
    }

    public static void showUserLevelDetail(IRankingListView view, UserLevelInfo data) {
    }

}
