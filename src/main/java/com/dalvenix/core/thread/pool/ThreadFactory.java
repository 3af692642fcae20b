/*
 * Empty interface in this package, separate from java.util.concurrent.ThreadFactory.
 */
package com.dalvenix.core.thread.pool;

public interface ThreadFactory {
}
