package com.nortazo;

public final class Cockroach {

  static ExceptionHandler handler;

  private Cockroach() {
  }

  public interface ExceptionHandler {

    void onException(Thread thread, Throwable throwable);
  }
}
