package com.pelridor.xchat_core.im.state;

import android.telephony.TelephonyManager;

import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;

/**
 * 根据系统来电广播维护当前的通话状态，状态变化时通知 IPhoneCallStateClient
 */
public class PhoneCallStateCoreImpl extends AbstractBaseCore implements IPhoneCallStateCore {

    public enum PhoneCallStateEnum {
        IDLE,                           // 空闲
        INCOMING_CALL,                  // 来电响铃或正在通话
        DIALING_OUT,                    // 正在拨出/通话
        DISCONNECT_FROM_INCOMING_CALL,  // 来电挂断
        DISCONNECT_FROM_OUTGOING_CALL   // 去电挂断
    }

    private PhoneCallStateEnum phoneCallState = PhoneCallStateEnum.IDLE;

    @Override
    public void callStateChanged(String state) {
        PhoneCallStateEnum newState = phoneCallState;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            newState = PhoneCallStateEnum.INCOMING_CALL;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            if (phoneCallState != PhoneCallStateEnum.INCOMING_CALL) {
                newState = PhoneCallStateEnum.DIALING_OUT;
            }
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            if (phoneCallState == PhoneCallStateEnum.INCOMING_CALL) {
                newState = PhoneCallStateEnum.DISCONNECT_FROM_INCOMING_CALL;
            } else if (phoneCallState == PhoneCallStateEnum.DIALING_OUT) {
                newState = PhoneCallStateEnum.DISCONNECT_FROM_OUTGOING_CALL;
            } else {
                newState = PhoneCallStateEnum.IDLE;
            }
        }
        if (newState != phoneCallState) {
            phoneCallState = newState;
            notifyClients(IPhoneCallStateClient.class, IPhoneCallStateClient.METHOD_ON_PHONE_STATE_CHANGED, phoneCallState);
        }
        if (phoneCallState == PhoneCallStateEnum.DISCONNECT_FROM_INCOMING_CALL
                || phoneCallState == PhoneCallStateEnum.DISCONNECT_FROM_OUTGOING_CALL) {
            phoneCallState = PhoneCallStateEnum.IDLE;
        }
    }

    @Override
    public PhoneCallStateEnum getPhoneCallState() {
        return phoneCallState;
    }
}
