/*
 * View callback through which the phone-bind presenter pushes the SMS resend countdown.
 */
package com.jaldavia.user.login.bind;

public interface IPhoneBindView {
    void updateCountdown(int seconds);
}
