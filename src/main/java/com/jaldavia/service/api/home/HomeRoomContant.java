/*
 * Returns room id 9 when CoreUtils.isTestEnv() is true, otherwise 10, checked on each call.
 */
package com.jaldavia.service.api.home;

import com.dalvenix.core.CoreUtils;

public class HomeRoomContant {
    public static long getHomeRoomId(){
        if (CoreUtils.isTestEnv()){
            return 9;
        }else {
            return 10;
        }
    }
}
