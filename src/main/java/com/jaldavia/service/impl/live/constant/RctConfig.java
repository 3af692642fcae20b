package com.jaldavia.service.impl.live.constant;

/**
 * 声网（RTC）的接入配置。App ID 不在这份代码里，为空时 RtcManager 不创建引擎。
 */
public class RctConfig extends ConstantBase {

    private static final String APP_ID = "";

    @Override
    public String getAppId() {
        return APP_ID;
    }
}
