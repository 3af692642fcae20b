package com.jaldavia.home.square.broadcastwall.head;

public interface IHeadView {
}
