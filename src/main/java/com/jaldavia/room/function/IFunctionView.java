package com.jaldavia.room.function;

/**
 * 房间功能面板
 */
public interface IFunctionView {
}
