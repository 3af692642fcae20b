/*
 * Holds shared audio constants and maps a room pattern to a room type.
 */
package com.jaldavia.service.api.live;

public class AudioConfig {
    public static int AUDIO_PROFILE_ROOM_TYPE = 1;
    public static int AUDIO_PLAY_DEFAULT_VOICE = 0;
    /**
     * Same value as AUDIO_PLAY_DEFAULT_VOICE, so the two cannot be told apart by value.
     */
    public static int AUDIO_PLAY_GAME_VOICE = 0;
    public static int AUDIO_PLAY_ENTERTAINMENT_VOICE = 1;
    public static int AUDIO_PLAY_NATURE_VOICE = 2;
    public static int DEFAULT_VOICE_VOLUME = 100;
    public static String VOICE_TYPE = "1";

    /**
     * Pattern 0 gives 2, patterns 1 and 2 give 3, and any other value, such as -1 or 5, falls back
     * to 2.
     */
    public static int roomPatternToRoomType(int roomPattern) {
        if (roomPattern == 0) {
            return 2;
        }
        if (roomPattern == 1 || roomPattern == 2) {
            return 3;
        }
        return 2;
    }
}
