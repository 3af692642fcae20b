/*
 * View callbacks for a list of zone moments: loading the list (with separate Ero and Fail
 * methods), plus delete, good and report outcomes, each with a success and failure method.
 * reportSuc receives an int code rather than a message.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.find.family.bean.ZoneMomentsInfo;

import java.util.List;

public interface IAllZoneTopicListView extends IMvpBaseView {
    void showToast(String msg);

    void getGetZoneMomentsDataSuc(List<ZoneMomentsInfo> list);

    void getGetZoneMomentsDataEro(String msg);

    void getGetZoneMomentsDataFail(String msg);

    void deleteMomentsSuc(String msg);

    void deleteMomentsFail(String msg);

    void goodSuc(String msg);

    void goodFail(String msg);

    void reportSuc(int code);

    void reportFail(String msg);
}
