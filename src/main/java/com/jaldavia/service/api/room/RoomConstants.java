/*
 * Holds maxSeatCount, which is static but not final, so any code can change it for every reader.
 */
package com.jaldavia.service.api.room;

public class RoomConstants {
    public static int maxSeatCount = 8;
}
