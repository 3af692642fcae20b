/*
 * Presenter for the withdraw screen that turns each user action into one WithDrawModel request and
 * maps its callback onto the attached IWithdrawView. Every callback has three outcomes: a
 * transport error; a response whose isSuccess() is true, which triggers that action's success
 * callback; and an unsuccessful or null response. Each outcome first checks getMvpView() for null,
 * so a reply that arrives with no view attached is dropped. Error channels differ per action:
 * bank-card binding and card lookup use showError, WeChat binding uses onBindError, Alipay binding
 * uses showToast, and code check and SMS request use onCodeError.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.presenter;

import android.util.Log;

import com.jaldavia.mobile_gm.ui.me.withdraw.model.WithDrawModel;
import com.jaldavia.mobile_gm.ui.me.withdraw.view.IWithdrawView;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.withdraw.bean.BankCardInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;

/**
 * @function 提现
 */

public class WithdrawPresenter extends AbstractMvpPresenter<IWithdrawView> {

    /**
     * Single model instance shared by all requests of this presenter.
     */
    private WithDrawModel mWithDrawModel;

    public WithdrawPresenter() {
        // The field is still null at this point, so each presenter gets its own new model.
        if(mWithDrawModel == null){
            mWithDrawModel =  new WithDrawModel();
        }
    }


    public void bindBankCard(String uid, String code, String licenseNumber,
                             String bankAccount, String bankCardNumber, String fullName) {

        // A null response shows a fixed message, so the view is told of a failure even when the
        // server returned nothing.
        mWithDrawModel.bindBankCard(code, licenseNumber,bankAccount, bankCardNumber, fullName, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null){
                    // e.getMessage() is passed as is and can be null for exceptions built without
                    // a message.
                    getMvpView().showError(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult response) {
                // The null check comes before isSuccess(), which would otherwise throw
                // NullPointerException on a missing response.
                if (response != null) {
                    if (response.isSuccess()) {
                        if (getMvpView() != null){
                            getMvpView().onBindSuccess();
                        }

                    } else {
                        if (getMvpView() != null){
                            getMvpView().showError(response.getMessage());
                        }
                    }
                } else {
                    if (getMvpView() != null){
                        getMvpView().showError("数据异常");
                    }
                }
            }
        });
    }

    public void bindWithdrawWeixin(String nickName, String licenseNumber, String fullName, String openId, String code){

        // Failures of every kind go to onBindError rather than showError, so the screen handling
        // WeChat binding must implement that callback to surface them.
        mWithDrawModel.bindWeixin(nickName, licenseNumber, fullName, openId, code, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null){
                    getMvpView().onBindError(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        if (getMvpView() != null){
                            getMvpView().onBindWeixinSuccess();
                        }

                    } else {
                        if (getMvpView() != null){
                            getMvpView().onBindError(response.getMessage());
                            // The log line sits inside the view check, so a failed bind is only
                            // logged while a view is attached.
                            Log.e("bindWithdrawWeixin", "onResponse: "+response.getMessage() );
                        }
                    }
                } else {
                    if (getMvpView() != null){
                        getMvpView().onBindError("验证码获取异常");
                    }
                }
            }
        });

    }

    public void binderAlipay(String aliPayAccount, String aliPayName, String code, String fullName, String licenseNumber){
        // All failures, including transport errors, are reported through showToast; success calls
        // onBindAlipaySuccess.
        mWithDrawModel.bindAlipay(aliPayAccount, aliPayName, code, fullName, licenseNumber, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null){
                    getMvpView().showToast(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        if (getMvpView() != null){
                            getMvpView().onBindAlipaySuccess();
                        }

                    } else {
                        if (getMvpView() != null){
                            getMvpView().showToast(response.getMessage());
                        }
                    }
                } else {
                    if (getMvpView() != null){
                        getMvpView().showToast("数据异常");
                    }
                }
            }
        });

    }

    /**
     * 检测code是否正确
     */
    public void checkCode(String code){
        // Success triggers onCheckCodeSuccess; every failure path, including a null response,
        // reaches onCodeError with a message.
        mWithDrawModel.checkCode(code, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null){
                    getMvpView().onCodeError(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        if (getMvpView() != null){
                            getMvpView().onCheckCodeSuccess();
                        }

                    } else {
                        if (getMvpView() != null){
                            getMvpView().onCodeError(response.getMessage());
                        }
                    }
                } else {
                    if (getMvpView() != null){
                        getMvpView().onCodeError("验证码验证异常");
                    }
                }
            }
        });
    }


    public void getBankCardInfo(){
        // The response is typed as a list of BankCardInfo, and on success its data is handed to
        // showBankCards unchanged.
        mWithDrawModel.getBankCardInfo(new RetrofitManager.MyCallBack<ServiceResult<List<BankCardInfo>>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<List<BankCardInfo>> response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        if (getMvpView() != null){
                            getMvpView().showBankCards(response.getData());
                        }

                    } else {
                        if (getMvpView() != null) {
                            getMvpView().showError(response.getMessage());
                        }
                    }
                } else {
                    // A null response is rerouted through this callback's own onError with a fixed
                    // message, so it ends in showError like a transport failure and reuses the
                    // view check there.
                    onError(new Exception("数据异常"));
                }
            }
        });


    }

    /**
     * 发送手机验证码
     */
    public void requestSmsCode() {
        // Success only notifies onSmsCodeSent; failures share onCodeError with checkCode, so the
        // view sees send and check errors on one channel.
        mWithDrawModel.requestSms(new RetrofitManager.MyCallBack<ServiceResult>() {
                                          @Override
                                          public void onError(Exception e) {
                if (getMvpView() != null){
                    getMvpView().onCodeError(e.getMessage());
                }
                                          }
                                          @Override
                                          public void onResponse(ServiceResult response) {
                                              if (response != null) {
                                                  if (response.isSuccess()) {
                                                      if (getMvpView() != null){
                                                          getMvpView().onSmsCodeSent();
                                                      }
                                                  } else {
                                                      if (getMvpView() != null){
                                                          getMvpView().onCodeError(response.getMessage());
                                                      }
                                                  }
                                              } else {
                                                  // Uses the same fixed message as the null-response
                                                  // case in bindWithdrawWeixin.
                                                  if (getMvpView() != null){
                                                      getMvpView().onCodeError("验证码获取异常");
                                                  }
                                              }
                                          }
                                      }

        );
    }
}
