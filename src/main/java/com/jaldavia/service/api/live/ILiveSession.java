/*
 * An empty interface that declares no members.
 */
package com.jaldavia.service.api.live;

public interface ILiveSession {
}
