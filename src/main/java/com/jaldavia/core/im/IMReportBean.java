/*
 * Response message whose res_data is split at construction into a ReportData holding errno, errmsg
 * and data.
 */
package com.jaldavia.core.im;

import com.dalvenix.core.util.Json;

public class IMReportBean extends IMMsgBean {
    private ReportData reportData;

    public IMReportBean(String message) {
        super(message);
        reportData = new ReportData(resData);
    }

    public ReportData getReportData() {
        return reportData;
    }

    public class ReportData {
        public int errno;
        public String errmsg;
        public Json data;

        public ReportData(Json json) {
            // With no res_data the fields keep their defaults: errno 0, errmsg and data null.
            if (json == null) return;
            errno = json.getInt("errno");
            errmsg = json.getString("errmsg");
            json.getJson("errdata");
            data = json.getJson("data");
        }
    }
}
