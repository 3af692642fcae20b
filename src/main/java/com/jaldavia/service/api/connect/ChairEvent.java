/*
 * Groups event classes for mic updates and for add and remove admin and black changes. Each wraps
 * one Json payload that is set once in its constructor and returned unchanged by getData. No
 * parsing happens here.
 */
package com.jaldavia.service.api.connect;

import com.dalvenix.core.util.Json;

public class ChairEvent {

    /**
     * 更新Mic的响应
     */
    public static class OnUpdateMic {
        private final Json data;

        /**
         * Stores the payload as given; a null Json is not rejected, and getData then returns null.
         */
        public OnUpdateMic(Json data) {
            this.data = data;
        }

        public Json getData() {
            return data;
        }
    }


    /**
     * 更新Mic当前的状态
     */
    public static class OnUpdateMicState {
        private final Json data;

        public OnUpdateMicState(Json data) {
            this.data = data;
        }

        public Json getData() {
            return data;
        }
    }


    /**
     * The admin and black events below have the same single-Json shape as the mic events, so only
     * their class tells them apart.
     */
    public static class OnAddAdmin {
        private final Json data;

        public OnAddAdmin(Json data) {
            this.data = data;
        }

        public Json getData() {
            return data;
        }
    }

    public static class OnRemoveAdmin {
        private final Json data;

        public OnRemoveAdmin(Json data) {
            this.data = data;
        }

        public Json getData() {
            return data;
        }
    }

    public static class OnAddBlack {
        private final Json data;

        public OnAddBlack(Json data) {
            this.data = data;
        }

        public Json getData() {
            return data;
        }
    }

    public static class OnRemoveBlack {
        private final Json data;

        public OnRemoveBlack(Json data) {
            this.data = data;
        }

        public Json getData() {
            return data;
        }
    }


}
