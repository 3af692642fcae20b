/*
 * Package-private RuntimeException that Cockroach throws to stop its nested main loop.
 */
package com.nortazo;

final class QuitCockroachException extends RuntimeException {
    public QuitCockroachException(String message) {
        super(message);
    }
}
