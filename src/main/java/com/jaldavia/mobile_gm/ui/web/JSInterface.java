/*
 * Bridges JavaScript in a WebView to native app features. Pages call the @JavascriptInterface
 * methods to read account and device values, open native screens and dialogs, send HTTP requests
 * through RetrofitManager, or start a medal purchase that ends in a payment request. Replies go
 * back asynchronously by evaluating the page's global functions onHttpResponse, onBuyMedalResult
 * and onImageChooserResult in the same WebView. Bridge calls arrive on a WebView background
 * thread, so most UI work is posted to the owning CommonWebViewActivity's UI thread. The activity
 * may be null, and most entry points check it before use. Native code writes position through
 * setPosition, and the purchase callback writes orderNo.
 */
package com.jaldavia.mobile_gm.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.CommonAction;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.jaldavia.mobile_gm.home.api.IHomeModuleSvr;
import com.jaldavia.mobile_gm.prize.api.IPrizeModuleSvr;
import com.jaldavia.mobile_gm.ui.me.wallet.charge.ChargeAndWithDrawActivity;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.login.UserAccount;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Json;
import com.dalvenix.core.util.JsonParserUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.auth.OldLoginEvent;
import com.pelridor.xchat_core.bean.JsChargeInfo;
import com.pelridor.xchat_core.bean.JsChargeResult;
import com.pelridor.xchat_core.bean.JsResponseInfo;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.http_image.util.DeviceUuidFactory;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.DESUtils;
import com.pelridor.xchat_framework.util.util.DisplayUtils;
import com.pelridor.xchat_framework.util.util.StringUtils;
import com.pelridor.xchat_framework.util.util.VersionUtil;
import com.pelridor.xchat_framework.util.util.json.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class JSInterface {

    private static final String TAG = "JSInterface";
    /**
     * Every reply to the page is evaluated in this WebView, so it reaches whatever page is loaded
     * there at that moment.
     */
    final WebView webView;
    private final CommonWebViewActivity activity;
    /**
     * Runs on the UI thread each time the page calls hiddenNavBar. What it does is decided by
     * whoever builds this bridge.
     */
    private final Runnable callback;
    /**
     * Null until a buyMedal response succeeds. Each later successful purchase overwrites it.
     */
    private String orderNo;
    /**
     * Reads as 0 through getPosition until native code calls setPosition.
     */
    private int position;

    public JSInterface(WebView webView, CommonWebViewActivity activity, Runnable callback) {
        this.webView = webView;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * 将源map装换成Map<String,String>类型
     */
    private Map<String, String> toStringMap(Map<String, Object> map) {
        // A null source gives an empty map, never null. Every value is turned into text with its
        // own toString().
        Map<String, String> result = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                result.put(entry.getKey(), entry.getValue().toString());
            }
        }
        return result;
    }

    /**
     * Copies the server-issued PayBean field by field into a PayReq and sends it through an IWXAPI
     * for that app id, registering the app id first. Only the request is launched here. The
     * payment outcome is not reported back to the page from this method.
     */
    private void startWxPay(JsChargeResult.PayBean payBean) {
        L.info(TAG, "startWxPay");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payBean.getAppid(), true);
        api.registerApp(payBean.getAppid());
        PayReq request = new PayReq();
        request.appId = payBean.getAppid();
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        request.packageValue = payBean.getPackageX();
        request.nonceStr = payBean.getNoncestr();
        request.timeStamp = payBean.getTimestamp();
        request.sign = payBean.getSign();
        api.sendReq(request);
    }

    /**
     * Posts a medal purchase to UriProvider.buyMedal() using the default params plus the four page
     * arguments. Codes 2507 and 2512 raise an auth-needed event and echo the code to the page. On
     * success, orderNo is stored and payment starts, with no onBuyMedalResult call. Other server
     * failures show the message and report code 1111. Transport errors report -1 with a fixed
     * message.
     */
    @JavascriptInterface
    public void buyMedalResult(final String madelId, String quantity, String selectedContent, String type) {
        L.debug(TAG, "buyMedalResult madelId = " + madelId + ", quantity = " + quantity + ", selectedContent：" + selectedContent);
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("madelNum", madelId);
        params.put("quantity", quantity);
        params.put("selectedContent", selectedContent);
        params.put("type", type);
        Map<String, String> headers = CommonParamUtil.getHeaderParams(BaseApp.getContext());
        UserAccount userAccount = CoreManager.getCore(IUserService.class).getProfile().getUserAccount();
        // The header value is the token head, one space, then the token. For example, head Bearer
        // and token abc give "Bearer abc".
        headers.put("Authorization", userAccount.getTokenHead() + " " + userAccount.getToken());
        RetrofitManager.getInstance().postRequest(UriProvider.buyMedal(), headers, params,
                new RetrofitManager.MyCallBack<ServiceResult<JsChargeResult>>() {

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        CoreUtils.send(new BellsCommonEvent.CommonMessage("数据异常，请稍后再试"));
                        L.error(TAG, "buyMedalResult onError: ", e);
                        sendChargeResponse(-1, "", "数据异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(ServiceResult<JsChargeResult> response) {
                        L.info(TAG, "buyMedalResult: onResponse code =  " + response.getCode());
                        if (response.getCode() == 2507
                                || response.getCode() == 2512) {
                            CoreUtils.send(new RoomEvent.OnNeedAuth(response.getErrorMessage()));
                            sendChargeResponse(response.getCode(), "", response.getErrorMessage());
                        } else if (response.isSuccess()) {
                            JsChargeResult buyMedalInfo = response.getData();
                            orderNo = buyMedalInfo.getOrderNo();
                            // payUrl carries a JSON string, not an address, and it is parsed into
                            // the PayBean fields that the payment request needs.
                            JsChargeResult.PayBean payBean = JsonParserUtil.fromJson(buyMedalInfo.getPayUrl(), JsChargeResult.PayBean.class);
                            startWxPay(payBean);
                        } else {
                            L.info(TAG, "buyMedalResult onResponse: " + response.getErrorMessage());
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                            sendChargeResponse(1111, "", response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * The close flag is never read. Any call finishes the activity when one is present.
     */
    @JavascriptInterface
    public void closeWin(boolean close) {
        if (activity != null) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void decrypt(String s) {
        // Posted to the main thread because playSvga works on the activity. If decryption throws,
        // the input string is passed on unchanged.
        CoreUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                String rawString;
                try {
                    rawString = DESUtils.decrypt(s, "YOUR_DES_KEY");
                } catch (Exception e) {
                    rawString = s;
                }
                if (activity != null) {
                    activity.playSvga(rawString);
                }
            }
        });
    }

    @JavascriptInterface
    public void faceLiveCheck(String json) {
        L.debugFormat(TAG, "faceLiveCheck json：%s", json);
        // A null parse result is dropped without any reply to the page. Otherwise the parsed name
        // and ID number travel in an OnShowFaceAuth event.
        LiveBean liveBean = JsonParserUtil.fromJson(json, LiveBean.class);
        if (liveBean != null) {
            CoreUtils.send(new CommonAction.OnShowFaceAuth(liveBean));
        }

    }

    /**
     * Not annotated for the bridge, so only native code can read the stored order number.
     */
    public String getOrderNo() {
        return orderNo;
    }

    //获取设备ID、高GOID、手机号、版本号 Begin
    @JavascriptInterface
    public String getDeviceId() {
        return DeviceUuidFactory.getDeviceUuid(BasicConfig.INSTANCE.getAppContext());
    }

    @JavascriptInterface
    public String getHigoId() {
        // Erban number from the cached login user info. Appending an empty string turns it into
        // text.
        return CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo().getErbanNo() + "";
    }

    @JavascriptInterface
    public String getPosition() {
        return String.valueOf(position);
    }

    @JavascriptInterface
    public String getTicket() {
        return CoreManager.getCore(IAuthCore.class).getTicket();
    }

    @JavascriptInterface
    public String getUid() {
        return String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    @JavascriptInterface
    public String getUserPhoneNumber() {
        UserInfo userPrivate = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
        // Returns an empty string when there is no profile or no phone, or when the phone equals
        // the Erban number as text. For example, phone "12345" with Erban number 12345 gives "".
        // So the page gets a phone only when it differs from the account number.
        if (userPrivate == null || TextUtils.isEmpty(userPrivate.getPhone()) || userPrivate.getPhone().equals(String.valueOf(userPrivate.getErbanNo()))) {
            return "";
        }
        return userPrivate.getPhone();
    }

    @JavascriptInterface
    public String getVersionCode() {
        return String.valueOf(VersionUtil.getVersionCode(BasicConfig.INSTANCE.getAppContext()));
    }

    //获取设备ID、高GOID、手机号、版本号 End

    @JavascriptInterface
    public void goGiftShop() {
        // Opens the gift shop with flag true and index 0, calling the module directly from the
        // bridge thread.
        SC.get(IGiftModuleSvr.class).openGiftShop(activity, true, 0);
    }

    //页面功能跳转 Start

    @JavascriptInterface
    public void goRecommendUsers() {
        SC.get(IHomeModuleSvr.class).openUsersList(activity);
    }

    @JavascriptInterface
    public void hiddenNavBar() {
        if (activity != null) {
            // Posted to the UI thread because bridge calls do not arrive on it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.run();
                }
            });
        }
    }

    @JavascriptInterface
    public void higoGiftFactory() {/* 幸运礼物工厂 */
        if (activity != null) {
            // Showing a dialog needs the UI thread, so the call is posted there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SC.get(IPrizeModuleSvr.class).showGiftFactoryDialog(activity);
                }
            });
        }
    }

    /**
     * H5发起网络请求
     */
    @JavascriptInterface
    public void httpRequest(final int type, final String urlController, String reqParams, String headers) {
        // Lets the page send HTTP calls through the app. JSON params and headers are parsed,
        // common params plus uid and ticket are added, and urlController is appended to
        // UriProvider.JAVA_WEB_URL. Type 1 sends a POST and any other value sends a GET. Every
        // outcome reaches onHttpResponse tagged with urlController, so the page can match each
        // reply to its request.
        Map<String, String> params;
        Map<String, String> heads;
        // A parse failure is reported to the page as a request error carrying the exception
        // message, and no request is sent.
        try {
            params = toStringMap(JsonParser.toMap(reqParams));//请求参数
            heads = toStringMap(JsonParser.toMap(headers));//请求头
        } catch (Exception e) {
            e.printStackTrace();
            sendHttpResponse(urlController, true, "", e.getMessage());
            return;
        }

        if (heads == null) {
            heads = new HashMap<>();
        }
        // The returned map replaces heads, so the uid and ticket added below go into the map that
        // is actually sent.
        heads = CommonParamUtil.fillCommonParams(heads);
        Map<String, String> heads2 = heads;
        heads2.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        heads2.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());

        // No separator is inserted, so urlController must carry any slash the joined path needs.
        String url = UriProvider.JAVA_WEB_URL.concat(urlController);
        if (type == 1) {
            RetrofitManager.getInstance().postRequest(url, heads2, params, new RetrofitManager.MyCallBack<Json>() {

                @Override
                public void onError(Exception e) {
                    sendHttpResponse(urlController, true, "", e.getMessage());
                }

                @Override
                public void onResponse(Json json) {
                    // A null body is reported as an error with a fixed message rather than as an
                    // empty success.
                    if (json != null) {
                        sendHttpResponse(urlController, false, json.toString(), "");
                    } else {
                        sendHttpResponse(urlController, true, "", "数据异常");
                    }
                }
            });
        } else {
            RetrofitManager.getInstance().getRequest(url, heads2, params, new RetrofitManager.MyCallBack<Json>() {
                @Override
                public void onError(Exception e) {
                    sendHttpResponse(urlController, true, "", e.getMessage());
                }

                @Override
                public void onResponse(Json json) {
                    if (json != null) {
                        sendHttpResponse(urlController, false, json.toString(), "");
                    } else {
                        sendHttpResponse(urlController, true, "", "数据异常");
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void logout() {
        // The logout event is posted before the page closes.
        CoreUtils.send(new OldLoginEvent.OnLogout());
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 购买勋章回调给H5
     */
    public void sendChargeResponse(int code, String orderNo, String msg) {
        // Serialises code, orderNo and msg to JSON and passes it unquoted as the argument of
        // onBuyMedalResult, so the page receives an object. The value returned by the script is
        // ignored.
        L.debug(TAG, "onChargeResponse code = " + code + ", orderNo = " + orderNo);
        JsChargeInfo jsChargeInfo = new JsChargeInfo();
        jsChargeInfo.setCode(code);
        jsChargeInfo.setOrderNo(orderNo);
        jsChargeInfo.setMsg(msg);
        String responseString = JsonParser.toJson(jsChargeInfo);
        webView.evaluateJavascript("onBuyMedalResult(" + responseString + ")", new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    /**
     * 发送JAVA请求数据给H5
     */
    public void sendHttpResponse(String urlController, boolean requestError, String bodyString, String errorMsg) {
        // The JSON is inserted unquoted, so the page gets an object with urlController,
        // requestError, bodyString and errorMsg. bodyString is itself JSON text that the page must
        // parse again.
        JsResponseInfo response = new JsResponseInfo();
        response.setUrlController(urlController);
        response.setRequestError(requestError);
        response.setBodyString(bodyString);
        response.setErrorMsg(errorMsg);
        String responseString = JsonParser.toJson(response);
        webView.evaluateJavascript("onHttpResponse(" + responseString + ")", new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    @JavascriptInterface
    public void onCloseLotteryDialog() {
        // Behaves exactly like closeWin.
        closeWin(true);
    }

    @JavascriptInterface
    public void onExitWebviewPage() {
        if (activity != null) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void openAlpayAuth(String authCode) {
        // Empty input does nothing. Otherwise the whole string is parsed as a URI and opened with
        // ACTION_VIEW.
        if (TextUtils.isEmpty(authCode)) {
            return;
        }
        if (activity != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(authCode));
            activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void openChargePage() {
        if (activity != null) {
            // Passes "网页" to the charge screen to mark the web page as the place it was opened
            // from.
            ChargeAndWithDrawActivity.start(activity, "网页");
        }
    }

    @JavascriptInterface
    public void openPersonPage(String uid) {
        L.debug(TAG, "openPersonPage：" + uid);
        // Empty input does nothing. Non-numeric text is only printed as a stack trace, and no page
        // opens.
        if (!TextUtils.isEmpty(uid)) {
            try {
                long id = Long.parseLong(uid);
                CommonConstant.gotoUserInfo(activity, id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void openPurse() {
        // Only logs. No page opens.
        L.debug(TAG, "openPurse：");

    }

    @JavascriptInterface
    public void openRoom(String roomUid) {
        L.debug(TAG, "openRoom：" + roomUid);
        // Same rules as openPersonPage: empty input is ignored, and non-numeric room ids are
        // printed and dropped.
        if (!TextUtils.isEmpty(roomUid)) {
            try {
                long uid = Long.parseLong(roomUid);
                CommonConstant.intoRoom(activity, uid);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void openSharePage() {
        // Shares an empty text.
        openSharePage("");
    }

    /**
     * 第三方分享
     */
    @JavascriptInterface
    public void openSharePage(String content) {
        // Shares plain text through the system chooser, so the user picks the target app on each
        // call.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        if (activity != null) {
            activity.startActivity(Intent.createChooser(shareIntent, "Share"));
        }
    }

    @JavascriptInterface
    public void openUrl(String url) {
        // Opens the address in a new CommonWebViewActivity instead of navigating the current page.
        if (!TextUtils.isEmpty(url)) {
            if (activity != null) {
                CommonWebViewActivity.start(activity, url);
            }
        }
    }

    @JavascriptInterface
    public void openYoungRule() {
        if (activity != null) {
            // The dialog is shown from the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SC.get(IPrizeModuleSvr.class).showNscmDialog(activity);
                }
            });
        }
    }

    //页面功能跳转 End

    /**
     * 回调选择图片地址
     */
    public void sendImageChooserResult(String imageUrl) {
        // escape so the value cannot break out of the JS string literal
        String escaped = imageUrl == null ? null : imageUrl.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // A null imageUrl becomes the text null inside the quotes, so the page receives the string
        // 'null'.
        webView.evaluateJavascript("onImageChooserResult('" + escaped + "')", new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    public void setPosition(int position) {
        // Native side only. The page reads this value as text through getPosition.
        this.position = position;
    }

    /**
     * 调用系统选择图片控件
     */
    @JavascriptInterface
    public void requestImageChooser() {
        // Calls showPickDialog directly from the bridge thread, without posting to the UI thread.
        if (activity != null) {
            activity.showPickDialog();
        }
    }

    @JavascriptInterface
    public void setupNavigationBarRightItem(final String json) {
        // Expects JSON such as {"data":{"imageUrl":"..."}}. Without a non-empty data.imageUrl,
        // nothing changes. The activity state is checked here and again on the UI thread, because
        // the activity may finish in between.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        this.activity.runOnUiThread(() -> {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (activity.getToolBar() != null && StringUtils.isNotEmpty(json)) {
                Json data = Json.parse(json).getJson("data");
                if (data != null && data.has("imageUrl")) {
                    String imageUrl = data.getString("imageUrl");
                    if (StringUtils.isNotEmpty(imageUrl)) {

                        ImageView ivRight = activity.getToolBar().getIvRight();
                        // The cast assumes the right icon's parent is a RelativeLayout.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivRight.getLayoutParams();
                        // Makes the icon a 35dp square, converted to pixels for this screen.
                        layoutParams.width = layoutParams.height = DisplayUtils.dip2px(activity, 35f);
                        ivRight.setLayoutParams(layoutParams);
                        ivRight.setVisibility(View.VISIBLE);
                        ivRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (webView != null) {
                                    // The javascript: URL runs the page's global handler in the
                                    // loaded page. Any return value is discarded.
                                    webView.loadUrl("javascript:onNavigationBarRightItemDidClicked()");
                                }
                            }
                        });
                        ImageLoadUtils.loadImage(activity, imageUrl, ivRight);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void showGiftShareCard(String data) {
        // Only logs. The data argument is never read.
        L.debug(TAG, "showGiftShareCard: ");
    }

    @JavascriptInterface
    public void showShareButton(final boolean isShow) {
        // Checked before posting and again inside the posted task, because the toolbar or activity
        // may be gone by then.
        if (activity == null || activity.getToolBar() == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (activity == null || activity.getToolBar() == null) {
                return;
            }
            // True shows the right image button, and false hides it with GONE so it takes no
            // layout space.
            activity.getToolBar().setRightImageBtnVisibility(isShow ? View.VISIBLE : View.GONE);
        });
    }
}
