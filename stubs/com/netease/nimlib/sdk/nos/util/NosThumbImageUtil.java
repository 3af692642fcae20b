// Stand-in for NetEase NIM SDK NosThumbImageUtil (NIM basesdk is native and too old here): appends the NOS thumbnail query to an image url.
package com.netease.nimlib.sdk.nos.util;

import com.netease.nimlib.sdk.nos.model.NosThumbParam;

public final class NosThumbImageUtil {

    private NosThumbImageUtil() {
    }

    public static String makeImageThumbUrl(String url, NosThumbParam.ThumbType thumbType, int width, int height) {
        if (url == null || url.isEmpty() || width <= 0 || height <= 0) {
            return url;
        }
        String type;
        switch (thumbType) {
            case Crop:
                type = "z";
                break;
            case External:
                type = "x";
                break;
            default:
                type = "y";
                break;
        }
        String query = "thumbnail=" + width + type + height + "&imageView";
        return url + (url.contains("?") ? "&" : "?") + query;
    }
}
