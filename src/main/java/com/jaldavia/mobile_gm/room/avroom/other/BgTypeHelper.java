/*
 * Returns the default room background drawable for any room type value, including null or empty.
 */
package com.jaldavia.mobile_gm.room.avroom.other;

import com.jaldavia.app.R;
import com.pelridor.xchat_framework.util.util.StringUtils;

public class BgTypeHelper {

    public static int getDefaultBgRes(String roomType) {
        int defaultRes = R.drawable.ic_room_bg_default;
        if (StringUtils.isEmpty(roomType)) {

        }
        return defaultRes;
    }
}
