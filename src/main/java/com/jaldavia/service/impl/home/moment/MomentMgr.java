/*
 * Sends the network requests for moments (dynamic posts): feeds, detail, publishing, deleting,
 * liking, following, the message list, location and one user's moments. Every request starts from
 * the common default parameters plus the signed-in user's uid and ticket read from the auth core.
 * Results arrive asynchronously through RetrofitManager callbacks, and each outcome is posted as a
 * HomeEvent through CoreUtils.send, so callers get no return value and must listen for the
 * matching success or failure event. Some callbacks change the passed MomentBean in place before
 * posting it, and a successful follow also asks the home manager for a dialog.
 */
package com.jaldavia.service.impl.home.moment;

import com.jaldavia.service.api.ServiceInit;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.MessageBean;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.service.api.home.bean.MomentForm;
import com.jaldavia.service.api.home.moment.IMomentMgr;
import com.jaldavia.service.impl.R;
import com.jaldavia.service.impl.home.HomeUriProvider;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

public class MomentMgr implements IMomentMgr {

    /**
     * Tag used when logging errors from the feed and publish requests.
     */
    private final String logTag = MomentMgr.class.getSimpleName();


    /**
     * Read fresh on every request, so each call sends whatever ticket the current session holds at
     * that moment.
     */
    private String getTicket2() {
        return CoreManager.getCore(IAuthCore.class).getTicket();
    }



    private long getCurrentUid5() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }


    /**
     * 请求moment列表数据
     */
    @Override
    public void requestMomentList(final int type, int pageNum, int pageSize) {
        // All values in this map are strings, so numbers are turned into text by appending an
        // empty string.
        Map<String, String> params =
                CommonParamUtil.getDefaultParams();
        params.put("uid", getCurrentUid5() + "");
        params.put("ticket", getTicket2());
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        params.put("type", type + "");

        // GET request. The type is not just a query value: it is also echoed in both events so
        // listeners can tell which feed a page or failure belongs to.
        RetrofitManager.getInstance().getRequest(
                HomeUriProvider.listDynamicCircle(), params, new RetrofitManager.MyCallBack<ServiceResult<List<MomentBean>>>() {
                    @Override
                    public void onResponse(ServiceResult<List<MomentBean>> response) {
                        if (response.isSuccess()) {

                            CoreUtils.send(new HomeEvent.OnMomentSuccess(type, response.getData()));
                        } else {
                            CoreUtils.send(new HomeEvent.OnRequestListFailed(type, response.getErrorMessage()));
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // The exception is logged and its message is forwarded to listeners.
                        L.errorWithThrowable(logTag, "onError: ", e);
                        CoreUtils.send(new HomeEvent.OnRequestListFailed(type, e.getMessage()));
                    }
                });

    }

    /**
     * Only dynamicId goes to the server. momentType and position are echoed in the events so the
     * listener can find and remove the right row.
     */
    @Override
    public void deleteMoment(final int momentType, final int dynamicId, final int position) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("ticket", getTicket2());
        params.put("uid", getCurrentUid5() + "");
        params.put("dynamicId", dynamicId + "");

        RetrofitManager.getInstance().postRequest(
                HomeUriProvider.removeDynamicCircle(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult>() {
                    @Override
                    public void onError(Exception e) {
                        // Network errors and server refusals both report the same fixed localized
                        // message, not the server's text.
                        CoreUtils.send(new HomeEvent.OnMomentDeleteFailed(momentType, ServiceInit.context.getString(R.string.service_del_fail)));
                    }

                    @Override
                    public void onResponse(ServiceResult response) {
                        // A null response ends the call silently, with no event at all.
                        if (response == null) {
                            return;
                        }

                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnMomentDeleteSuccess(momentType, position, dynamicId));
                        } else {
                            CoreUtils.send(new HomeEvent.OnMomentDeleteFailed(momentType, ServiceInit.context.getString(R.string.service_del_fail)));
                        }
                    }
                }
        );
    }

    /**
     * Numeric form fields are turned into strings, while content, attachment and location are
     * passed as the form returns them.
     */
    @Override
    public void publishMoment(MomentForm form) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", getCurrentUid5() + "");
        params.put("ticket", getTicket2());

        params.put("content", form.getContent());
        params.put("attachmentType", form.getAttachmentType() + "");
        params.put("dynamicAttachment", form.getDynamicAttachment());
        params.put("attachmentOnTime", form.getAttachmentOnTime() + "");
        params.put("forwardId", form.getForwardId() + "");
        params.put("isForward", form.getIsForward() + "");
        params.put("location", form.getLocation());
        params.put("seeType", form.getSeeType() + "");
        params.put("topicId", form.getTopicId() + "");

        RetrofitManager.getInstance().postRequest(
                HomeUriProvider.releaseDynamics(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(logTag, "onError: ", e);
                        CoreUtils.send(new HomeEvent.OnPublishMomentFailed(ServiceInit.context.getString(R.string.service_post_failed)));
                    }

                    @Override
                    public void onResponse(ServiceResult response) {
                        if (response.isSuccess()) {
                            // On success the server's message is passed on, while failure always
                            // uses a fixed localized string.
                            CoreUtils.send(new HomeEvent.OnPublishMomentSuccess(response.getMessage()));
                        } else {
                            CoreUtils.send(new HomeEvent.OnPublishMomentFailed(ServiceInit.context.getString(R.string.service_post_failed)));
                        }
                    }
                }
        );
    }

    /**
     * Following and unfollowing share the praise endpoint from UriProvider; this method sends type
     * 1 and removeFollow sends type 2, with the target user taken from the moment's uid.
     */
    @Override
    public void addFollow(final int momentType, final MomentBean moment, final int position) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("ticket", getTicket2());
        params.put("uid", getCurrentUid5() + "");
        params.put("type", String.valueOf(1));
        params.put("likedUid", moment.getUid() + "");
        RetrofitManager.getInstance().postRequest(UriProvider.praise(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new HomeEvent.OnAddFollowFailed(momentType, e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnAddFollowSuccess(momentType, moment, position));

                    // After the success event is posted, the home manager is asked for a stimulate
                    // dialog with a fixed argument.
                    CoreManager.getCore(IHomeService.class).getHomeMgr().requestStimulateDialog(3);

                } else {
                    CoreUtils.send(new HomeEvent.OnAddFollowFailed(momentType, response.getErrorMessage()));
                }
            }
        });
    }

    /**
     * A moment already flagged as liked returns at once with no request and no event, so this
     * method only ever adds a like.
     */
    @Override
    public void addOrRemoveMomentLike(final int momentType, final MomentBean moment, final int position) {
        if (moment.isLikeFlag()) {
            return;
        }

        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("ticket", getTicket2());
        params.put("uid", getCurrentUid5() + "");
        params.put("dynamicId", moment.getDynamicId() + "");

        RetrofitManager.getInstance().postRequest(
                HomeUriProvider.praiseOrCancelDynamic(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<Integer>>() {
                    @Override
                    public void onError(Exception e) {
                        CoreUtils.send(new HomeEvent.OnAddOrRemoveMomentLikeFailed(momentType, e.getMessage()));
                    }

                    @Override
                    public void onResponse(ServiceResult<Integer> response) {
                        if (response == null) {
                            return;
                        }

                        if (response.isSuccess()) {
                            // The moment passed in is changed in place: it is marked liked and its
                            // like count is replaced by the server's number (for example 4 becomes
                            // the returned 5), so any view holding this same object sees the new
                            // state.
                            if (!moment.isLikeFlag()) {
                                moment.setLikeFlag(true);
                            }

                            moment.setLikes(response.getData());
                            CoreUtils.send(new HomeEvent.OnAddOrRemoveMomentLikeSuccess(momentType, moment, position));
                        } else {
                            CoreUtils.send(new HomeEvent.OnAddOrRemoveMomentLikeFailed(momentType, response.getErrorMessage()));
                        }
                    }
                }
        );
    }

    /**
     * Same endpoint as addFollow but with type 2. Unlike addFollow, a null response is ignored
     * here and no dialog is requested after success.
     */
    @Override
    public void removeFollow(final int momentType, final MomentBean moment, final int position) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("ticket", getTicket2());
        params.put("uid", getCurrentUid5() + "");
        params.put("type", String.valueOf(2));
        params.put("likedUid", moment.getUid() + "");
        RetrofitManager.getInstance().postRequest(UriProvider.praise(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new HomeEvent.OnRemoveFollowFailed(momentType, e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response == null) {
                    return;
                }

                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnRemoveFollowSuccess(momentType, moment, position));
                } else {
                    CoreUtils.send(new HomeEvent.OnRemoveFollowFailed(momentType, response.getErrorMessage()));
                }
            }
        });
    }

    /**
     * Unlike the moment feed, the paged message list is fetched with POST; its pageNum and
     * pageSize are not echoed in the events.
     */
    @Override
    public void requestMessageList(int pageNum, int pageSize) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("ticket", getTicket2());
        params.put("uid", getCurrentUid5() + "");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");

        RetrofitManager.getInstance().postRequest(
                HomeUriProvider.listMessageRecord(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<List<MessageBean>>>() {
                    @Override
                    public void onError(Exception e) {
                        CoreUtils.send(new HomeEvent.OnRequestMessageFailed(e.getMessage()));
                    }

                    @Override
                    public void onResponse(ServiceResult<List<MessageBean>> response) {
                        if (response == null) {
                            return;
                        }

                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnRequestMessageSuccess(response.getData()));
                        } else {
                            CoreUtils.send(new HomeEvent.OnRequestMessageFailed(response.getErrorMessage()));
                        }
                    }
                }
        );
    }

    /**
     * One moment is fetched by its id with GET, and the failure branch below tells a deleted
     * moment apart from other errors.
     */
    @Override
    public void requestMomentDetail(int dynamicId) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("ticket", getTicket2());
        params.put("uid", getCurrentUid5() + "");
        params.put("dynamicId", dynamicId + "");

        RetrofitManager.getInstance().getRequest(
                HomeUriProvider.getDynamicInfo(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<MomentBean>>() {
                    @Override
                    public void onError(Exception e) {
                        CoreUtils.send(new HomeEvent.OnMomentDetailFailed(e.getMessage()));
                    }

                    @Override
                    public void onResponse(ServiceResult<MomentBean> response) {
                        if (response == null) {
                            return;
                        }

                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnMomentDetailSuccess(response.getData()));
                        } else {
                            // A failed response with no data is treated as a moment that no longer
                            // exists and raises OnMomentDeleted. A failure that still carries data
                            // raises the generic detail failure.
                            if (response.getData() == null) {
                                CoreUtils.send(new HomeEvent.OnMomentDeleted(response.getErrorMessage()));
                            } else {
                                CoreUtils.send(new HomeEvent.OnMomentDetailFailed(response.getErrorMessage()));
                            }
                        }
                    }
                }
        );
    }

    /**
     * Only the default parameters plus uid and ticket are sent; the server decides the location,
     * which comes back as a string.
     */
    @Override
    public void requestLocation() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("ticket", getTicket2());
        params.put("uid", getCurrentUid5() + "");

        RetrofitManager.getInstance().getRequest(
                HomeUriProvider.getIpLocation(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<String>>() {
                    @Override
                    public void onError(Exception e) {
                        CoreUtils.send(new HomeEvent.OnRequestLocationFailed(e.getMessage()));
                    }

                    @Override
                    public void onResponse(ServiceResult<String> response) {
                        if (response == null) {
                            return;
                        }

                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnRequestLocationSuccess(response.getData()));
                        } else {
                            CoreUtils.send(new HomeEvent.OnRequestLocationFailed(response.getErrorMessage()));
                        }
                    }
                }
        );
    }

    /**
     * queryUid selects whose moments are listed. The cursor is not sent; it is only handed back in
     * the success event so the caller can match the page, and the failure event does not carry it.
     */
    @Override
    public void requestUserMoments(long queryUid, int currPage, int pageSize, final String cursor) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("ticket", getTicket2());
        // This reads the uid straight from the auth core, the same source getCurrentUid5 uses.
        params.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
        params.put("currPage", currPage + "");
        params.put("pageSize", pageSize + "");
        params.put("queryUid", queryUid + "");

        RetrofitManager.getInstance().getRequest(
                HomeUriProvider.getDynamicByUid(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<List<MomentBean>>>() {
                    @Override
                    public void onError(Exception e) {
                        CoreUtils.send(new HomeEvent.OnRequestMeMomentFailed(e.getMessage()));
                    }

                    @Override
                    public void onResponse(ServiceResult<List<MomentBean>> response) {
                        if (response == null) {
                            return;
                        }

                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnRequestMeMomentSuccess(response.getData(), cursor));
                        } else {
                            CoreUtils.send(new HomeEvent.OnRequestMeMomentFailed(response.getErrorMessage()));
                        }
                    }
                }
        );
    }

    /**
     * Overload without a feed type: it passes -1 as momentType, so the delete events report -1 as
     * the list type.
     */
    @Override
    public void deleteMoment(int dynamicId, int position) {
        deleteMoment(-1, dynamicId, position);
    }
}
