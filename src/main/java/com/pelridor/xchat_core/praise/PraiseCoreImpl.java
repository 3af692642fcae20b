/*
 * Sends like and unlike requests and like-status queries for users over HTTP. Each outcome is
 * reported two ways: as named callbacks to IPraiseClient listeners via notifyClients, and as
 * PraiseEvent objects posted through CoreUtils.send. praise and cancelPraise post to the same
 * endpoint, differ only in the type parameter, and sign with the current user's ticket and uid.
 * isPraised sends a GET with caller-supplied uids and no ticket. Every method returns at once, and
 * results arrive later in the callbacks.
 */
package com.pelridor.xchat_core.praise;

import com.dalvenix.core.CoreUtils;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;

public class PraiseCoreImpl extends AbstractBaseCore implements IPraiseCore {
    public PraiseCoreImpl() {
        CoreManager.addClient(this);
    }

    @Override
    public void cancelPraise(final long canceledUid, boolean showNotice) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        // Ticket and uid are read when the method runs, so the request is signed as whichever user
        // IAuthCore reports at that moment.
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        // Type 2 marks a cancellation; praise sends 1 to the same UriProvider.praise() endpoint.
        params.put("type", String.valueOf(2));
        params.put("likedUid", "" + canceledUid);

        RetrofitManager.getInstance().postRequest(UriProvider.praise(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                // Failures here reach only listeners; no PraiseEvent is posted, unlike isPraised.
                notifyClients(IPraiseClient.class, "onCanceledPraiseFaith", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult response) {
                // A null response is dropped silently, so neither listeners nor event subscribers
                // hear anything.
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    notifyClients(IPraiseClient.class, "onCanceledPraise", canceledUid, showNotice);
                    // isAttention false records the unlike, and isCheckAttention false marks this
                    // as a change rather than a status lookup.
                    CoreUtils.send(new PraiseEvent.OnAttentionSuccess(canceledUid, false, false));
                } else {
                    notifyClients(IPraiseClient.class, "onCanceledPraiseFaith", response.getMessage());
                }
            }
        });
    }

    @Override
    public void praise(final long likedUid) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("type", String.valueOf(1));
        params.put("likedUid", "" + likedUid);

        RetrofitManager.getInstance().postRequest(UriProvider.praise(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IPraiseClient.class, "onPraiseFaith", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    notifyClients(IPraiseClient.class, "onPraise", likedUid);
                    // Same event as a cancel, but with isAttention true, so subscribers can tell a
                    // like from an unlike by that flag alone.
                    CoreUtils.send(new PraiseEvent.OnAttentionSuccess(likedUid, true, false));
                } else {
                    notifyClients(IPraiseClient.class, "onPraiseFaith", response.getMessage());
                }
            }
        });
    }

    @Override
    public void isPraised(final long uid, final long isLikeUid) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(uid));
        params.put("isLikeUid", String.valueOf(isLikeUid));

        RetrofitManager.getInstance().getRequest(UriProvider.isLike(), params, new RetrofitManager.MyCallBack<ServiceResult<Boolean>>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IPraiseClient.class, "onIsLikedFail", e.getMessage());
                CoreUtils.send(new PraiseEvent.OnAttentionFailed(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<Boolean> response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        // A successful response with no data still counts as failure. For example,
                        // success with null data fires onIsLikedFail and OnAttentionFailed
                        // carrying the server message.
                        if (response.getData() != null) {
                            notifyClients(IPraiseClient.class, "onIsLiked", response.getData(), isLikeUid);
                            // isCheckAttention true separates lookups from praise and cancel
                            // results; isAttention carries the returned Boolean, which is non-null
                            // here, so unboxing cannot throw.
                            CoreUtils.send(new PraiseEvent.OnAttentionSuccess(isLikeUid, response.getData(), true));
                        } else {
                            notifyClients(IPraiseClient.class, "onIsLikedFail", response.getMessage());
                            CoreUtils.send(new PraiseEvent.OnAttentionFailed(response.getMessage()));
                        }
                    } else {
                        notifyClients(IPraiseClient.class, "onIsLikedFail", response.getMessage());
                        CoreUtils.send(new PraiseEvent.OnAttentionFailed(response.getMessage()));
                    }
                }
            }
        });
    }
}
