/*
 * Callback contract, extending ICoreClient, for likes: results of liking, cancelling a like and
 * checking like state, each paired with a failure callback that receives an error text.
 */
package com.pelridor.xchat_core.praise;

import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IPraiseClient extends ICoreClient {

    void onPraise(long likedUid);

    void onPraiseFaith(String error);

    void onCanceledPraise(long canceledUid, boolean showNotice);

    void onCanceledPraiseFaith(String error);

    void onIsLiked(boolean isLiked, long uid);

    void onIsLikedFail(String error);
}
