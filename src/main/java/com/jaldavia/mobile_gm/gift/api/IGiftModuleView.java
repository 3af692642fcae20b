/*
 * Hooks for playing car, driving and intimate-mic effects from a car URL, names or mic info.
 */
package com.jaldavia.mobile_gm.gift.api;

import com.pelridor.xchat_core.im.intimate.IntimateMicInfo;

public interface IGiftModuleView {


    void showDrivingEffect(String carUrl , String nick , String carName);

    void showCarEffect(String carUrl);

    void showIntimateEffect(IntimateMicInfo micInfo);
}
