/*
 * Holds an empty nested MagicGiftGameConfigsBean class with no members.
 */
package com.jaldavia.gift.magic;

public class bean {
    public static class MagicGiftGameConfigsBean {

    }
}
