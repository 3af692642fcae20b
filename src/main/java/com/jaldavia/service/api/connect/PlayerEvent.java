/*
 * Holds two player-change events: OnPlayerChange pairs a RoomMessage with its Json data, and
 * OnReconnectPlayerChange carries Json alone.
 */
package com.jaldavia.service.api.connect;

import com.dalvenix.core.util.Json;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;

public class PlayerEvent {

    public static class OnPlayerChange {
        private final Json data;
        private final RoomMessage message;

        /**
         * The arguments come message first and data second, the reverse of the field order, and
         * both are stored unchecked.
         */
        public OnPlayerChange(RoomMessage message, Json data) {
            this.data = data;
            this.message = message;
        }

        public RoomMessage getMessage() {
            return message;
        }

        public Json getData() {
            return data;
        }
    }

    public static class OnReconnectPlayerChange {
        private final Json data;

        public OnReconnectPlayerChange(Json data) {
            this.data = data;
        }

        public Json getData() {
            return data;
        }
    }
}
