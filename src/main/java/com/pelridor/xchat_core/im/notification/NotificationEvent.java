/*
 * Holds event types; OnCommitLog has no fields and carries no data.
 */
package com.pelridor.xchat_core.im.notification;

public class NotificationEvent {

    public static class OnCommitLog {
        public OnCommitLog() {
        }
    }
}
