package com.jaldavia.mobile_gm.gift.api;

import com.pelridor.xchat_core.im.intimate.IntimateMicInfo;

public interface IGiftModuleView {


    void onGiftReceived(String gift , String from , String to);

    void onGiftError(String msg);

    void onMicInfoUpdated(IntimateMicInfo micInfo);
}
