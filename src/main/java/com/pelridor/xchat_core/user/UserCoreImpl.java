/*
 * Serves profiles from two places: the current user's comes from the IUserService profile, and
 * anyone else's from a uid-keyed map that only the OnGetUserInfoSuccess handler fills. Lookups
 * never wait; a refresh asks IUserService to fetch, and the map picks up the result later. Profile
 * edits, photo changes and the language setting are posted with uid and ticket. Their outcomes
 * reach IUserClient listeners by method name, or go out as a CoreUserEvent.
 */
package com.pelridor.xchat_core.user;

import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用户资料：当前用户的资料在 IUserService 的 profile 里，其他人的资料按 uid 缓存，
 * 请求与修改都交给 IUserService
 */
public class UserCoreImpl extends AbstractBaseCore implements IUserCore {

    private static final String TAG = "UserCoreImpl";

    /**
     * Entries are only put or replaced, never removed, so a hit can be older than the server's
     * copy.
     */
    private final Map<Long, UserInfo> userInfoCache = new ConcurrentHashMap<>();

    public UserCoreImpl() {
        // Registering on the bus here is what lets onGetUserInfoSuccess run; without it the map
        // stays empty.
        CoreUtils.register(this);
    }

    @Override
    public UserInfo getCacheLoginUserInfo() {
        return CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
    }

    @Override
    public UserInfo getCacheUserInfoByUid(long uid) {
        return getCacheUserInfoByUid(uid, false);
    }

    @Override
    public UserInfo getCacheUserInfoByUid(long uid, boolean refresh) {
        UserInfo userInfo;
        // The current uid always reads the profile and never the map. Any other uid returns null
        // until a fetch for it has been handled.
        if (uid == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
            userInfo = getCacheLoginUserInfo();
        } else {
            userInfo = userInfoCache.get(uid);
        }
        // The refresh is fire-and-forget: the value returned is the one read above. Example: uid
        // 42 with no entry returns null now, and a later call returns the profile once its success
        // event has arrived.
        if (refresh) {
            requestUserInfo(uid);
        }
        return userInfo;
    }

    @Override
    public void requestUserInfo(long uid) {
        // Only starts the fetch. This class learns of results solely through the handler at the
        // bottom.
        CoreManager.getCore(IUserService.class).getMgr().requestUserInfo(uid);
    }

    @Override
    public void requestUpdateUserInfo(UserInfo userInfo) {
        // Nick, birth string, gender, description, signature and region are always put, even when
        // null; only the avatar and voice fields below are conditional.
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(userInfo.getUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("nick", userInfo.getNick());
        params.put("birth", userInfo.getBirthStr());
        params.put("gender", String.valueOf(userInfo.getGender()));
        params.put("userDesc", userInfo.getUserDesc());
        params.put("signture", userInfo.getSignture());
        params.put("region", userInfo.getRegion());
        if (userInfo.getAvatar() != null) {
            params.put("avatar", userInfo.getAvatar());
        }
        // The duration is sent only together with a voice clip.
        if (userInfo.getUserVoice() != null) {
            params.put("userVoice", userInfo.getUserVoice());
            params.put("voiceDura", String.valueOf(userInfo.getVoiceDura()));
        }
        RetrofitManager.getInstance().postRequest(UriProvider.updateUserInfo(), params, new RetrofitManager.MyCallBack<ServiceResult<UserInfo>>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IUserClient.class, "onRequestUserInfoUpdateError", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<UserInfo> response) {
                // The returned profile goes to IUserClient listeners and, as OnUpdateInfoSuccess,
                // to bus subscribers, with no null check on the data.
                if (response != null && response.isSuccess()) {
                    notifyClients(IUserClient.class, "onRequestUserInfoUpdate", response.getData());
                    CoreUtils.send(new CoreUserEvent.OnUpdateInfoSuccess(response.getData()));
                } else {
                    notifyClients(IUserClient.class, "onRequestUserInfoUpdateError", response == null ? null : response.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void requestAddPhoto(String url) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("photoStr", url);
        requestChangePhotos(UriProvider.addPhoto(), params);
    }

    @Override
    public void requestDeletePhoto(long pid) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("pid", String.valueOf(pid));
        requestChangePhotos(UriProvider.deletePhoto(), params);
    }

    /**
     * Shared by add and delete. It puts uid and ticket into the caller's map and, on success,
     * refetches the current user instead of editing any local copy. Failures reuse the
     * profile-update error callback.
     */
    private void requestChangePhotos(String url, Map<String, String> params) {
        final long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        params.put("uid", String.valueOf(uid));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().postRequest(url, params, new RetrofitManager.MyCallBack<ServiceResult<Object>>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IUserClient.class, "onRequestUserInfoUpdateError", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<Object> response) {
                if (response != null && response.isSuccess()) {
                    requestUserInfo(uid);
                } else {
                    notifyClients(IUserClient.class, "onRequestUserInfoUpdateError", response == null ? null : response.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void setLanguage(String language, final Runnable callback) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("language", language);
        RetrofitManager.getInstance().postRequest(UriProvider.setLanguage(), params, new RetrofitManager.MyCallBack<ServiceResult<Object>>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "setLanguage onError: " + e.getMessage());
                // The callback runs after an error and after any response, successful or not, so
                // callers continue either way. A null callback is allowed.
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onResponse(ServiceResult<Object> response) {
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserInfoSuccess(UserEvent.OnGetUserInfoSuccess event) {
        UserInfo userInfo = event.getUserInfo();
        // Null profiles and profiles with uid 0 or below are skipped. A later profile for the same
        // uid replaces the earlier one.
        if (userInfo != null && userInfo.getUid() > 0) {
            userInfoCache.put(userInfo.getUid(), userInfo);
        }
    }
}
