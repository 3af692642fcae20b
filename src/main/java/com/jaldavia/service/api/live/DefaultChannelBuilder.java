/*
 * Gives IChannelBuilder defaults so that subclasses need only supply channelId: no type or keys
 * (null), the listener role, uid 0 and room type 2. Room type 2 is the value
 * AudioConfig.roomPatternToRoomType returns for pattern 0.
 */
package com.jaldavia.service.api.live;

public abstract class DefaultChannelBuilder implements IChannelBuilder {
    @Override
    public String type() {
        return null;
    }

    @Override
    public boolean isBroadcaster() {
        return false;
    }

    @Override
    public long uid() {
        return 0;
    }

    @Override
    public String permissionKey() {
        return null;
    }

    @Override
    public String dynamicKey() {
        return null;
    }

    @Override
    public int roomType() {
        return 2;
    }
}
