/*
 * Holds an empty nested event class whose type alone is the signal.
 */
package com.jaldavia.mobile_gm.room.api;

public class IRoomAction {
    public static class OnShowAdminView {
    }
}
