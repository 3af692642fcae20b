// Stand-in for NetEase NIM SDK Team (NIM basesdk is native and too old here).
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    String getIcon();
}
