/*
 * Turns each response string into an IMReportBean and hands it to onReport; onError remains for
 * subclasses to implement.
 */
package com.jaldavia.core.im;

public abstract class IMProCallBack extends IMCallBack{
    @Override
    public void onResponse(String message) {
        IMReportBean imReportBean=new IMReportBean(message);
        onReport(imReportBean);
    }

    public abstract void onReport(IMReportBean imReportBean);
}
