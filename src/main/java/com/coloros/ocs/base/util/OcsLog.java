/*
 * Static logcat wrapper that adds the prefix "OcsBase." to every tag. verbose and debug write only
 * when the "OcsBase" tag was loggable at DEBUG when the class was initialized. info and error
 * always write.
 */
package com.coloros.ocs.base.util;

import android.util.Log;

public final class OcsLog {

  private static final String PREFIX = "OcsBase.";
  /**
   * Evaluated once during class initialization, so changing the log property afterwards has no
   * effect on this flag.
   */
  private static boolean verboseEnabled = Log.isLoggable("OcsBase", Log.DEBUG);

  public static void verbose(String tag, String content) {
    if (!verboseEnabled) {
      return;
    }
    // String.valueOf turns a null tag into "OcsBase.null" instead of failing.
    Log.v(PREFIX.concat(String.valueOf(tag)), content);
  }

  public static void debug(String tag, String content) {
    if (!verboseEnabled) {
      return;
    }
    Log.d(PREFIX.concat(String.valueOf(tag)), content);
  }

  public static void info(String tag, String content) {
    Log.i(PREFIX.concat(String.valueOf(tag)), content);
  }

  public static void error(String tag, String content) {
    Log.e(PREFIX.concat(String.valueOf(tag)), content);
  }
}
