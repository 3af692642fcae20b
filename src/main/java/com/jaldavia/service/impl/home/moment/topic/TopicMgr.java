/*
 * Wraps the topic endpoints of the home moment feature: taking a side on a topic, paging the
 * moments inside a topic, loading one topic's details and paging the topic list. Each method fills
 * CommonParamUtil's default parameters with the current uid and ticket from IAuthCore plus its own
 * keys, then calls RetrofitManager. The outcome is posted as a HomeEvent through CoreUtils.send
 * rather than returned.
 */
package com.jaldavia.service.impl.home.moment.topic;

import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.service.api.home.bean.TopicBean;
import com.jaldavia.service.api.home.moment.topic.ITopicMgr;
import com.jaldavia.service.impl.home.HomeUriProvider;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

/**
 * 话题管理类
 */
public class TopicMgr implements ITopicMgr {
    /**
     * Set per instance from the class's simple name and used only as the log tag.
     */
    private final String TAG = TopicMgr.class.getSimpleName();

    private String getTicket() {
        return CoreManager.getCore(IAuthCore.class).getTicket();
    }

    private long getCurrentUid() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    /**
     * Sends the user's chosen side for a topic. On success only topicId goes out in the event, so
     * listeners must already know which side was picked.
     */
    @Override
    public void supportTopic(int topicId, int supportType) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + getCurrentUid());
        params.put("ticket", getTicket());
        params.put("topicId", "" + topicId);
        // supportType is converted to a string and passed through unchecked, so its allowed values
        // are decided by the server.
        params.put("supportType", "" + supportType);
        RetrofitManager.getInstance().postRequest(HomeUriProvider.supportPk(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "onError: ",e);
                CoreUtils.send(new HomeEvent.OnTopicPartakeFailed(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnTopicPartakeSuccess(topicId));
                } else {
                    CoreUtils.send(new HomeEvent.OnTopicPartakeFailed(response.getErrorMessage()));
                }
            }
        });
    }

    /**
     * Loads one page of moments belonging to a topic. type is forwarded as-is and selects which
     * listing the server returns.
     */
    @Override
    public void requestTopicMoments(int topicId, int type, int curPage, int pageSize) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + getCurrentUid());
        params.put("ticket", getTicket());
        params.put("topicId", "" + topicId);
        params.put("type", "" + type);
        // This endpoint pages with "pageNum", whereas requestTopicList uses "currPage" for the
        // same role.
        params.put("pageNum", "" + curPage);
        params.put("pageSize", "" + pageSize);
        RetrofitManager.getInstance().getRequest(HomeUriProvider.topicDetail(), params, new RetrofitManager.MyCallBack<ServiceResult<List<MomentBean>>>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "onError: ",e);
                CoreUtils.send(new HomeEvent.OnTopicDetailMomentFailed(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<List<MomentBean>> response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnTopicDetailMomentSuccess(response.getData()));
                } else {
                    CoreUtils.send(new HomeEvent.OnTopicDetailMomentFailed(response.getErrorMessage()));
                }
            }
        });
    }

    /**
     * Takes the topic id as a long, while the other methods here use int. It is converted to its
     * decimal string the same way.
     */
    @Override
    public void loadTopic(long id) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + getCurrentUid());
        params.put("ticket", getTicket());
        params.put("topicId", "" + id);
        RetrofitManager.getInstance().getRequest(HomeUriProvider.getTopicDetail(), params, new RetrofitManager.MyCallBack<ServiceResult<TopicBean>>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "onError: ",e);
                CoreUtils.send(new HomeEvent.OnTopicDetailFailed(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<TopicBean> response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnTopicDetailSuccess(response.getData()));
                } else {
                    CoreUtils.send(new HomeEvent.OnTopicDetailFailed(response.getErrorMessage()));
                }
            }
        });
    }

    /**
     * Pages the full topic list. The success event carries the server's list exactly as returned.
     */
    @Override
    public void requestTopicList(int curPage, int pageSize) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + getCurrentUid());
        params.put("ticket", getTicket());
        // The paging keys here match those CommentMgr uses for comment pages.
        params.put("currPage", "" + curPage);
        params.put("pageSize", "" + pageSize);
        RetrofitManager.getInstance().getRequest(HomeUriProvider.getTopics(), params, new RetrofitManager.MyCallBack<ServiceResult<List<TopicBean>>>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "onError: ",e);
                CoreUtils.send(new HomeEvent.OnTopicListFailed(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<List<TopicBean>> response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnTopicListSuccess(response.getData()));
                } else {
                    CoreUtils.send(new HomeEvent.OnTopicListFailed(response.getErrorMessage()));
                }
            }
        });
    }
}
