/*
 * Maps each service interface to the route path it is registered under, for use by the base
 * service register. A new HashMap is built on each call, with one path per interface. There are no
 * optional services, and load or failure events trigger no action.
 */
package com.jaldavia.mobile_gm;

import com.jaldavia.core.service.AbsServiceRegister;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.jaldavia.mobile_gm.home.api.IHomeModuleSvr;
import com.jaldavia.mobile_gm.music.api.IMusicModulesSvr;
import com.jaldavia.mobile_gm.prize.api.IPrizeModuleSvr;
import com.jaldavia.mobile_gm.room.api.IRoomModulesSvr;
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr;
import com.jaldavia.service.api.chat.IChatSvr;

import java.util.HashMap;
import java.util.Map;

public class BellServiceRegister extends AbsServiceRegister {
    @Override
    public Map<Class<?>, String> getServiceMap() {
        Map<Class<?>, String> map = new HashMap<>();
        map.put(IUserModuleSvr.class, "/user/service");
        map.put(IHomeModuleSvr.class, "/home/service");
        map.put(IRoomModulesSvr.class, "/room/service");
        map.put(IGiftModuleSvr.class, "/gift/service");
        map.put(IPrizeModuleSvr.class, "/prize/service");
        map.put(IMusicModulesSvr.class, "/music/service");
        map.put(IChatSvr.class, "/service/chat");
        return map;
    }

    @Override
    public Map<Class<?>, String> getOptionalServiceMap() {
        // Returns null rather than an empty map when there are no optional services.
        return null;
    }

    @Override
    public void onServiceLoaded(Class<?> aClass) {

    }

    @Override
    public void onServiceFailed(Class<?> aClass) {

    }
}
