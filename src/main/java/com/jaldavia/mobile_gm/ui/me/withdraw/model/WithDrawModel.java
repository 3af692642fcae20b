/*
 * Builds form parameters for withdrawal-account requests and hands them, with the caller's
 * callback, to the shared Retrofit manager. Each method starts from the common default parameters,
 * adds the signed-in user's uid and ticket from the auth core, and adds its own fields. Bind and
 * code-check calls are sent as a POST, while the card-info and SMS calls use a GET. Nothing is
 * stored between calls; the result reaches the caller only through the callback.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.model;

import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.manager.BaseMvpModel;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;

public class WithDrawModel extends BaseMvpModel{

    public WithDrawModel() {
    }


    /**
     * Binds a WeChat account for withdrawal; the arguments are put into the map as given, and the
     * keys wxNick and wxOpenId differ from the parameter names.
     */
    public void bindWeixin(String nickName, String licenseNumber, String fullName, String openId, String code, RetrofitManager.MyCallBack callBack) {
        // Starts from the shared defaults; any key put below replaces a default with the same
        // name, since Map.put overwrites the existing value.
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("fullName", fullName);
        // Certificate type is fixed to 1 in all three bind requests.
        params.put("certificateType", "1");
        params.put("licenseNumber", licenseNumber);
        params.put("wxNick", nickName);
        params.put("wxOpenId", openId);
        params.put("code", code);

        RetrofitManager.getInstance().postRequest(UriProvider.bindingWx(), params, callBack);
    }

    /**
     * 绑定提现支付宝账号
     */
    public void bindAlipay(String aliPayAccount, String aliPayName, String code, String fullName, String licenseNumber, RetrofitManager.MyCallBack callBack) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        // String.valueOf turns a null argument into the text "null", so a null aliPayName is sent
        // as that four-letter string, whereas bindBankCard puts its raw values.
        params.put("aliPayAccount", String.valueOf(aliPayAccount));
        params.put("aliPayName", String.valueOf(aliPayName));
        /**证件类型*/
        params.put("certificateType", "1");
        params.put("code", code);
        params.put("fullName", String.valueOf(fullName));
        params.put("licenseNumber", String.valueOf(licenseNumber));
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().postRequest(UriProvider.bindingAliPay(), params,
                callBack);
    }

    /**
     * 绑定银行卡
     */
    public void bindBankCard(String code, String licenseNumber,
                             String bankAccount, String bankCardNumber, String fullName, RetrofitManager.MyCallBack callBack) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("bankAccount", bankAccount);
        params.put("bankCardNumber", bankCardNumber);
        params.put("certificateType", "1");
        params.put("code", code);
        params.put("fullName", fullName);
        params.put("licenseNumber", licenseNumber);
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().postRequest(UriProvider.bindingBankCard(), params,
                callBack);

    }

    /**
     * 获取绑定的银行卡信息
     */
    public void getBankCardInfo(RetrofitManager.MyCallBack callBack) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // Uses a GET with only the identity fields, unlike the POSTs of the bind calls.
        RetrofitManager.getInstance().getRequest(UriProvider.getBankCardInfo(), params,
                callBack);

    }

    /**
     * 检测验证码code是否正确
     */
    public void checkCode(String code, RetrofitManager.MyCallBack callBack) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // Only the code and identity are sent; whether the code is valid is decided by the server
        // response delivered to the callback.
        params.put("code", code);
        RetrofitManager.getInstance().postRequest(UriProvider.checkCode(), params,
                callBack);
    }

    /**
     * 请求发送手机验证码
     */
    public void requestSms(RetrofitManager.MyCallBack callBack) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // A GET with just uid and ticket; no phone number is passed from the client.
        RetrofitManager.getInstance().getRequest(UriProvider.getSms(),  params,
                callBack);
    }
}
