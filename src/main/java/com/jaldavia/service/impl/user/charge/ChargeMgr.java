/*
 * Sends the account's payment, wallet, withdrawal and pay-password requests to the server and
 * reports each reply as an event through CoreUtils.send instead of returning a value. Every public
 * method builds a map from CommonParamUtil.getDefaultParams and hands it, with an anonymous
 * MyCallBack, to RetrofitManager. In every method except requestChargeList, the map also gets the
 * caller's uid and login ticket, read from IAuthCore at call time. Callers learn results only by
 * listening for the UserEvent, RoomEvent and BellsCommonEvent types sent here. Most failures
 * become a CommonMessage carrying server or exception text. Only two replies are stored locally:
 * wallet info in IPayCore and cash info in the shared UserProfile.
 */
package com.jaldavia.service.impl.user.charge;

import android.text.TextUtils;

import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.service.api.user.bean.CashBean;
import com.jaldavia.service.api.user.bean.CashInfo;
import com.jaldavia.service.api.user.bean.GoogleOrderPlace;
import com.jaldavia.service.api.user.bean.OverExtractionBean;
import com.jaldavia.service.api.user.charge.ChargeListItem;
import com.jaldavia.service.api.user.charge.IChargeMgr;
import com.jaldavia.service.impl.user.UserProfile;
import com.google.gson.JsonObject;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_core.pay.bean.ChargeBean;
import com.pelridor.xchat_core.pay.bean.ShowCharge;
import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

/**
 * Holds no mutable state of its own, so each call is independent. Nothing here orders replies, so
 * events from overlapping calls can arrive in any order relative to the calls.
 */
public class ChargeMgr implements IChargeMgr {
  private final static String TAG = ChargeMgr.class.getSimpleName();

  /**
   * Receives the cash info fetched by requestWithdrawUserInfo. It is supplied by whoever
   * constructs this manager and is never replaced here.
   */
  private final UserProfile userProfile;


  public ChargeMgr(UserProfile userProfile) {
    this.userProfile = userProfile;
  }

  /**
   * Loads the current wallet, stores it in IPayCore, then sends OnGetWalletInfo. Storing first
   * means a listener that reads IPayCore when the event arrives already sees the new wallet.
   */
  @Override
  public void refreshWalletInfo(boolean needNewData) {
    final Map<String, String> params = CommonParamUtil.getDefaultParams();
    // needNewData picks the cache policy: true sends no-cache, and false sends max-stale, so a
    // false call may be answered from an older cached copy.
    String cacheControl = needNewData ? "no-cache" : "max-stale";
    params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
    params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
    params.put("Cache-Control", cacheControl);
    RetrofitManager.getInstance().getRequest(UriProvider.getWalletInfos(),
        params, new RetrofitManager.MyCallBack<ServiceResult<WalletInfo>>() {
          @Override
          public void onError(Exception ex) {
            L.errorWithThrowable(TAG, "refreshWalletInfo onError: ", ex);
            CoreUtils.send(new BellsCommonEvent.CommonMessage(ex.getMessage()));
          }

          @Override
          public void onResponse(ServiceResult<WalletInfo> response) {
            // All three checks must pass for success. A success flag with null data falls to the
            // else branch and shows the server's error text. A null response sends no event at
            // all.
            if (response != null && response.isSuccess() && response.getData() != null) {
              CoreManager.getCore(IPayCore.class).setCurrentWalletInfo(response.getData());
              CoreUtils.send(new UserEvent.OnGetWalletInfo(response.getData()));
            } else {
              if (response != null) {
                CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
              }
            }
          }
        });
  }

  /**
   * Starts a charge: platformKey is sent as chargeProdId, channelId as payChannel and ip as
   * clientIp. On success the raw JSON payload is turned into a string and sent in OnJoinPaySuccess
   * for the listener to parse.
   */
  @Override
  public void requestCharge(String ip, final String platformKey, String channelId) {
    L.info(TAG, "requestCharge: payChannel = " + channelId);
    Map<String, String> params = CommonParamUtil.getDefaultParams();
    params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
    params.put("chargeProdId", platformKey);
    params.put("payChannel", channelId);
    params.put("clientIp", ip);
    params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
    RetrofitManager.getInstance().postRequest(UriProvider.requestCharge(),
        params, new RetrofitManager.MyCallBack<ServiceResult<JsonObject>>() {
          @Override
          public void onError(Exception e) {
            e.printStackTrace();
            CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
            L.errorWithThrowable(TAG, "onError: ", e);
          }

          @Override
          public void onResponse(ServiceResult<JsonObject> response) {
            if (response != null && response.isSuccess()) {
              L.info(TAG, "requestCharge: onResponse ");
              // requestHuiJuPay and getJoinPayData send this same event, so a listener cannot tell
              // from the event which request produced it.
              CoreUtils.send(new UserEvent.OnJoinPaySuccess(response.getData().toString()));
            } else {
              // A null response has no server message, so the fixed fallback text is logged and
              // shown instead.
              L.info(TAG, "requestCharge onResponse: " + (response != null ?
                  response.getErrorMessage() : "数据异常"));
              CoreUtils.send(new BellsCommonEvent.CommonMessage(response != null ?
                  response.getErrorMessage() : "数据异常"));
            }
          }
        });
  }

  /**
   * Follows the same flow as requestCharge but posts to a different endpoint with payChannel fixed
   * to ecpss_alipay. A network error shows a fixed text rather than the exception message.
   */
  @Override
  public void requestHuiJuPay(String clientIp, String chargeProdId) {
    L.info(TAG, "requestHuiJuPay: ");
    Map<String, String> params = CommonParamUtil.getDefaultParams();
    params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
    params.put("chargeProdId", chargeProdId);
    params.put("payChannel", "ecpss_alipay");
    params.put("clientIp", clientIp);
    params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
    RetrofitManager.getInstance().postRequest(UriProvider.requestAliHuiChaoCharge(),
        params, new RetrofitManager.MyCallBack<ServiceResult<JsonObject>>() {
          @Override
          public void onError(Exception e) {
            e.printStackTrace();
            CoreUtils.send(new BellsCommonEvent.CommonMessage("数据异常，请稍后再试"));
            L.errorWithThrowable(TAG, "requestHuiJuPay onError: ", e);
          }

          @Override
          public void onResponse(ServiceResult<JsonObject> response) {
            if (response != null && response.isSuccess()) {
              L.info(TAG, "requestHuiJuPay: onResponse ");
              CoreUtils.send(new UserEvent.OnJoinPaySuccess(response.getData().toString()));
            } else {
              L.info(TAG, "requestHuiJuPay onResponse: " + (response != null ?
                  response.getErrorMessage() : "数据异常"));
              CoreUtils.send(new BellsCommonEvent.CommonMessage(response != null ?
                  response.getErrorMessage() : "数据异常"));
            }
          }
        });
  }

  /**
   * Requests payment data for chargeProdId over payChannel and reports the reply as an auth
   * request, a JSON payload or an error message.
   */
  @Override
  public void getJoinPayData(String chargeProdId, String payChannel, String type) {
    L.info(TAG, "getJoinPayData: ");
    Map<String, String> params = CommonParamUtil.getDefaultParams();
    params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
    params.put("chargeProdId", chargeProdId);
    params.put("payChannel", payChannel);
    params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());

    // type is added only when TextUtils.isEmpty is false, so both null and "" leave the parameter
    // out rather than sending an empty value.
    if (!TextUtils.isEmpty(type)) {
      params.put("type", type);
    }
    RetrofitManager.getInstance().postRequest(UriProvider.getJoinPay(),
        params, new RetrofitManager.MyCallBack<ServiceResult<JsonObject>>() {
          @Override
          public void onError(Exception e) {
            e.printStackTrace();
            CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
          }

          @Override
          public void onResponse(ServiceResult<JsonObject> response) {
            if (response != null) {
              L.info(TAG, "requestHuiJuPay: onResponse code =  " + response.getCode());
              // codes 2507 and 2512 ask the user to authenticate first
              if (response.getCode() == 2507 || response.getCode() == 2512) {
                CoreUtils.send(new RoomEvent.OnNeedAuth(response.getErrorMessage()));
              } else if (response.isSuccess()) {
                // As in requestCharge, the JSON payload is passed on as text inside
                // OnJoinPaySuccess.
                CoreUtils.send(new UserEvent.OnJoinPaySuccess(response.getData().toString()));
              } else {
                L.info(TAG, "requestHuiJuPay onResponse: " + response.getErrorMessage());
                CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
              }
            } else {
              L.info(TAG, "getJoinPayData onResponse: " + (response != null ?
                  response.getErrorMessage() : "数据异常"));
              CoreUtils.send(new BellsCommonEvent.CommonMessage(response != null ?
                  response.getErrorMessage() : "数据异常"));
            }
          }
        });
  }

  /**
   * Asks whether charging should be shown and sends OnShowCharge with the returned data. A network
   * error is only logged, and a null response sends nothing, so in those cases listeners get no
   * event from this call.
   */
  @Override
  public void refreshShowCharge() {
    Map<String, String> params = CommonParamUtil.getDefaultParams();
    params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
    params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());

    RetrofitManager.getInstance().getRequest(UriProvider.isShowCharge(),
        params, new RetrofitManager.MyCallBack<ServiceResult<ShowCharge>>() {
          @Override
          public void onError(Exception ex) {
            L.errorWithThrowable(TAG, "refreshWalletInfo onError: ", ex);
          }

          @Override
          public void onResponse(ServiceResult<ShowCharge> response) {
            if (response != null && response.isSuccess() && response.getData() != null) {
              CoreUtils.send(new UserEvent.OnShowCharge(response.getData()));
            } else {
              if (response != null) {
                CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
              }
            }
          }
        });
  }

  /**
   * Sends a purchase for server-side verification: id goes out as purchaseToken and outTradeNo as
   * chargeRecordId. A network error, a null response and an unsuccessful reply all send
   * OnGoogleVerifyFailed with both values, which identifies the purchase to the listener. Success
   * sends only outTradeNo.
   */
  @Override
  public void googleVerify(String id, String outTradeNo) {
    Map<String, String> map = CommonParamUtil.getDefaultParams();
    map.put("uid", currentUidText());
    map.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
    map.put("purchaseToken", id);
    map.put("chargeRecordId", outTradeNo);

    RetrofitManager.getInstance().postRequest(UriProvider.googleVerify(), map,
        new RetrofitManager.MyCallBack<ServiceResult>() {
          @Override
          public void onError(Exception e) {
            L.errorWithThrowable(TAG, "googleVerify onError: ", e);
            CoreUtils.send(new UserEvent.OnGoogleVerifyFailed(id, outTradeNo));
          }

          @Override
          public void onResponse(ServiceResult response) {
            if (response == null) {
              L.error(TAG, "googleVerify response is null");
              CoreUtils.send(new UserEvent.OnGoogleVerifyFailed(id, outTradeNo));
              return;
            }

            if (response.isSuccess()) {
              CoreUtils.send(new UserEvent.OnGoogleVerifySuccess(outTradeNo));
            } else {
              L.errorFormat("googleVerify", "googleVerify onResponse: %s", response.getErrorMessage());
              CoreUtils.send(new UserEvent.OnGoogleVerifyFailed(id, outTradeNo));
            }
          }
        });
  }

  /**
   * Reads the uid from IAuthCore on each call instead of caching it, so each request carries
   * whichever account is logged in when it is made.
   */
  private String currentUidText() {
    return String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
  }

  /**
   * Fetches an OverExtractionBean and sends it in OnCheckPaySuccess. A network error, a null
   * response or an unsuccessful reply send OnCheckPayFailed, which carries no message.
   */
  @Override
  public void checkPay() {
    Map<String, String> params = CommonParamUtil.getDefaultParams();
    params.put("uid", currentUidText());
    params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
    RetrofitManager.getInstance().getRequest(UriProvider.getCutOverExtractionMethod(), params, new RetrofitManager.MyCallBack<ServiceResult<OverExtractionBean>>() {
      @Override
      public void onError(Exception e) {
        L.errorWithThrowable(TAG, "checkPay onError: ", e);
        CoreUtils.send(new UserEvent.OnCheckPayFailed());
      }

      @Override
      public void onResponse(ServiceResult<OverExtractionBean> response) {
        if (response == null) {
          L.error(TAG, "response is null");
          CoreUtils.send(new UserEvent.OnCheckPayFailed());
          return;
        }

        if (response.isSuccess()) {
          // The payload is forwarded without a null check, so OnCheckPaySuccess may carry null if
          // a successful reply has no data.
          OverExtractionBean overExtractionBean = response.getData();
          CoreUtils.send(new UserEvent.OnCheckPaySuccess(overExtractionBean));
        } else {
          L.errorFormat("VersionsCoreImpl", "checkPay onResponse: %s", response.getErrorMessage());
          CoreUtils.send(new UserEvent.OnCheckPayFailed());
        }
      }
    });

  }

  /**
   * Sends only channelType, built by concatenating showCharge with "" (for example 1 becomes "1"),
   * and no uid or ticket.
   */
  @Override
  public void requestChargeList(int showCharge) {
    Map params = CommonParamUtil.getDefaultParams();
    params.put("channelType", "" + showCharge);
    RetrofitManager.getInstance().getRequest(UriProvider.getChargeList(), params, new RetrofitManager.MyCallBack<ServiceResult<List<ChargeBean>>>() {
      @Override
      public void onError(Exception e) {
        L.errorWithThrowable(TAG, "requestChargeList onError: ", e);
        CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
      }

      @Override
      public void onResponse(ServiceResult<List<ChargeBean>> response) {
        // Success forwards the list as returned, without a null check on it. The failure text
        // comes from response.getMessage(), or the fixed fallback text when the response is null.
        if (response != null && response.isSuccess()) {
          CoreUtils.send(new UserEvent.OnGetChargeSuccess(response.getData()));
        } else {
          CoreUtils.send(new BellsCommonEvent.CommonMessage(
              response == null ? "数据异常" : response.getMessage()));
        }
      }
    });
  }

  /**
   * Fetches the user's cash info, stores it in userProfile and then sends OnGetCashInfoSuccess.
   * Because the store comes first, listeners that read the profile on that event see the new
   * value. The three pay-password methods call this after success.
   */
  @Override
  public void requestWithdrawUserInfo() {
    L.info(TAG, "requestWithdrawUserInfo: ");
    Map<String, String> params = CommonParamUtil.getDefaultParams();
    params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
    // String.valueOf turns a null ticket into the text "null" instead of putting a null value into
    // the map.
    params.put("ticket", String.valueOf(CoreManager.getCore(IAuthCore.class).getTicket()));

    RetrofitManager.getInstance().getRequest(UriProvider.usersPayDetail(), params, new RetrofitManager.MyCallBack<ServiceResult<CashInfo>>() {
      @Override
      public void onError(Exception e) {
        CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
        L.errorWithThrowable(TAG, "onError: ", e);
      }

      @Override
      public void onResponse(ServiceResult<CashInfo> response) {
        if (response != null && response.isSuccess()) {
          // The store runs even if the successful reply's data is null, so the profile's cash info
          // can be set to null.
          userProfile.setCashInfo(response.getData());
          CoreUtils.send(new UserEvent.OnGetCashInfoSuccess(response.getData()));
        } else {
          CoreUtils.send(new BellsCommonEvent.CommonMessage(response != null ?
              response.getErrorMessage() : "数据异常"));
        }
      }
    });
  }

  /**
   * Sends pid as the type parameter. String concatenation turns a null Integer into the text
   * "null". Success sends OnGetChargeGiftSuccess, which carries no data from the reply.
   */
  @Override
  public void requestFirstChargeGifts(Integer pid) {
    Map params = CommonParamUtil.getDefaultParams();
    params.put("uid", currentUidText());
    params.put("type", "" + pid);
    params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
    RetrofitManager.getInstance().postRequest(UriProvider.getFirstChargeGifts(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
      @Override
      public void onError(Exception e) {
        L.errorWithThrowable(TAG, "getFirstChargeGifts onError: ", e);
        CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
      }

      @Override
      public void onResponse(ServiceResult response) {
        // A null response is reported with the literal text "response is null" rather than a
        // server message.
        if (response == null) {
          L.error(TAG, "getFirstChargeGifts response is null");
          CoreUtils.send(new BellsCommonEvent.CommonMessage("response is null"));
          return;
        }

        if (response.isSuccess()) {
          CoreUtils.send(new UserEvent.OnGetChargeGiftSuccess());
        } else {
          L.errorFormat("getFirstChargeGifts", "getFirstChargeGifts onResponse: %s", response.getErrorMessage());
          CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
        }
      }
    });
  }

  /**
   * Handled the same way as requestFirstChargeGifts, but with no type parameter, a different
   * endpoint and OnNscmGetSuccess as the success event.
   */
  @Override
  public void requestNscmGifts() {
    Map<String, String> params = CommonParamUtil.getDefaultParams();
    params.put("uid", currentUidText());
    params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
    RetrofitManager.getInstance().postRequest(UriProvider.chargeGifts(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
      @Override
      public void onError(Exception e) {
        L.errorWithThrowable(TAG, "getNscmGifts onError: ", e);
        CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
      }

      @Override
      public void onResponse(ServiceResult response) {
        if (response == null) {
          L.error(TAG, "getNscmGifts response is null");
          CoreUtils.send(new BellsCommonEvent.CommonMessage("response is null"));
          return;
        }

        if (response.isSuccess()) {
          CoreUtils.send(new UserEvent.OnNscmGetSuccess());
        } else {
          L.errorFormat("getNscmGifts", "getNscmGifts onResponse: %s", response.getErrorMessage());
          CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
        }
      }
    });
  }

  /**
   * Fetches the charge task list and sends it in OnChargeListSuccess.
   */
  @Override
  public void requestChargeTaskList() {
    Map<String, String> params = CommonParamUtil.getDefaultParams();
    params.put("uid", currentUidText());
    params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
    RetrofitManager.getInstance().getRequest(UriProvider.chargeTaskList(), params, new RetrofitManager.MyCallBack<ServiceResult<List<ChargeListItem>>>() {
      @Override
      public void onError(Exception e) {
        L.errorWithThrowable(TAG, "chargeTaskList onError: ", e);
        CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
      }

      @Override
      public void onResponse(ServiceResult<List<ChargeListItem>> response) {
        if (response == null) {
          L.error(TAG, "chargeTaskList response is null");
          CoreUtils.send(new BellsCommonEvent.CommonMessage(" response is null"));
          return;
        }
        // A success flag with null data counts as failure and shows the server's error text, so
        // OnChargeListSuccess always carries a non-null list.
        if (response.isSuccess() && response.getData() != null) {
          CoreUtils.send(new UserEvent.OnChargeListSuccess(response.getData()));
        } else {
          L.errorFormat("chargeTaskList", "chargeTaskList onResponse: %s", response.getErrorMessage());
          CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
        }
      }
    });
  }

  /**
   * Sets the pay password by sending newPayPassword as both password and confirmPassword, so the
   * two fields always match. Network errors only show the exception text and are not logged.
   */
  @Override
  public void setSitePayPwd(String newPayPassword) {
    Map<String, String> params = CommonParamUtil.getDefaultParams();
    params.put("uid", currentUidText());
    params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
    params.put("password", newPayPassword);
    params.put("confirmPassword", newPayPassword);

    RetrofitManager.getInstance().postRequest(UriProvider.sitePayPwd(), params, new RetrofitManager.MyCallBack<ServiceResult<JsonObject>>() {
      @Override
      public void onError(Exception e) {
        CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
      }

      @Override
      public void onResponse(ServiceResult<JsonObject> response) {
        if (response != null && response.isSuccess()) {
          // Starts a cash-info refresh before sending the success event. The refresh is
          // asynchronous, so its OnGetCashInfoSuccess normally arrives after OnSetPayPwdSuccess,
          // and the profile may still hold old data when the success event is handled.
          requestWithdrawUserInfo();
          CoreUtils.send(new UserEvent.OnSetPayPwdSuccess());
        } else {
          CoreUtils.send(new BellsCommonEvent.CommonMessage(response != null ?
              response.getErrorMessage() : "数据异常"));
        }
      }
    });
  }

  /**
   * Submits a withdrawal: pid and receiptType are sent as decimal text along with the pay password
   * and smsCode. Success sends OnCashSuccess with the returned CashBean. Unlike the password
   * methods, it does not refresh the stored cash info afterwards.
   */
  @Override
  public void requestWithdraw(String password, int pid, int receiptType, String smsCode) {
    L.info(TAG, "requestExchange: ");
    Map<String, String> params = CommonParamUtil.getDefaultParams();
    params.put("uid", currentUidText());
    params.put("pid", String.valueOf(pid));
    params.put("receiptType", String.valueOf(receiptType));
    params.put("password", password);
    params.put("smsCode", smsCode);
    // channel is always sent as "1", whatever the caller passes.
    params.put("channel", "1");
    params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());

    RetrofitManager.getInstance().postRequest(UriProvider.withDrawCash(),
        params, new RetrofitManager.MyCallBack<ServiceResult<CashBean>>() {
          @Override
          public void onError(Exception e) {
            // A network error shows a fixed withdrawal-failure text instead of the exception
            // message.
            CoreUtils.send(new BellsCommonEvent.CommonMessage("提现失败，请稍后再试"));
            L.errorWithThrowable(TAG, "requestExchange onError: ", e);
          }

          @Override
          public void onResponse(ServiceResult<CashBean> response) {
            if (response != null && response.isSuccess()) {
              CoreUtils.send(new UserEvent.OnCashSuccess(response.getData()));
            } else {
              CoreUtils.send(new BellsCommonEvent.CommonMessage(response != null ?
                  response.getErrorMessage() : "数据异常"));
              L.info(TAG, "onResponse: ");
            }
          }
        });
  }

  /**
   * Resets the pay password by identity check: certificateNumber is sent as licenseNumber with
   * certificateType fixed to "1", and code is sent as smsCode. Success refreshes cash info and
   * then sends OnForgetPayPwdSuccess.
   */
  @Override
  public void forgetPayPassword(String fullName, String certificateNumber, String phone, String code) {
    Map<String, String> params = CommonParamUtil.getDefaultParams();
    params.put("fullName", fullName);
    params.put("certificateType", "1");
    params.put("licenseNumber", certificateNumber);
    params.put("phone", phone);
    params.put("smsCode", code);
    params.put("uid", currentUidText());
    params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());

    RetrofitManager.getInstance().postRequest(UriProvider.forgetPayPassword(), params, new RetrofitManager.MyCallBack<ServiceResult<JsonObject>>() {
      @Override
      public void onError(Exception e) {
        CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
      }

      @Override
      public void onResponse(ServiceResult<JsonObject> response) {
        if (response != null && response.isSuccess()) {
          requestWithdrawUserInfo();
          CoreUtils.send(new UserEvent.OnForgetPayPwdSuccess());
        } else {
          CoreUtils.send(new BellsCommonEvent.CommonMessage(response != null ?
              response.getErrorMessage() : "数据异常"));
        }
      }
    });

  }

  /**
   * Changes the pay password. Like setSitePayPwd, it repeats the new password as confirmPassword
   * and sends OnSetPayPwdSuccess on success, so a listener of that event cannot tell a first-time
   * set from a change.
   */
  @Override
  public void modifyPayPassword(String oldPayPassword, String newPayPassword) {
    Map<String, String> params = CommonParamUtil.getDefaultParams();
    params.put("oldPassword", oldPayPassword);
    params.put("password", newPayPassword);
    params.put("confirmPassword", newPayPassword);
    params.put("uid", currentUidText());
    params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());

    RetrofitManager.getInstance().postRequest(UriProvider.modifyPayPwd(), params, new RetrofitManager.MyCallBack<ServiceResult<JsonObject>>() {
      @Override
      public void onError(Exception e) {
        CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
      }

      @Override
      public void onResponse(ServiceResult<JsonObject> response) {
        if (response != null && response.isSuccess()) {
          // Refreshes the stored cash info in the same order as setSitePayPwd: the request starts
          // first, but its reply arrives after the success event.
          requestWithdrawUserInfo();
          CoreUtils.send(new UserEvent.OnSetPayPwdSuccess());
        } else {
          CoreUtils.send(new BellsCommonEvent.CommonMessage(response != null ?
              response.getErrorMessage() : "数据异常"));
        }
      }
    });
  }

  /**
   * Places a server order for the product platformKey before a store purchase. Every failure sends
   * OnGoogleOrderFail with a text: the exception message, "response is null" or the server's error
   * message.
   */
  @Override
  public void googleOrderPlace(final String platformKey) {
    Map<String, String> paramsforOrder = CommonParamUtil.getDefaultParams();
    paramsforOrder.put("uid", currentUidText());
    paramsforOrder.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
    paramsforOrder.put("chargeProdId", platformKey);

    RetrofitManager.getInstance().postRequest(UriProvider.googleOrderPlace(), paramsforOrder,
        new RetrofitManager.MyCallBack<ServiceResult<GoogleOrderPlace>>() {
          @Override
          public void onError(Exception ex) {
            L.errorWithThrowable(TAG, "googleOrderPlace onError: ", ex);
            CoreUtils.send(new UserEvent.OnGoogleOrderFail(ex.getMessage()));
          }

          @Override
          public void onResponse(ServiceResult<GoogleOrderPlace> response) {
            if (response == null) {
              L.error(TAG, "googleOrderPlace response is null");
              CoreUtils.send(new UserEvent.OnGoogleOrderFail("response is null"));
              return;
            }
            if (response.isSuccess()) {
              // Success pairs the requested platformKey with the recordId returned by the server,
              // so the listener knows which product the new order belongs to.
              CoreUtils.send(new UserEvent.OnGoogleOrderSuccess(platformKey, response.getData().getRecordId()));
            } else {
              L.errorFormat("googleOrderPlace", "googleOrderPlace onResponse: %s", response.getErrorMessage());
              CoreUtils.send(new UserEvent.OnGoogleOrderFail(response.getErrorMessage()));
            }
          }
        });
  }
}
