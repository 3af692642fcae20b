// Stand-in for NetEase NIM SDK NosThumbParam (NIM basesdk is native and too old here).
package com.netease.nimlib.sdk.nos.model;

public class NosThumbParam {
    public enum ThumbType {
        Internal,
        Crop,
        External
    }

    public ThumbType thumb = ThumbType.Internal;
    public int width;
    public int height;
}
