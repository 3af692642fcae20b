// Stand-in for Kochava Tracker (not served): only the members this app calls; analytics is a no-op here.
package com.kochava.base;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Tracker {

    private Tracker() {
    }

    /** No attribution is ever retrieved without the Kochava service: empty string. */
    public static String getAttribution() {
        return "";
    }

    /** Events are not sent anywhere. */
    public static void sendEvent(Event event) {
    }

    public static class Event {
        private final String name;
        private final int standardType;
        /**
         * Setters only fill this map; the stub never reads or sends it, unlike Kochava.
         */
        private final Map<String, Object> data = new LinkedHashMap<>();

        public Event(String eventName) {
            this.name = eventName;
            this.standardType = -1;
        }

        public Event(int standardEventType) {
            this.name = null;
            this.standardType = standardEventType;
        }

        public Event setUserId(String userId) {
            data.put("user_id", userId);
            return this;
        }

        public Event setPrice(double price) {
            data.put("price", price);
            return this;
        }

        public Event setCurrency(String currency) {
            data.put("currency", currency);
            return this;
        }

        public Event setReferralFrom(String referralFrom) {
            data.put("referral_from", referralFrom);
            return this;
        }

        public Event addCustom(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Event addCustom(String key, double value) {
            data.put(key, value);
            return this;
        }
    }
}
