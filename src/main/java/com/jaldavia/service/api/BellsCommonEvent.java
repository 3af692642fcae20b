/*
 * Holds app events; CommonMessage carries one string, stored in the constructor and returned
 * unchanged by getMessage.
 */
package com.jaldavia.service.api;

/**
 * 描述：项目中用到的事件
 */
public class BellsCommonEvent {

    public static class CommonMessage {
        private final String message;

        public CommonMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

}
