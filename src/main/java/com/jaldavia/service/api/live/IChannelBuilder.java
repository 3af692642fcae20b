/*
 * Describes the channel to join: its id, type, user, role, keys and room type.
 */
package com.jaldavia.service.api.live;

public interface IChannelBuilder {

    boolean isBroadcaster();

    String channelId();

    String type();

    long uid();

    String permissionKey();

    String dynamicKey();

    int roomType();
}
