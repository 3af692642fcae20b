/*
 * Event type whose nested OnImLoginSuccess carries the account of a completed IM login, read
 * through getAccount.
 */
package com.pelridor.xchat_framework.event;

public class ImEvent {

    public static class OnImLoginSuccess {
        private String account;

        public OnImLoginSuccess(String account) {
            this.account = account;
        }

        public String getAccount() {
            return account;
        }
    }
}
