package com.jaldavia.room.setting.black;

public interface IBlackView {
}
