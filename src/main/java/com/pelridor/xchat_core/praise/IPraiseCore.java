package com.pelridor.xchat_core.praise;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IPraiseCore extends IBaseCore {
    /**
     * showNotice is passed unchanged to the onCanceledPraise callback.
     */
    void cancelPraise(long canceledUid, boolean showNotice);

    void praise(long likedUid);

    /**
     * 是否关注
     * @param uid uid
     * @param isLikeUid 查询Uid
     */
    void isPraised(long uid, long isLikeUid);
}
