/*
 * Callbacks the label presenter uses to hand label lists and the wear result back to the screen.
 */
package com.jaldavia.user.main.data.label;

import com.jaldavia.service.api.user.bean.LabelBean;
import com.pelridor.erban.libcommon.base.IMvpBaseView;

import java.util.List;

public interface ILabelView extends IMvpBaseView {
    void showAllLabels(List<LabelBean> labels);
    void showWearLabels(List<LabelBean> labels);
    void onWearLabelSuccess();

}
