/*
 * Argument guards that return the checked value or throw. The thrown types are
 * NullPointerException for null, IllegalArgumentException for a null or empty String, and
 * IllegalStateException for a false condition.
 */
package com.coloros.ocs.base.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public final class Preconditions {

  @NonNull
  public static <T> T checkNotNull(T t, Object message) {
    if (t == null) {
      // String.valueOf renders a null message as "null".
      throw new NullPointerException(String.valueOf(message));
    } else {
      return t;
    }
  }

  public static String checkNotEmpty(String string) {
    if (TextUtils.isEmpty(string)) {
      throw new IllegalArgumentException("Given String is empty or null");
    } else {
      return string;
    }
  }

  /**
   * Unlike the other checks, this one returns nothing and only throws when the state is false.
   */
  public static void checkState(boolean state, Object message) {
    if (!state) {
      throw new IllegalStateException(String.valueOf(message));
    }
  }


}
