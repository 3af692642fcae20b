/*
 * Callbacks a presenter drives on the find-square screen: room lists, empty and failure states,
 * loading and refresh flags, alert lists, messages, report results and member details. It extends
 * IMvpBaseView, so implementors also meet that base contract.
 */
package com.jaldavia.mobile_gm.presenter.find;

import com.jaldavia.core.im.IMReportBean;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.find.AlertInfo;
import com.pelridor.xchat_core.find.family.SquareMemberInfo;
import com.pelridor.xchat_core.home.HomeRoomkt;

import java.util.List;

public interface IFindSquareView extends IMvpBaseView {

    void showHomeRooms(List<HomeRoomkt> homeRooms);

    void showEmpty();

    void showFailure(String message);

    void onLoadFinished();

    void showLoading3();

    void setRefreshing(boolean isRefreshing);

    void showAlerts(List<AlertInfo> alertList);

    void showInfo(String message);

    void showWarning(String toast);

    void showReportResult(IMReportBean data);

    void showMessage(String message);

    void showMemberInfo(SquareMemberInfo data);

}
