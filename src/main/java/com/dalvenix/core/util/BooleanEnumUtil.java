/*
 * TRUE holds 1 and FALSE holds 0; equalBool compares an int with that value, so 2 matches neither.
 */
package com.dalvenix.core.util;

public enum BooleanEnumUtil {
    TRUE(1),
    FALSE(0);

    private int mValue;

    private BooleanEnumUtil(int i) {
        this.mValue = i;
    }

    public boolean equalBool(int i) {
        return this.mValue == i;
    }
}
