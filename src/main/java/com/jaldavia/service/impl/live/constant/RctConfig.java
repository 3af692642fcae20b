/*
 * Reads the app ID for the RTC engine from the app's string resources through BellsCore's context.
 */
package com.jaldavia.service.impl.live.constant;

import com.jaldavia.app.R;
import com.jaldavia.core.BellsCore;

/**
 * 声网（RTC）的接入配置。App ID 不在这份代码里：它是一项设置，字符串资源 agora_app_id；为空时 RtcManager 不创建引擎。
 */
public class RctConfig extends ConstantBase {

    @Override
    public String getAppId() {
        return BellsCore.context.getString(R.string.agora_app_id);
    }
}
