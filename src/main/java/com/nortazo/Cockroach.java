/*
 * Keeps the app running after uncaught exceptions by sending them to one static handler. install
 * posts a task that re-enters Looper.loop() in an endless loop, so any throwable from main-thread
 * message handling is caught, reported, and followed by a fresh loop. It also sets the default
 * uncaught handler for other threads. uninstall clears the handler and posts a
 * QuitCockroachException, which ends that nested loop. Both methods are synchronized and share the
 * installed flag.
 */
package com.nortazo;

import android.os.Handler;
import android.os.Looper;

public final class Cockroach {

  /**
   * Read by both the main-loop catch and the default uncaught handler. It is null before install
   * and after uninstall.
   */
  static ExceptionHandler handler;

  private static boolean installed = false;

  private Cockroach() {
  }

  /**
   * Keeps the main looper running after an uncaught exception and forwards every exception
   * (main thread and other threads) to the given handler.
   */
  public static synchronized void install(ExceptionHandler exceptionHandler) {
    // A repeat install is ignored, and the first handler stays in place.
    if (installed) {
      return;
    }
    installed = true;
    handler = exceptionHandler;

    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        while (true) {
          try {
            // This nested loop processes all later main-thread messages, so an exception from any
            // of them unwinds to the catch below instead of killing the thread.
            Looper.loop();
          } catch (Throwable throwable) {
            if (throwable instanceof QuitCockroachException) {
              // Returning ends the nested loop, and message processing falls back to the outer
              // loop that ran this task, which has no such catch.
              return;
            }
            if (Cockroach.handler != null) {
              // Main-thread exceptions are reported with the main looper's thread. The loop is
              // then re-entered.
              Cockroach.handler.onException(Looper.getMainLooper().getThread(), throwable);
            }
          }
        }
      }
    });

    // Exceptions on other threads also go only to the handler, but those threads still terminate
    // after the call.
    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      @Override
      public void uncaughtException(Thread thread, Throwable throwable) {
        // Once uninstall has nulled the handler, this callback does nothing.
        if (Cockroach.handler != null) {
          Cockroach.handler.onException(thread, throwable);
        }
      }
    });
  }

  public static synchronized void uninstall() {
    if (!installed) {
      return;
    }
    installed = false;
    // Cleared before the quit task runs, so any exception caught in between is not reported.
    handler = null;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        // Caught by the nested loop in install, which recognizes this type and returns.
        throw new QuitCockroachException("Quit Cockroach.....");
      }
    });
  }

  /**
   * Receives each caught throwable together with the thread it came from.
   */
  public interface ExceptionHandler {

    void onException(Thread thread, Throwable throwable);
  }
}
